/*
 * Shows one group's items in a grid where each position is either a NeosDevice cell or a tip
 * button, chosen by the item's runtime type. getItemViewType maps the item to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the item back to
 * bind it. Tapping a tip passes that tip's device type to the view model.
 */
package uk.co.elnero.android.feature_add_device.ui.select_device

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import uk.co.elnero.android.core_data.backend.models.NeosDevice
import uk.co.elnero.android.feature_add_device.R
import uk.co.elnero.android.feature_add_device.databinding.DeviceItemBinding
import uk.co.elnero.android.feature_add_device.databinding.LeakSensorTipButtonItemBinding
import uk.co.elnero.android.feature_add_device.model.TipButtonModel
import uk.co.elnero.android.feature_add_device.ui.select_device.view_holders.InfoButtonViewHolder
import uk.co.elnero.android.feature_add_device.ui.select_device.view_holders.ResultViewHolder

class DevicesResultsAdapter(val viewModel: AddNewDeviceViewModel,
                            private var dataSet: List<Any>
) : PagedListAdapter<NeosDevice, RecyclerView.ViewHolder>(DiffUtilCallBack()) {

    /**
     * These view type codes are shared by getItemViewType and onCreateViewHolder. Any code other
     * than neosDeviceType gets the tip layout.
     */
    private val neosDeviceType = 0
    private val hintType = 1

    /**
     * Counts the list given at construction rather than the paged list.
     */
    override fun getItemCount() = dataSet.size

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (type) {
            neosDeviceType -> {
                val binding: DeviceItemBinding =
                    DataBindingUtil.inflate(layoutInflater, R.layout.device_item, parent, false)
                ResultViewHolder(type, binding, this)
            }
            else -> {
                val binding: LeakSensorTipButtonItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.leak_sensor_tip_button_item, parent, false)
                InfoButtonViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val deviceHolder = if (holder is ResultViewHolder) holder else null
        deviceHolder?.bind(dataSet[position] as NeosDevice)
         if (holder is ResultViewHolder) {
            holder.bind(dataSet[position] as NeosDevice)
        } else if (holder is InfoButtonViewHolder) {
            // The click handler reads the item at the bound position again and passes its
            // deviceType to onTipClicked.
            holder.bind((dataSet[position] as TipButtonModel)) {
                val deviceType = (dataSet[position] as TipButtonModel).deviceType
                viewModel.onTipClicked(deviceType)
            }
        }
    }


    /**
     * Anything that is not a NeosDevice maps to hintType, and binding then casts it to
     * TipButtonModel. So dataSet must hold only these two types, or binding throws
     * ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataSet[position]) {
            is NeosDevice -> {
                neosDeviceType
            }
            else -> {
                hintType
            }
        }
    }

    /**
     * Devices match by thing_type and count as unchanged when category and name agree. Two devices
     * of the same thing_type with different names compare as the same item with changed contents.
     */
    class DiffUtilCallBack : DiffUtil.ItemCallback<NeosDevice>() {

        override fun areItemsTheSame(oldItem: NeosDevice, newItem: NeosDevice): Boolean {
            return  oldItem.thing_type == newItem.thing_type
        }


        override fun areContentsTheSame(oldItem: NeosDevice, newItem: NeosDevice): Boolean =
            oldItem.category == newItem.category && oldItem.name == newItem.name
    }

}
