/*
 * Binds one CartItem into a summary row: its name, with a quantity suffix when needed, its
 * subtotal price, its image and an optional click handler. The subtotal passes through
 * formatCurrency with baseCurrencyFactor and then formatToPrice before it fills the price pattern.
 * When context is null, price and image are left untouched and a name needing the pattern becomes
 * null.
 */
package uk.co.elnero.android.feature_inapp_shop.viewHolder

import android.content.Context
import android.text.SpannableString
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import uk.co.elnero.android.core_android.extension.setBoldSpan
import uk.co.elnero.android.core_data.backend.models.inapp_shop.CartItem
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.LayoutDeviceInfoBinding
import uk.co.elnero.android.feature_inapp_shop.extensions.formatCurrency
import uk.co.elnero.android.feature_inapp_shop.extensions.formatToPrice

class SummaryDeviceViewHolder(
    private val binding: LayoutDeviceInfoBinding,
    private val context: Context?,
    private val baseCurrencyFactor: Int
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: CartItem?,
        onClickListener: (() -> Unit)? = null
    ) {
        // Only a quantity of exactly 1 shows the bare name. Any other quantity, and a null item or
        // quantity, fills the name pattern with name and quantity, for example a quantity of 3.
        binding.itemName.text = if (item?.quantity == 1) item.name else context?.getString(
            R.string.e_commerce_summary_item_name_pattern,
            item?.name,
            item?.quantity
        )?.let { label ->
            SpannableString(label).apply {
                // The bold span starts at the first "x" anywhere in the formatted label and runs
                // to its end.
                val numberPosition = indexOf("x")
                setBoldSpan(numberPosition, length)
            }
        }
        context?.let { c ->
            binding.price.text = c.getString(
                R.string.e_commerce_only_price_pattern,
                item?.subtotal?.formatCurrency(baseCurrencyFactor)?.formatToPrice()
            )
            // Glide is called only when the item has an image URL.
            item?.imageUrl?.let { url ->
                Glide.with(c)
                    .load(url)
                    .placeholder(R.drawable.device_100_px_placeholder)
                    .into(binding.itemIv)
            }
        }
        // A listener is attached only when a callback is given; a null callback leaves the row's
        // existing listener unchanged.
        onClickListener?.let { callback -> binding.device.setOnClickListener { callback.invoke() } }
    }
}
