/*
 * Shows the shop's device groups in a list that follows the view model's shopDevicesList LiveData.
 * Each emission is diffed against the held list, the changes are sent to this adapter, and then
 * the held list is replaced. Each group's ShopDeviceType picks a view type, which
 * DeviceGroupViewHolder uses to lay out its inner grid. The observer is tied to the fragment's
 * view lifecycle, so the adapter has to be built once that view exists.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopDeviceType
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.DeviceGroupItemBinding
import uk.co.elnero.android.feature_inapp_shop.model.ShopDeviceGroupModel
import uk.co.elnero.android.feature_inapp_shop.ui.shop.ShopDevicesFragment
import uk.co.elnero.android.feature_inapp_shop.ui.shop.ShopDevicesViewModel
import uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter.view_holder.DeviceGroupViewHolder

class DevicesAdapter(private val viewModel: ShopDevicesViewModel, private val fragment: ShopDevicesFragment) :
    RecyclerView.Adapter<DeviceGroupViewHolder>() {
    /**
     * Empty until the first emission arrives, so getItemCount reports 0 before then.
     */
    private var devicesData: List<ShopDeviceGroupModel> = listOf()

    init {
        // Observing with viewLifecycleOwner stops updates when the fragment's view is destroyed,
        // so the adapter is not updated after its RecyclerView is gone.
        viewModel.shopDevicesList
            .observe(
                fragment.viewLifecycleOwner,
                Observer { devices ->
                    val result = DiffUtil.calculateDiff(
                        DiffUtilCallback(
                            devicesData,
                            devices
                        )
                    )
                    // Sends only the inserts, removes, moves and changes between the old and new
                    // lists, instead of a full refresh.
                    result.dispatchUpdatesTo(this)
                    devicesData = devices
                }
            )
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceGroupViewHolder {
        val binding =
            DataBindingUtil.inflate<DeviceGroupItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.device_group_item,
                parent,
                false
            )
        // The view type from getItemViewType is passed on so the holder can choose its column
        // count and margins.
        return DeviceGroupViewHolder(viewType, binding, viewModel, fragment.context)
    }

    override fun onBindViewHolder(holder: DeviceGroupViewHolder, position: Int) {
        holder.bind(devicesData[position])
    }

    override fun getItemCount(): Int = devicesData.size

    /**
     * Maps each ShopDeviceType to a fixed code. Only code 1 (BASE_PACKAGE) is treated differently
     * by DeviceGroupViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (devicesData[position].deviceType) {
            ShopDeviceType.NORMAL -> 0
            ShopDeviceType.BASE_PACKAGE -> 1
            ShopDeviceType.BATTERY -> 2
        }
    }

    class DiffUtilCallback(private val oldList: List<ShopDeviceGroupModel>, private val newList: List<ShopDeviceGroupModel>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.count()
        }

        override fun getNewListSize(): Int {
            return newList.count()
        }

        /**
         * Groups are matched by title, so a group whose title changes is treated as a removal plus
         * an insertion.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].title == newList[newItemPosition].title

        /**
         * Because this always returns false, every group matched by title is reported as changed
         * and rebound on each emission.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = false
    }
}
