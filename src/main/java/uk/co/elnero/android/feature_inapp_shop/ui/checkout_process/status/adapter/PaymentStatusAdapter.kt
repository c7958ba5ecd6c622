/*
 * Shows a payment status screen as a mixed RecyclerView list built from whatever the view model
 * publishes in paymentSummaryData. Each published list is diffed against the current one, the
 * changes are dispatched to the adapter, and then the list replaces data. getItemViewType maps
 * each element's runtime class to an integer type, onCreateViewHolder inflates the matching layout
 * and holder for that type, and onBindViewHolder casts the holder and element back and hands them
 * over. The subscription ad row sends its snooze and click events back to the view model.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.core_android.databinding.ItemHeaderBinding
import uk.co.elnero.android.core_data.backend.models.contentful.subscription_ads.SubscriptionBannerAd
import uk.co.elnero.android.core_data.backend.models.inapp_shop.CartItem
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.ItemAddressSectionBinding
import uk.co.elnero.android.feature_inapp_shop.databinding.ItemPaymentSummaryBinding
import uk.co.elnero.android.feature_inapp_shop.databinding.ItemSubscriptionAdBinding
import uk.co.elnero.android.feature_inapp_shop.databinding.LayoutDeviceInfoBinding
import uk.co.elnero.android.feature_inapp_shop.model.CustomerInfoModel
import uk.co.elnero.android.feature_inapp_shop.model.payment_status.HeaderModel
import uk.co.elnero.android.feature_inapp_shop.model.payment_status.PaymentInfoModel
import uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.PaymentStatusFragment
import uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.PaymentStatusViewModel
import uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.adapter.view_holder.DeliveryAddressViewHolder
import uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.adapter.view_holder.PaymentStatusHeaderViewHolder
import uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.adapter.view_holder.PaymentStatusItemViewHolder
import uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.adapter.view_holder.SubscriptionAdViewHolder
import uk.co.elnero.android.feature_inapp_shop.viewHolder.SummaryDeviceViewHolder

/**
 * The fragment is used only for its view lifecycle owner, so the adapter has to be created while
 * the fragment's view exists, and observation ends when that view is destroyed.
 */
class PaymentStatusAdapter(
    val viewModel: PaymentStatusViewModel,
    fragment: PaymentStatusFragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Must be initialised before observing, as the observer may fire immediately
    var data: List<Any> = listOf()

    /**
     * View type codes only need to differ from each other; code 1 also serves as the fallback for
     * elements of any class not listed in getItemViewType.
     */
    private val paymentSummaryInfoType = 1
    private val headerType = 2
    private val deviceInfoType = 3
    private val addressSectionType = 4
    private val subscriptionAdType = 5

    init {
        // Runs for every new list from the view model, and possibly at once if the LiveData
        // already holds a value.
        viewModel.paymentSummaryData.observe(fragment.viewLifecycleOwner, Observer {
            val newData = it
            // Compares the list currently held in data with the incoming one; for example, going
            // from [header, payment] to [header, address, payment] yields one insertion at
            // position 1 and leaves the other two rows in place.
            val diffcb = PaymentSummaryDiffUtilCallback(data, newData)
            val diffResult = DiffUtil.calculateDiff(diffcb)
            diffResult.dispatchUpdatesTo(this)
            data = it
        })
    }

    /**
     * Matches rows by equals() alone, so an item's identity and its content are decided by the
     * same comparison.
     */
    class PaymentSummaryDiffUtilCallback(
        private val oldList: List<Any>,
        private val newList: List<Any>
    ) :
        DiffUtil.Callback() {
        /**
         * Relies on the models' equals(); an element whose equals result changes is treated as
         * removed and reinserted rather than updated.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        /**
         * Every matched pair is reported unchanged, so a row whose item still compares equal is
         * not rebound by a diff.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = true
    }

    /**
     * Every branch inflates with attachToRoot false, since RecyclerView attaches the item view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val vh: RecyclerView.ViewHolder
        if (viewType == paymentSummaryInfoType) {
            val binding = DataBindingUtil.inflate<ItemPaymentSummaryBinding>(
                inflater,
                R.layout.item_payment_summary,
                parent,
                false
            )
            vh = PaymentStatusItemViewHolder(binding)
        } else if (viewType == headerType) {
            val binding = DataBindingUtil.inflate<ItemHeaderBinding>(
                inflater,
                R.layout.item_header,
                parent,
                false
            )
            vh = PaymentStatusHeaderViewHolder(binding)
        } else if (viewType == deviceInfoType) {
            val binding = DataBindingUtil.inflate<LayoutDeviceInfoBinding>(
                inflater,
                R.layout.layout_device_info,
                parent,
                false
            )
            // The device row also receives the context and the base currency factor read at
            // creation time, so a recycled holder keeps the factor it was built with.
            vh = SummaryDeviceViewHolder(
                binding, parent.context, viewModel.comp.tenantManager().getBaseCurrencyFactor()
            )
        } else if (viewType == addressSectionType) {
            val binding = DataBindingUtil.inflate<ItemAddressSectionBinding>(
                inflater,
                R.layout.item_address_section,
                parent,
                false
            )
            vh = DeliveryAddressViewHolder(binding)
        } else if (viewType == subscriptionAdType) {
            val binding = DataBindingUtil.inflate<ItemSubscriptionAdBinding>(
                inflater,
                R.layout.item_subscription_ad,
                parent,
                false
            )
            vh = SubscriptionAdViewHolder(binding, parent.context)
        } else {
            // Unknown view type codes fall back to the payment summary layout, matching the else
            // branch of getItemViewType.
            val binding = DataBindingUtil.inflate<ItemPaymentSummaryBinding>(
                inflater,
                R.layout.item_payment_summary,
                parent,
                false
            )
            vh = PaymentStatusItemViewHolder(binding)
        }
        return vh
    }

    /**
     * Re-derives the type from the element at this position instead of using the holder's own
     * type; the as? casts mean a mismatch binds null or skips binding rather than throwing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)

        if (type == paymentSummaryInfoType) {
            val vh = holder as? PaymentStatusItemViewHolder
            vh?.bind(data[position] as? PaymentInfoModel)
        } else if (type == headerType) {
            val vh = holder as? PaymentStatusHeaderViewHolder
            vh?.bind(data[position] as? HeaderModel)
        } else if (type == deviceInfoType) {
            val vh = holder as? SummaryDeviceViewHolder
            vh?.bind(data[position] as? CartItem)
        } else if (type == addressSectionType) {
            val vh = holder as? DeliveryAddressViewHolder
            vh?.bind(data[position] as? CustomerInfoModel)
        } else if (type == subscriptionAdType) {
            val vh = holder as? SubscriptionAdViewHolder
            // The adapter does not remove the ad row itself; the list only changes when
            // paymentSummaryData emits again.
            vh?.bind(
                data[position] as? SubscriptionBannerAd,
                snoozeCallback = {
                    viewModel.onSubscriptionAdSnoozed()
                },
                onAdClickCallback = {
                    viewModel.onAdClicked()
                })
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * For example, a plain String in data maps to type 1, gets the payment summary holder, and is
     * bound with null because it is not a PaymentInfoModel.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is PaymentInfoModel -> paymentSummaryInfoType
            is HeaderModel -> headerType
            is CartItem -> deviceInfoType
            is CustomerInfoModel -> addressSectionType
            is SubscriptionBannerAd -> subscriptionAdType
            else -> paymentSummaryInfoType
        }


    }

}
