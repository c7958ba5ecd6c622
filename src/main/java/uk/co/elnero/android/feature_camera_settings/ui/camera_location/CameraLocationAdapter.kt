/*
 * Shows LocationModel rooms in a RecyclerView, binding each row to a room name, a checked flag and
 * the shared CameraLocationViewModel. Rows come from dataSet, which starts as the constructor
 * list. It is replaced whole whenever availableRooms emits a non-null list, and a full redraw
 * follows. Item count and binding both read dataSet rather than the base class's paged list.
 */
package uk.co.elnero.android.feature_camera_settings.ui.camera_location

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.feature_camera_settings.R
import uk.co.elnero.android.feature_camera_settings.databinding.CameraLocationItemBinding
import uk.co.elnero.android.feature_camera_settings.models.LocationModel

/**
 * fragment is not stored; it only supplies the lifecycle owner for the observer registered in
 * init.
 */
class CameraLocationAdapter constructor(val viewModel: CameraLocationViewModel,
                                                fragment: CameraLocationFragment,
                                       private var dataSet: List<LocationModel>)
    : PagedListAdapter<String, CameraLocationAdapter.CameraLocationViewHolder>(DiffUtilCallBack()) {


    init {

        // viewLifecycleOwner throws if the fragment has no view yet, so this adapter must be built
        // after onCreateView; the observer is removed when that view is destroyed.
        viewModel.availableRooms.observe(fragment.viewLifecycleOwner, Observer {
            // A null emission is ignored and the previous list stays on screen.
            if (it != null){
                dataSet = it
                // No diff is computed for dataSet, so every row is rebound.
                this.notifyDataSetChanged()
            }

        })

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraLocationViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val binding: CameraLocationItemBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.camera_location_item,
            parent,
            false
        )

        return CameraLocationViewHolder(binding, this)
    }

    override fun onBindViewHolder(holder: CameraLocationViewHolder, position: Int) {

        // position is always below dataSet.size because getItemCount reports that size.
        val device = dataSet[position]

        holder.bind(device)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    /**
     * Keeps the adapter only to reach its viewModel for each row.
     */
    class CameraLocationViewHolder(private val binding: CameraLocationItemBinding,
                                   private val adapter: CameraLocationAdapter)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(roomModel: LocationModel?) {
            // A null model leaves whatever this recycled holder last showed.
            roomModel?.let { room ->
                binding.room = room.roomName
                binding.isChecked = room.isChecked
                binding.viewModel = adapter.viewModel
                // Applies the bindings now instead of on the next frame, so the row is measured
                // with its new content.
                binding.executePendingBindings()

            }
        }
    }

    /**
     * Items are plain strings, so identity and contents both reduce to string equality.
     */
    internal class DiffUtilCallBack : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

}
