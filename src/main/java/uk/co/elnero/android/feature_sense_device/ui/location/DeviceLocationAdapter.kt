/*
 * Shows a list of rooms as rows, each bound to a data-binding layout with the room name, its
 * checked flag and the shared DeviceLocationViewModel. The adapter keeps its own list. The
 * observer started in init replaces that list whenever getRoomsData() emits a non-null value and
 * then redraws every row. Item count and row binding both read from that list by position.
 */
package uk.co.elnero.android.feature_sense_device.ui.location

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.feature_sense_device.R
import uk.co.elnero.android.feature_sense_device.databinding.SenseDeviceLocationItemBinding
import uk.co.elnero.android.feature_sense_device.models.LocationModel

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
class DeviceLocationAdapter(
    val viewModel: DeviceLocationViewModel,
    fragment: DeviceLocationFragment,
    private var dataSet: List<LocationModel>
) : PagedListAdapter<String, DeviceLocationAdapter.DeviceLocationViewHolder>(
    DiffUtilCallBack()
) {

    /**
     * The observer is tied to the fragment's view lifecycle, so it stops receiving updates once
     * that view is destroyed. A null emission leaves the current list in place.
     */
    init {
        viewModel.getRoomsData().observe(fragment.viewLifecycleOwner, { locations ->
            locations?.let {
                dataSet = it
                notifyDataSetChanged()
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceLocationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: SenseDeviceLocationItemBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.sense_device_location_item,
                parent,
                false
        )
        return DeviceLocationViewHolder(binding, this)
    }

    override fun onBindViewHolder(holder: DeviceLocationViewHolder, position: Int) {
        holder.bind(dataSet[position])
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    /**
     * The superclass constructor requires this callback. Two strings count as the same item, with
     * the same contents, only when they are equal.
     */
    class DiffUtilCallBack : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem == newItem
    }

    class DeviceLocationViewHolder(
        private val binding: SenseDeviceLocationItemBinding,
        private val adapter: DeviceLocationAdapter
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A null item leaves the row's bindings unchanged. executePendingBindings applies the new
         * values at once, so a recycled row does not briefly show the previous room.
         */
        fun bind(item: LocationModel?) {
            item?.let {
                binding.room = it.roomName
                binding.isChecked = it.isChecked
                binding.viewModel = adapter.viewModel
                binding.executePendingBindings()
            }
        }

    }
}
