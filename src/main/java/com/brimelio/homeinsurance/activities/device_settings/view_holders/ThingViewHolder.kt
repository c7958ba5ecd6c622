/*
 * Binds one thing row by showing its name and room. Tapping the row passes that thing to the view
 * model's onItemClicked.
 */
package com.brimelio.homeinsurance.activities.device_settings.view_holders

import androidx.recyclerview.widget.RecyclerView
import com.brimelio.homeinsurance.activities.device_settings.DeviceSettingsViewModel
import com.brimelio.homeinsurance.databinding.ItemDeviceSettingsThingBinding
import uk.co.elnero.android.core_data.backend.models.thing.Thing

class ThingViewHolder(
    val binding: ItemDeviceSettingsThingBinding,
    val viewModel: DeviceSettingsViewModel
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Thing) {
        with(binding) {
            name.text = item.name
            location.text = item.roomName
            // Reset on every bind, so a recycled row reports the thing it currently shows.
            binding.item.setOnClickListener {
                viewModel.onItemClicked(item)
            }
        }
    }
}
