/*
 * Holds the click handlers and view visibilities for the info screen; each click posts a
 * NavigateTo whose key ShoppingForSecondHomeInfo turns into a navigation.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.info.second_home

import android.view.View

import androidx.lifecycle.MutableLiveData

import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_inapp_shop.di.InappShopContentComponent

class ShoppingForSecondHomeInfoViewModel : BaseViewModel() {
    lateinit var comp: InappShopContentComponent

    /**
     * Starts as basket visible and checkout gone; the setters map true to VISIBLE and false to
     * GONE and set value directly, so they must run on the main thread.
     */
    val basketComponentVisibility = MutableLiveData(View.VISIBLE)
    val continueToCheckoutVisibility = MutableLiveData(View.GONE)

    fun continueShoppingOnClick() {
        uiState.postValue(UIState.NavigateTo("mainShopPage"))
    }

    fun goToBasketOnClick() {
        uiState.postValue(UIState.NavigateTo("basketPage"))
    }

    fun continueToCheckoutOnClick() {
        uiState.postValue(UIState.NavigateTo("shippingAddressPage"))
    }

    fun setBasketComponentVisibility(visibility: Boolean) {
        basketComponentVisibility.value = if (visibility) View.VISIBLE else View.GONE
    }

    fun setContinueToCheckoutVisibility(visibility: Boolean) {
        continueToCheckoutVisibility.value = if (visibility) View.VISIBLE else View.GONE
    }
}
