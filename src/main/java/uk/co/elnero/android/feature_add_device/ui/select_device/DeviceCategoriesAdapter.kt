/*
 * Shows device groups as rows, each row holding a three-column grid of that group's devices. The
 * caller's mutable list is the adapter's data. It is refilled in place whenever the view model's
 * devicesResults emits, and then every row is redrawn. Each bound row builds a new
 * DevicesResultsAdapter over its group's devices, so the inner grids are rebuilt on every bind.
 */
package uk.co.elnero.android.feature_add_device.ui.select_device

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import uk.co.elnero.android.feature_add_device.R
import uk.co.elnero.android.feature_add_device.databinding.DeviceFamilyBinding
import uk.co.elnero.android.feature_add_device.model.DeviceGroupModel

class DeviceCategoriesAdapter(
    private val viewModel: AddNewDeviceViewModel,
    private val fragment: SelectDeviceFragment,
    private var dataSet: MutableList<DeviceGroupModel>
): PagedListAdapter< DeviceGroupModel, DeviceCategoriesAdapter.ResultViewHolder>(DiffUtilCallBack()) {

    /**
     * Observation is tied to the fragment's view lifecycle, so the adapter must be created once
     * that view exists. A null emission is ignored and leaves the current rows on screen.
     */
    init {
        viewModel.devicesResults.observe(fragment.viewLifecycleOwner,
            Observer { devices ->
                devices?.let {
                    dataSet.clear()
                    dataSet.addAll(it)
                    notifyDataSetChanged()
                }
            })
    }

    /**
     * This clears the caller's list itself, not a copy, so anyone else holding that list also sees
     * it emptied.
     */
    fun resetData() {
        dataSet.clear()
        notifyDataSetChanged()
    }

    /**
     * The count comes from dataSet rather than the paged list, so the rows follow the observed
     * results and resetData.
     */
    override fun getItemCount() = dataSet.size

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ResultViewHolder {
        val binding: DeviceFamilyBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.device_family, parent, false)
        return  ResultViewHolder(i, binding, this, viewModel, fragment)
    }

    override fun onBindViewHolder(holder: ResultViewHolder, i: Int) = holder.bind(dataSet[i])

    /**
     * A group keeps its identity by category. Its contents count as unchanged when the device
     * count matches, so a group of 4 devices whose names all change still compares equal.
     */
    class DiffUtilCallBack: DiffUtil.ItemCallback<DeviceGroupModel>() {
        override fun areItemsTheSame(oldItem: DeviceGroupModel, newItem: DeviceGroupModel): Boolean {
            return oldItem.category == newItem.category
        }

        override fun areContentsTheSame(
            oldItem: DeviceGroupModel,
            newItem: DeviceGroupModel
        ): Boolean  =
            oldItem.category == newItem.category && oldItem.devices.size == newItem.devices.size
    }

    class ResultViewHolder(i: Int,
                           private val binding: DeviceFamilyBinding,
                           adapter: DeviceCategoriesAdapter,
                           private val viewModel: AddNewDeviceViewModel,
                           private val fragment: SelectDeviceFragment) : RecyclerView.ViewHolder(binding.root) {


        fun bind(group: DeviceGroupModel?) {
            group?.let {
                binding.viewModel = viewModel
                binding.item = group
                // With three spans and one span per cell, a group of 7 items lays out as rows of
                // 3, 3 and 1.
                binding.rvGroups.layoutManager = GridLayoutManager(fragment.activity, 3)
                binding.rvGroups.adapter = DevicesResultsAdapter(viewModel, it.devices)
                binding.executePendingBindings()
            }

        }
    }
}
