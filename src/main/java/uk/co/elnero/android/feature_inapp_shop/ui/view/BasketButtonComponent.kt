/*
 * A compound view that wraps a basket button and an item-count badge. Callers push the count
 * through setBasketItemCounter, which stores it, shows it and re-applies the button state.
 * Construction starts from an empty basket, so the button begins dimmed and disabled. onClick
 * installs the caller's callback on the inner button.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.LayoutBasketButtonBinding

class BasketButtonComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    var binding: LayoutBasketButtonBinding

    private var numberOfItemsInBasket: Int

    init {
        // attachToRoot is true, so the inflated children sit directly inside this
        // ConstraintLayout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_basket_button,
            this,
            true
        )
        numberOfItemsInBasket = 0
        // Runs with a count of zero, so the badge is hidden and the button is disabled before any
        // count arrives; itemCounter's text is not set here.
        toggleButtonState()
    }

    fun setBasketItemCounter(numberOfItemsInBasket: Int) {
        this.numberOfItemsInBasket = numberOfItemsInBasket
        binding.itemCounter.text = this.numberOfItemsInBasket.toString()
        toggleButtonState()
    }

    /**
     * Example: a count of 3 shows the badge, sets alpha to 1 and enables the button; 0 hides the
     * badge, dims the button to 0.5 and disables it.
     */
    private fun toggleButtonState() {
        binding.itemIndicator.visibility = if (numberOfItemsInBasket > 0) View.VISIBLE else View.INVISIBLE
        binding.basketButton.alpha = if (numberOfItemsInBasket == 0) 0.5f else 1f
        binding.basketButton.isEnabled = numberOfItemsInBasket != 0
    }

    /**
     * Each call replaces the previous listener. The callback cannot fire while the count is zero,
     * because the button is disabled then.
     */
    fun onClick(onClickListener: () -> Unit) {
        binding.basketButton.setOnClickListener { onClickListener.invoke() }
    }

}
