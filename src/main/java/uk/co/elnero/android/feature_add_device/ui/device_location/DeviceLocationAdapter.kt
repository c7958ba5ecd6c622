/*
 * Shows rooms in a RecyclerView, each row bound through data binding to a room name, a checked
 * flag and the connection view model. Rows come from dataSet, which starts as whatever the
 * fragment passes in. dataSet is replaced whole with a full redraw each time the view model's
 * roomsData emits a non-null list.
 */
package uk.co.elnero.android.feature_add_device.ui.device_location

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.feature_add_device.R
import uk.co.elnero.android.feature_add_device.databinding.LocationItemBinding
import uk.co.elnero.android.feature_add_device.model.LocationModel
import uk.co.elnero.android.feature_add_device.ui.device_connection.DeviceConnectionViewModel

class DeviceLocationAdapter(
    val viewModel: DeviceConnectionViewModel,
    fragment: DeviceLocationFragment,
    private var dataSet: List<LocationModel>
) : PagedListAdapter<String, DeviceLocationAdapter.DeviceLocationViewHolder>(DiffUtilCallBack()) {

    init {
        // The shown rooms come from the view model, not from the paged list
        viewModel.roomsData.observe(fragment.viewLifecycleOwner, Observer {
            // A null emission is ignored, so the previous list stays on screen.
            it?.let {
                dataSet = it
                // Redraws every row, since no per-item difference is computed for the replaced
                // list.
                notifyDataSetChanged()
            }
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DeviceLocationViewHolder {
        val binding: LocationItemBinding = DataBindingUtil
            .inflate(
                LayoutInflater.from(parent.context),
                R.layout.location_item, parent, false
            )
        // The holder keeps the adapter so that each row can reach the view model.
        return DeviceLocationViewHolder(binding, this)
    }

    override fun onBindViewHolder(
        holder: DeviceLocationViewHolder,
        position: Int
    ) {
        holder.bind(dataSet[position])
    }

    /**
     * The count follows dataSet, so an empty list shows no rows.
     */
    override fun getItemCount() = dataSet.size

    class DeviceLocationViewHolder(
        private val binding: LocationItemBinding,
        private val adapter: DeviceLocationAdapter
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: LocationModel?) {
            model?.let {
                binding.room = it.roomName
                binding.isChecked = it.isChecked
                binding.viewModel = adapter.viewModel
                // Applies the bound values now rather than on the next frame, so a recycled row
                // shows its new room before it is drawn.
                binding.executePendingBindings()

            }
        }
    }

    class DiffUtilCallBack : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(
            oldItem: String,
            newItem: String
        ): Boolean {
            // Items are plain strings, so identity and contents both reduce to string equality.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: String,
            newItem: String
        ): Boolean {
            return oldItem == newItem
        }
    }
}
