/*
 * Binds one device row of the results list: the adapter's shared view model and the device go into
 * the data-bound layout, then a thumbnail is picked from the device's thing_type. Binding runs
 * only for a non-null device and ends by flushing pending bindings.
 */
package uk.co.elnero.android.feature_add_device.ui.select_device.view_holders

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.core_data.backend.models.NeosDevice
import uk.co.elnero.android.feature_add_device.R
import uk.co.elnero.android.feature_add_device.databinding.DeviceItemBinding
import uk.co.elnero.android.feature_add_device.ui.select_device.DevicesResultsAdapter

class ResultViewHolder(
    identifier: Int,
    private val binding: DeviceItemBinding,
    private val adapter: DevicesResultsAdapter
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: NeosDevice?) {
        if (item != null) {
            // Every row shares the adapter's view model rather than holding its own.
            binding.viewModel = adapter.viewModel
            binding.item = item

            var drawableId = 0

            val thumbnail = binding.root.findViewById<ImageView>(R.id.iv_thumbnail)
            // Exact string match: for example "roost.water" selects the leak sensor image; any
            // other type, including one that differs only in case, leaves drawableId at 0.
            when(item.thing_type) {
                "neos.smartcam.motion" ->  drawableId = R.drawable.sense_motion_with_bg
                "neos.smartcam.water" ->  drawableId = R.drawable.sense_leak_with_bg
                "neos.smartcam.contact" ->  drawableId = R.drawable.sense_contact_with_bg
                "neos.smartcam" ->  drawableId = R.drawable.smartcam_with_bg
                "noon.fibaro_smoke_sensor" ->  drawableId = R.drawable.fibaro_smoke
                "noon.fibaro_motion_sensor" ->  drawableId = R.drawable.fibaro_motion
                "noon.fibaro_flood_sensor" ->  drawableId = R.drawable.fibaro_flood
                "noon.aeotec_smart_switch_6" ->  drawableId = R.drawable.fibaro_plug
                "roost.battery.smoke" ->  drawableId = R.drawable.roost_smart_battery_with_bg
                "roost.garage" ->  drawableId = R.drawable.roost_garage_sensor_with_bg
                "roost.water" ->  drawableId = R.drawable.roost_leak_sensor_with_bg
                "homeserve.leakbot_wifi" -> drawableId = R.drawable.leakbot_with_bg

            }
            thumbnail.setImageResource(drawableId)

            // Evaluates the new bindings now instead of on the next frame, so the row shows this
            // device before it is laid out.
            binding.executePendingBindings()

        }
    }
}
