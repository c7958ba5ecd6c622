/*
 * Shows past orders in a RecyclerView as one flat list in which entries with an order date render
 * as date headers and all others as order rows. The constructor subscribes to the view model's
 * orders LiveData, so the adapter must be created only after the fragment's view exists, since its
 * view lifecycle owner is read at that point. getItemViewType picks the layout for each position,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder passes the model to any
 * holder that implements the shared bind interface.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.order_history.orders_list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.OrderHistoryHeaderItemBinding
import uk.co.elnero.android.feature_inapp_shop.databinding.OrderHistoryOrderItemBinding
import uk.co.elnero.android.feature_inapp_shop.model.PastOrderModel
import uk.co.elnero.android.feature_inapp_shop.ui.order_history.adapter.view_holder.PastOrderViewHolderInterface
import uk.co.elnero.android.feature_inapp_shop.ui.order_history.orders_list.OrderHistoryViewModel
import uk.co.elnero.android.feature_inapp_shop.ui.order_history.orders_list.adapter.view_holder.PastOrderHeaderViewHolder
import uk.co.elnero.android.feature_inapp_shop.ui.order_history.orders_list.adapter.view_holder.PastOrderViewHolder

class OrderHistoryAdapter(private val context: Context,
                          fragment: Fragment,
                          private val viewModel: OrderHistoryViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var HEADER_TYPE = 0

    /**
     * These type values must stay in step with PastOrderItemDecorator, which treats view type 1 as
     * a normal order row.
     */
    private val NORMAL_TYPE = 1

    val data = ArrayList<PastOrderModel>()

    init {
        // The observer is scoped to the view lifecycle, so emissions stop reaching the adapter
        // once the fragment's view is destroyed.
        viewModel.ordersData.observe(fragment.viewLifecycleOwner, Observer { orderList ->
            data.clear()
            data.addAll(orderList)
            // Every emission replaces the whole list, so the adapter redraws everything rather
            // than computing item-level changes.
            notifyDataSetChanged()
        })
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == HEADER_TYPE) {
            val headerBinding: OrderHistoryHeaderItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.order_history_header_item, parent, false)
            viewHolder = PastOrderHeaderViewHolder(context, headerBinding)
        } else {
            val orderBinding: OrderHistoryOrderItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.order_history_order_item, parent, false)
            // Only order rows receive the view model, which they use for currency formatting and
            // for forwarding taps.
            viewHolder = PastOrderViewHolder(context, orderBinding, viewModel)
        }
        return viewHolder
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holder types receive the same model; a header holder reads only its orderDate.
        val model = data[position]
        if (holder is PastOrderViewHolderInterface) {
            holder.bind(model)
        }
    }

    // Items carrying an order date are section headers.
    override fun getItemViewType(position: Int): Int =
            if (data[position].orderDate != null) {
                HEADER_TYPE
            } else {
                NORMAL_TYPE
            }

}
