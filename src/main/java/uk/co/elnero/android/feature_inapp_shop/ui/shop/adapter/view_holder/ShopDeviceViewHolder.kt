/*
 * Fills one shop item row through data binding and sets up its image, price and battery-specific
 * visibility. The layout reads the item and the view model directly, and this holder adds what the
 * layout does not handle: a bold counter, Glide image loading and the formatted price.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter.view_holder

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopDeviceType
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.ShopDeviceItemBinding
import uk.co.elnero.android.feature_inapp_shop.extensions.formatCurrency
import uk.co.elnero.android.feature_inapp_shop.ui.shop.ShopDevicesViewModel

class ShopDeviceViewHolder(
    viewType: Int,
    private val binding: ShopDeviceItemBinding,
    private val viewModel: ShopDevicesViewModel,
    private val context: Context?
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ShopItemModel) {
        binding.item = item
        // The layout's own expressions use this view model, for example for click handlers.
        binding.viewModel = viewModel
        // The counter is bold only while the count is above zero. Keeping the current typeface and
        // changing only its style means the font family is kept.
        binding.tvCounter.setTypeface(
            binding.tvCounter.typeface,
            if (item.counter > 0) Typeface.BOLD else Typeface.NORMAL
        )
        binding.itemIv.apply {
            // Uses the image URL as the transition name, so shared-element transitions can match
            // this image to the same URL on another screen.
            transitionName = item.imageUrl
            context?.let {
                // Nothing is loaded when the context is null, and the placeholder shows while the
                // load is running.
                Glide.with(it)
                    .load(item.imageUrl)
                    .placeholder(R.drawable.device_100_px_placeholder)
                    .into(this)
            }
        }
        binding.price.apply {
            // The price is formatted with the tenant's base currency factor and then put into the
            // price pattern string.
            text = this@ShopDeviceViewHolder.context?.getString(
                R.string.e_commerce_price_pattern,
                item.price?.toDouble()
                    ?.formatCurrency(viewModel.comp.tenantManager().getBaseCurrencyFactor())
                    .toString()
            )
            // Battery items hide the price, the bottom section and its divider. All other types
            // show all three.
            visibility = if (item.deviceType != ShopDeviceType.BATTERY) {
                View.VISIBLE
            } else View.GONE
        }

        binding.bottomSection.visibility = if (item.deviceType != ShopDeviceType.BATTERY) {
            View.VISIBLE
        } else View.GONE

        binding.bottomSectionDivider.visibility = if (item.deviceType != ShopDeviceType.BATTERY) {
            View.VISIBLE
        } else View.GONE
    }
}
