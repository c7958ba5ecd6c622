/*
 * Shows a past order's cart items in a list, one view per CartItem, kept in sync with the view
 * model's devicesData. The init block subscribes for the fragment's view lifetime, and each new
 * list is diffed against the one currently held so that only changed rows are redrawn. Row views
 * are inflated through data binding and wrapped in SummaryDeviceViewHolder. Each row's click is
 * passed back to the view model.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.order_history.order_details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.core_data.backend.models.inapp_shop.CartItem
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.LayoutDeviceInfoBinding
import uk.co.elnero.android.feature_inapp_shop.diffUtils.CartItemDiffUtilCallback
import uk.co.elnero.android.feature_inapp_shop.ui.order_history.order_details.PastOrderDetailsFragment
import uk.co.elnero.android.feature_inapp_shop.ui.order_history.order_details.PastOrderDetailsViewModel
import uk.co.elnero.android.feature_inapp_shop.viewHolder.SummaryDeviceViewHolder

class PastOrderDetailsAdapter(
    val viewModel: PastOrderDetailsViewModel,
    private val fragment: PastOrderDetailsFragment
) : RecyclerView.Adapter<SummaryDeviceViewHolder>() {

    private var devicesData: List<CartItem> = emptyList()

    init {
        // The adapter must be created after the fragment's view exists, because reading
        // viewLifecycleOwner earlier throws IllegalStateException.
        viewModel.devicesData.observe(
            fragment.viewLifecycleOwner,
            Observer { newList ->
                val diff = DiffUtil.calculateDiff(CartItemDiffUtilCallback(devicesData, newList))
                diff.dispatchUpdatesTo(this)
                devicesData = newList
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryDeviceViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_device_info,
            parent,
            false
        )
        // The cast holds because R.layout.layout_device_info is the layout that generates
        // LayoutDeviceInfoBinding. The holder also receives the tenant's base currency factor.
        return SummaryDeviceViewHolder(
            binding as LayoutDeviceInfoBinding,
            fragment.context,
            viewModel.comp.tenantManager().getBaseCurrencyFactor()
        )
    }

    override fun getItemCount() = devicesData.size

    override fun onBindViewHolder(holder: SummaryDeviceViewHolder, position: Int) {
        val item = devicesData[position]
        // The click lambda captures the bound item, so a click reports that row's CartItem to the
        // view model.
        holder.bind(item) {
            viewModel.onItemClick(item)
        }
    }
}
