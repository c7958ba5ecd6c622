/*
 * Binds one device group: its title, an optional subtitle with a tappable phrase, and a nested
 * grid of the group's devices. The subtitle link is made by finding a string resource inside the
 * subtitle and wrapping it in a ClickableSpan that calls the view model. The grid gets a new
 * SingleDeviceAdapter on every bind, and its layout and margins depend on the view type chosen by
 * DevicesAdapter.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter.view_holder

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.DeviceGroupItemBinding
import uk.co.elnero.android.feature_inapp_shop.model.ShopDeviceGroupModel
import uk.co.elnero.android.feature_inapp_shop.ui.shop.ShopDevicesViewModel
import uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter.SingleDeviceAdapter
import uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter.decorator.DirectionsValue
import uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter.decorator.ItemDecorator

class DeviceGroupViewHolder(
    private val viewType: Int,
    private val binding: DeviceGroupItemBinding,
    private val viewModel: ShopDevicesViewModel,
    private val context: Context?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ShopDeviceGroupModel) {
        binding.title.text = item.title

        // When subTitle is null, the subtitle view is not touched here.
        item.subTitle?.let { subtitleString ->
            binding.subtitle.apply {
                visibility = View.VISIBLE
                // If the context is null or the link text is missing, the subtitle is made visible
                // but its text is not set.
                this@DeviceGroupViewHolder.context?.getString(R.string.e_commerce_shopping_for_second_home_info_link)?.let {
                    text = subtitleString.tryToBindSpannable(binding, it, subtitleString)
                    // LinkMovementMethod is needed for taps on the ClickableSpan to reach onClick.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }

        val adapter = SingleDeviceAdapter(item.devices, viewModel, binding.itemsRecyclerview.context)
        binding.itemsRecyclerview.apply {
            // View type 1 (BASE_PACKAGE) gets one column; all other types get two.
            layoutManager =
                GridLayoutManager(context, if (viewType != 1) 2 else 1)
            this.adapter = adapter
            // The holder is rebound as it is recycled, so this check adds the decoration only
            // once. Otherwise the margins would stack up on each bind.
            if (itemDecorationCount == 0) {
                val margin = if (viewType != 1) {
                    DirectionsValue(top = 10, bottom = 10)
                } else {
                    DirectionsValue(top = 10)
                }
                addItemDecoration(ItemDecorator(margin))
            }
            // The inner grid does not scroll by itself and leaves scrolling to the outer list.
            isNestedScrollingEnabled = false
        }
        // Applies the binding at once, so the row has its final size before it is measured.
        binding.executePendingBindings()
    }

    /**
     * Searches mainString but places the span on the receiver, so the two must be the same text.
     * For example, with mainString "Buy for your second home" and content "second home", the span
     * covers indices 13 to 24. If the phrase is absent, plain text is returned.
     */
    private fun String.tryToBindSpannable(binding: DeviceGroupItemBinding, content: String, mainString: String) =
        if (mainString.contains(content)) {
            val startIdx = mainString.indexOf(content)
            this.buildClickableSpan(startIdx, startIdx + content.length) {
                viewModel.onShoppingForSecondHomeClick()
            }
        } else {
            SpannableString(this)
        }

    private fun String.buildClickableSpan(start: Int, end: Int, function: (View) -> Unit): SpannableString {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                function(widget)
            }
        }

        val string = SpannableString(this)
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either end of the span does not extend
        // it.
        string.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return string
    }
}
