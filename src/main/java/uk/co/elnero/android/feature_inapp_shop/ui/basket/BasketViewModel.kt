/*
 * Drives a shop basket screen. Loading the basket, changing an item's count and removing all
 * devices each post InProgress, call the shop repository from comp, and pass a non-null
 * CartResponse to processBasketResponse. That method publishes the shipping info, the item list,
 * whether the basket is empty, and OnResults. Button handlers log an analytics event first, then
 * post navigation or dialog state. comp must be assigned before any method runs.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.basket

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.basket.BasketItemModel
import uk.co.elnero.android.core_data.backend.models.inapp_shop.CartResponse
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.core_injection.modules.repositories.repositories.shop.ShopRepositoryInterface
import uk.co.elnero.android.feature_inapp_shop.di.InappShopContentComponent
import uk.co.elnero.android.feature_inapp_shop.extensions.getCartItems
import uk.co.elnero.android.feature_inapp_shop.extensions.getShippingInfo
import uk.co.elnero.android.feature_inapp_shop.extensions.removeShippingElement
import uk.co.elnero.android.feature_inapp_shop.model.ShippingInfoModel
import uk.co.elnero.android.feature_inapp_shop.ui.helpers.ChangeDeviceAmountAction

class BasketViewModel: BaseViewModel() {
    /**
     * As a lateinit property, reading it before assignment throws
     * UninitializedPropertyAccessException, and every method here reads it.
     */
    lateinit var comp: InappShopContentComponent
    val basketItemsData = MutableLiveData<List<ShopItemModel>>()
    /**
     * Starts false, so the screen does not show an empty basket before the first response arrives.
     */
    val isBasketEmpty = MutableLiveData(false)
    val showDeleteConfirmationDialog = MutableLiveData(false)
    val shippingInfoMutableLiveData = MutableLiveData<ShippingInfoModel>()
    val infoDialogData = MutableLiveData<String>()

    fun getBasketItems(){
        viewModelScope.launch (exceptionHandler) {
            uiState.postValue(UIState.InProgress)

            val sri = comp.shopRepository()
            val response = sri.getBasketData()
            // A null response posts NotInProgress, since only processBasketResponse posts
            // OnResults.
            if (response != null) {
                processBasketResponse(response)
            } else {
                uiState.postValue(UIState.NotInProgress)
            }
        }
    }

    fun onAmountChange(actionType: ChangeDeviceAmountAction, shopItemModel: ShopItemModel) {
        viewModelScope.launch(exceptionHandler) {
            uiState.postValue(UIState.InProgress)
            try {
                val sri = comp.shopRepository()
                // Sends the new absolute count, not a delta. For example, a counter of 2 sends 3
                // for ADD, and 1 for any other action.
                val model = BasketItemModel(
                    shopItemModel.id,
                    if (actionType == ChangeDeviceAmountAction.ADD) shopItemModel.counter + 1 else shopItemModel.counter - 1
                )
                val response = sri.addOrUpdateItem(model)
                if (response != null) {
                    processBasketResponse(response)
                }
            } catch (e:Throwable){
                infoDialogData.postValue(e.message ?: "")
                uiState.postValue(UIState.NotInProgress)
            }
        }
    }

    fun removeAllDevices() {
        viewModelScope.launch(exceptionHandler) {
            uiState.postValue(UIState.InProgress)
            val sri = comp.shopRepository()
            val response = sri.removeAllDevices()
            if (response != null) {
                processBasketResponse(response)
            }
        }
    }

    /**
     * Runs in its own coroutine without exceptionHandler, so the calling coroutine does not wait
     * for these posts.
     */
    private fun processBasketResponse(response: CartResponse) {
        viewModelScope.launch {
            val cartItems = response.getCartItems()
            // The shipping info is scaled by the tenant's base currency factor. When it is null,
            // nothing is posted and observers keep the previous value.
            val shippingInfo = response.getShippingInfo(comp.tenantManager().getBaseCurrencyFactor())
            if (shippingInfo != null) {
                shippingInfoMutableLiveData.postValue(shippingInfo)
            }
            // Shipping info has already been read from the response. The emptiness and the list
            // posted next both come from cartItems after this call.
            removeShippingElement(cartItems)
            isBasketEmpty.postValue(cartItems.isEmpty())
            basketItemsData.postValue(cartItems)
            uiState.postValue(UIState.OnResults)
        }
    }

    fun continueShoppingOnClick() {
        comp.analyticsManager().logEvent(
            AnalyticsManager.Page.eCommerceShoppingCart,
            AnalyticsManager.Action.buttonContinue
        )
        uiState.postValue(UIState.NavigateTo("mainShopPage"))
    }

    fun checkoutAndPayOnClick() {
        comp.analyticsManager().logEvent(
            AnalyticsManager.Page.eCommerceShoppingCart,
            AnalyticsManager.Action.buttonCheckout
        )
        // Posted on the caller's thread before the coroutine starts, so progress shows
        // immediately.
        uiState.postValue(UIState.InProgress)
        viewModelScope.launch(exceptionHandler) {
            val sri = comp.shopRepository()
            // The result is not used. Navigation happens only if this call returns without
            // throwing; otherwise the error goes to exceptionHandler.
            sri.createOrder()

            val bundle = Bundle().apply {
                putBoolean("primaryUserInfoSectionVisibility", false)
            }
            uiState.postValue(UIState.NavigateTo("shoppingForSecondHomeInfoPage", bundle))
        }
    }

    fun onClearBasketClick() {
        comp.analyticsManager().logEvent(
            AnalyticsManager.Page.eCommerceShoppingCart,
            AnalyticsManager.Action.buttonX
        )
        // Only asks the view for confirmation. Nothing is removed here; removal is done by
        // removeAllDevices.
        showDeleteConfirmationDialog.postValue(true)
    }
}
