/*
 * Fills one order row from the model's orderDetails with the one-off total formatted as a price
 * using the tenant's base currency factor, an item count and the order reference. A tap on the row
 * sends the order id to the view model. Because every value is read through safe calls, missing
 * details pass null into the format strings instead of failing.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.order_history.orders_list.adapter.view_holder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.OrderHistoryOrderItemBinding
import uk.co.elnero.android.feature_inapp_shop.extensions.formatCurrency
import uk.co.elnero.android.feature_inapp_shop.extensions.formatToPrice
import uk.co.elnero.android.feature_inapp_shop.model.PastOrderModel
import uk.co.elnero.android.feature_inapp_shop.ui.order_history.adapter.view_holder.PastOrderViewHolderInterface
import uk.co.elnero.android.feature_inapp_shop.ui.order_history.orders_list.OrderHistoryViewModel

class PastOrderViewHolder(private val context: Context,
                          private val binding: OrderHistoryOrderItemBinding,
                          private val orderHistoryViewModel: OrderHistoryViewModel) : RecyclerView.ViewHolder(binding.root), PastOrderViewHolderInterface {

    override fun bind(item: PastOrderModel) {
        binding.price.text = context.getString(R.string.e_commerce_only_price_pattern, item.orderDetails?.oneOffTotal?.formatCurrency(orderHistoryViewModel.comp.tenantManager().getBaseCurrencyFactor())?.formatToPrice())
        // Quantities are summed with null counted as 0, then reduced by one. For example,
        // quantities 2 and 3 give 4. A null items list yields null, which prints as "null".
        val numberOfItems = item.orderDetails?.run {
            this.items?.sumBy { it.quantity ?: 0 }?.minus(1)
        }
        binding.itemsQuantity.text = context.getString(R.string.e_commerce_order_history_items_quantity, numberOfItems.toString())
        binding.orderId.text = context.getString(R.string.e_commerce_order_history_order_id, item.orderDetails?.orderRef.toString())

        // The order id may be null here and is passed to the view model unchanged.
        binding.pastOrder.setOnClickListener{ orderHistoryViewModel.onOrderClicked(item.orderDetails?.orderId) }
    }
}
