/*
 * Shows a HeaderModel's header text in a RecyclerView header row built from the shared core header
 * layout.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.adapter.view_holder

import androidx.recyclerview.widget.RecyclerView

import uk.co.elnero.android.core_android.databinding.ItemHeaderBinding
import uk.co.elnero.android.feature_inapp_shop.model.payment_status.HeaderModel

class PaymentStatusHeaderViewHolder(private val binding: ItemHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * A null model blanks the label.
     */
    fun bind(model: HeaderModel?) {
        binding.headerLabel.text = model?.headerText
    }
}
