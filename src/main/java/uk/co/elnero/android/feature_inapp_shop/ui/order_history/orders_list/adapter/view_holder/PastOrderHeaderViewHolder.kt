/*
 * Binds a date header row by writing the model's order date string into the header's date view.
 * When the date is null the view is not touched, so a recycled row keeps whatever text it showed
 * before.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.order_history.orders_list.adapter.view_holder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.feature_inapp_shop.databinding.OrderHistoryHeaderItemBinding
import uk.co.elnero.android.feature_inapp_shop.model.PastOrderModel
import uk.co.elnero.android.feature_inapp_shop.ui.order_history.adapter.view_holder.PastOrderViewHolderInterface

class PastOrderHeaderViewHolder(context: Context, private val binding: OrderHistoryHeaderItemBinding) : RecyclerView.ViewHolder(binding.root), PastOrderViewHolderInterface {

    override fun bind(item: PastOrderModel) {
        item.orderDate?.let {
                binding.orderDate.text = it
        }
    }
}
