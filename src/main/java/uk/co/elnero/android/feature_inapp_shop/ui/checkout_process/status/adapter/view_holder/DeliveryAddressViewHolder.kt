/*
 * Fills a RecyclerView address row with a customer's name, two address lines and phone from a
 * CustomerInfoModel.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.adapter.view_holder

import androidx.recyclerview.widget.RecyclerView

import uk.co.elnero.android.feature_inapp_shop.databinding.ItemAddressSectionBinding
import uk.co.elnero.android.feature_inapp_shop.model.CustomerInfoModel

class DeliveryAddressViewHolder(private val binding: ItemAddressSectionBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * A null model clears all four text fields, so recycled rows show no stale data.
     */
    fun bind(model: CustomerInfoModel?) {
        binding.customerName.text = model?.name
        binding.addressFirstLine.text = model?.address
        binding.addressSecondLine.text = model?.formattedAddress
        binding.customerTel.text = model?.phone
    }
}
