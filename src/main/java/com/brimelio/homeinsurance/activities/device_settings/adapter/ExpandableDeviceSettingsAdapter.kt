/*
 * Shows device groups in a RecyclerView, fed by the view model's things data. Each emission
 * replaces the whole list and redraws every row. Each row is a DeviceSettingsViewHolder that binds
 * one group and shares this adapter's view model.
 */
package com.brimelio.homeinsurance.activities.device_settings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.brimelio.homeinsurance.activities.device_settings.DeviceSettingsViewModel
import com.brimelio.homeinsurance.activities.device_settings.model.ThingsGroupModel
import com.brimelio.homeinsurance.activities.device_settings.view_holders.DeviceSettingsViewHolder
import com.brimelio.homeinsurance.databinding.ItemDeviceSettingsBinding
import uk.co.elnero.retail.android.R

class ExpandableDeviceSettingsAdapter(
    val viewModel: DeviceSettingsViewModel,
    fragment: Fragment
) : RecyclerView.Adapter<DeviceSettingsViewHolder>() {

    var data: ArrayList<ThingsGroupModel> = arrayListOf()

    init {
        // Observation follows the fragment's view lifecycle, so the adapter must be built once the
        // fragment's view exists. Updates stop when that view is destroyed.
        viewModel.getThingsData().observe(fragment.viewLifecycleOwner, Observer {
            // The list is changed in place rather than reassigned. There is no per-item diff, so
            // the whole dataset is reported as changed.
            data.clear()
            data.addAll(it)
            notifyDataSetChanged()
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceSettingsViewHolder {
        val binding: ItemDeviceSettingsBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_device_settings, parent, false
            )
        return DeviceSettingsViewHolder(binding, parent.context, viewModel)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: DeviceSettingsViewHolder, position: Int) {
        holder.bind(data[position])
    }
}
