/*
 * Binds one group row. It sets the header label, fills the nested list with the group's things
 * through ThingsListAdapter, and toggles that list on header taps. A toggle runs the height
 * animation and the chevron rotation together. The open/closed flag belongs to the holder, not the
 * group.
 */
package com.brimelio.homeinsurance.activities.device_settings.view_holders

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimelio.homeinsurance.activities.device_settings.DeviceSettingsViewModel
import com.brimelio.homeinsurance.activities.device_settings.adapter.ThingsListAdapter
import com.brimelio.homeinsurance.activities.device_settings.animations.collapseAnimation
import com.brimelio.homeinsurance.activities.device_settings.animations.expandAnimation
import com.brimelio.homeinsurance.activities.device_settings.animations.rotateAnimation
import com.brimelio.homeinsurance.activities.device_settings.model.ThingsGroupModel
import com.brimelio.homeinsurance.databinding.ItemDeviceSettingsBinding

class DeviceSettingsViewHolder(
    private val binding: ItemDeviceSettingsBinding,
    val context: Context,
    val viewModel: DeviceSettingsViewModel
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Because this flag is per holder, a recycled holder carries its open/closed state over to
     * whatever group it binds next.
     */
    private var isThingsSectionExpanded = true

    fun bind(item: ThingsGroupModel) {
        with(binding) {
            headerText.text = item.label
            // The inner list is set up once per holder. Later binds give it a new adapter built
            // from the group being bound.
            if (thingsRv.adapter == null) {
                initAdapter(item)
            } else {
                // Only the adapter is swapped here. The layout manager and divider from
                // initAdapter stay, so dividers are not added twice.
                thingsRv.adapter = ThingsListAdapter(item.things, viewModel)
            }

            // Setting the listener on each bind replaces the old one, so each tap runs only one
            // toggle.
            header.setOnClickListener {
                if (isThingsSectionExpanded) {
                    thingsRv.collapseAnimation()
                } else {
                    thingsRv.expandAnimation()
                }
                // The flag is read before it flips. Collapsing turns the chevron to 0° and
                // expanding turns it to 90°.
                chevron.rotateAnimation(if (isThingsSectionExpanded) 0f else 90f)
                isThingsSectionExpanded = !isThingsSectionExpanded
            }
        }
    }

    private fun initAdapter(model: ThingsGroupModel) {
        with(binding.thingsRv) {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = ThingsListAdapter(model.things, viewModel)
            // Lets the inner list scroll with the outer list instead of on its own.
            isNestedScrollingEnabled = false
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
    }
}
