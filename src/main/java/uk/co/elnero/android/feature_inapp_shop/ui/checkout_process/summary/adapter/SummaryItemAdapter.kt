/*
 * Shows the summary's cart items in a RecyclerView, fed by SummaryViewModel's
 * devicesMutableLiveData. Each emitted list is diffed against the shown one so only changed rows
 * update, and every row holder is built with the tenant's base currency factor.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.summary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import uk.co.elnero.android.core_data.backend.models.inapp_shop.CartItem
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.LayoutDeviceInfoBinding
import uk.co.elnero.android.feature_inapp_shop.diffUtils.CartItemDiffUtilCallback
import uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.summary.SummaryFragment
import uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.summary.SummaryViewModel
import uk.co.elnero.android.feature_inapp_shop.viewHolder.SummaryDeviceViewHolder

class SummaryItemAdapter(private val viewModel: SummaryViewModel, private val fragment: SummaryFragment) : RecyclerView.Adapter<SummaryDeviceViewHolder>() {
    private var devicesData: List<CartItem> = emptyList()

    init {
        // Uses the fragment's view lifecycle, so the adapter must be built after the fragment's
        // view exists and stops getting lists once that view is destroyed; devicesData is swapped
        // only after the updates are dispatched.
        viewModel.devicesMutableLiveData.observe(fragment.viewLifecycleOwner) { newData ->
            val diffResult = DiffUtil.calculateDiff(CartItemDiffUtilCallback(devicesData, newData))
            diffResult.dispatchUpdatesTo(this@SummaryItemAdapter)
            devicesData = newData
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryDeviceViewHolder {
        // The cast holds only while layout_device_info inflates to a LayoutDeviceInfoBinding.
        return SummaryDeviceViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_device_info,
                parent,
                false
            ) as LayoutDeviceInfoBinding,
            fragment.context,
            viewModel.comp.tenantManager().getBaseCurrencyFactor()
        )
    }

    override fun getItemCount() = devicesData.size

    override fun onBindViewHolder(holder: SummaryDeviceViewHolder, position: Int) {
        holder.bind(devicesData[position])
    }
}
