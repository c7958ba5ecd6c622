/*
 * Shows the things of one group as rows bound by ThingViewHolder. It can patch in newer copies of
 * those things, matched by id. The list passed in is held by reference, so updateData writes into
 * the caller's list as well.
 */
package com.brimelio.homeinsurance.activities.device_settings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.brimelio.homeinsurance.activities.device_settings.DeviceSettingsViewModel
import com.brimelio.homeinsurance.activities.device_settings.view_holders.ThingViewHolder
import com.brimelio.homeinsurance.databinding.ItemDeviceSettingsThingBinding
import uk.co.elnero.android.core_data.backend.models.thing.Thing
import uk.co.elnero.retail.android.R

class ThingsListAdapter(
    private val data: ArrayList<Thing>,
    private val viewModel: DeviceSettingsViewModel
) : RecyclerView.Adapter<ThingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThingViewHolder {
        val binding: ItemDeviceSettingsThingBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_device_settings_thing,
                parent,
                false
            )
        return ThingViewHolder(binding, viewModel)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ThingViewHolder, position: Int) {
        holder.bind(data[position])
    }

    /**
     * Only replaces things already present. Incoming items with unknown ids are dropped, nothing
     * is removed, and a null list does nothing. Example: existing ids [a, b, c] with new [c', d]
     * puts c' at index 2 and redraws row 2 only, while d is ignored. With duplicate ids, only the
     * first match is updated.
     */
    fun updateData(list: List<Thing>?) {
        list?.let { newList ->
            newList
                .flatMap { newItem ->
                    val index = data.indexOfFirst { oldItem -> oldItem.id == newItem.id }
                    listOf(newItem to index)
                }
                .filter { it.second != -1 }
                .flatMap { data[it.second] = it.first; listOf(it.second) }
                .forEach { notifyItemChanged(it) }
        }
    }
}
