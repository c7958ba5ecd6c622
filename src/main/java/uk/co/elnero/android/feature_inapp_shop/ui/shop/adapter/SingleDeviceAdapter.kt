/*
 * Lists the items of one device group, taken from a fixed list that is handed in once and never
 * updated. Each row is a ShopDeviceItemBinding that ShopDeviceViewHolder fills in.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.ShopDeviceItemBinding
import uk.co.elnero.android.feature_inapp_shop.ui.shop.ShopDevicesViewModel
import uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter.view_holder.ShopDeviceViewHolder

class SingleDeviceAdapter(
    private val itemData: List<ShopItemModel>,
    private val viewModel: ShopDevicesViewModel,
    private val context: Context?
) :
    RecyclerView.Adapter<ShopDeviceViewHolder>() {

    /**
     * Inflates through DataBindingUtil so the holder gets a binding object with the layout's views
     * and variables.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopDeviceViewHolder {
        val binding =
            DataBindingUtil.inflate<ShopDeviceItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.shop_device_item,
                parent,
                false
            )
        // The constructor's context, not parent.context, goes to the holder, which uses it for
        // Glide and string lookups.
        return ShopDeviceViewHolder(viewType, binding, viewModel, context)
    }

    override fun onBindViewHolder(holder: ShopDeviceViewHolder, position: Int) {
        holder.bind(itemData[position])
    }

    /**
     * An empty devices list gives a group with no rows.
     */
    override fun getItemCount(): Int = itemData.size
}
