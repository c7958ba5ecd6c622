/*
 * Shows the camera bridges held by the view model as a RecyclerView list, with one data-bound
 * camera_item row for each bridge. The adapter keeps its own mutable list. It refills that list
 * from the view model's cameraBridgesResults LiveData for as long as the fragment's view lifecycle
 * lasts, and resetData empties it. Item count and row binding both read this list, and each view
 * holder gives its row the shared view model and its bridge.
 */
package uk.co.elnero.android.feature_add_device.ui.camera_bridge

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.core_data.backend.models.thing.CameraBridge
import uk.co.elnero.android.core_data.backend.models.thing.Thing
import uk.co.elnero.android.feature_add_device.R
import uk.co.elnero.android.feature_add_device.databinding.CameraItemBinding

/**
 * dataSet is changed in place by the observer and by resetData, so the list the caller passed in
 * always holds the same rows the adapter shows.
 */
class CamerasResultsAdapter(val viewModel: SelectSmartcamBridgeViewModel,
                            fragment: SelectSmartcamBridgeFragment,
                            private var dataSet: MutableList<CameraBridge>) :
        PagedListAdapter<Thing, CamerasResultsAdapter.ResultViewHolder>(DiffUtilCallBack()) {

    /**
     * Reading fragment.viewLifecycleOwner throws if the fragment has no view yet, so the adapter
     * must be built after onCreateView.
     */
    init {
        viewModel.cameraBridgesResults.observe(fragment.viewLifecycleOwner, Observer { newList ->
            if (newList == null) return@Observer

            with(dataSet) {
                clear()
                addAll(newList)
                notifyDataSetChanged()
            }
        })
    }

    fun resetData() {
        dataSet.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int =
            dataSet.size

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ResultViewHolder {
        val view: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.camera_item, parent, false)
        return ResultViewHolder(view as CameraItemBinding, this)
    }

    override fun onBindViewHolder(holder: ResultViewHolder, i: Int) {
        // The position indexes dataSet, not the paged list held by the base class.
        holder.bind(dataSet[i])
    }

    class ResultViewHolder(private val binding: CameraItemBinding,
                           private val adapter: CamerasResultsAdapter) : RecyclerView.ViewHolder(binding.root) {

        fun bind(cameraBridge: CameraBridge?) {
            // A null bridge returns before any binding, so the row keeps whatever it last showed.
            if (cameraBridge == null)
                return
            binding.viewModel = adapter.viewModel
            binding.item = cameraBridge
            binding.ivThumbnail.setImageResource(R.drawable.camera_bridge_thumbnail)
            // Applies the new variables at once rather than on the next frame, so the row is
            // filled before it is measured.
            binding.executePendingBindings()
        }
    }

    /**
     * Items match by name alone. Contents match only when name and category are both equal, so the
     * same name with a new category counts as the same item with changed contents.
     */
    class DiffUtilCallBack : DiffUtil.ItemCallback<Thing>() {
        override fun areItemsTheSame(oldItem: Thing, newItem: Thing): Boolean =
                oldItem.name == newItem.name

        override fun areContentsTheSame(oldItem: Thing, newItem: Thing): Boolean =
                oldItem.name == newItem.name && oldItem.category == newItem.category
    }
}
