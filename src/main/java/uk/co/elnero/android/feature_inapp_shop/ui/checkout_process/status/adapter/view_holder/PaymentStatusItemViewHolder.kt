/*
 * Fills a payment result row in a RecyclerView with an icon, title and description from a
 * PaymentInfoModel.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.adapter.view_holder

import androidx.recyclerview.widget.RecyclerView

import uk.co.elnero.android.feature_inapp_shop.databinding.ItemPaymentSummaryBinding
import uk.co.elnero.android.feature_inapp_shop.model.payment_status.PaymentInfoModel

class PaymentStatusItemViewHolder(private val binding: ItemPaymentSummaryBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(model: PaymentInfoModel?) {
        // With no image resource the icon is left unchanged, unlike the title and description,
        // which are cleared.
        model?.imageRes?.also {
            binding.resultIcon.setImageResource(it)
        }
        binding.resultTitle.text = model?.title
        binding.resultDescription.text = model?.description
    }
}
