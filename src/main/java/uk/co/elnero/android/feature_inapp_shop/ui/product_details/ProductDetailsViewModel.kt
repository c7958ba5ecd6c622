/*
 * Backs a product details screen by holding the shown shop item, keeping its counter in step with
 * the basket, sending amount changes to the shop repository and turning taps into analytics events
 * and navigation states on uiState. The counter loop runs one way: onChangeAmount writes to the
 * repository, the repository's items LiveData fires the basket observer, and updateItem copies the
 * new amount into itemData. comp must be set before logging, observing or clearing, and
 * initBasketManagerObserver must run before onCleared.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.product_details

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.basket.BasketItemModel
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_inapp_shop.di.InappShopContentComponent
import uk.co.elnero.android.feature_inapp_shop.ui.helpers.ChangeDeviceAmountAction

class ProductDetailsViewModel : BaseViewModel() {

    /**
     * Must be assigned before any method that reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var comp: InappShopContentComponent

    val itemData = MutableLiveData<ShopItemModel>()
    val infoDialogData = MutableLiveData<String>()
    val isInPreviewMode = MutableLiveData(false)
    /**
     * Only initBasketManagerObserver assigns this, and onCleared reads it, so clearing without
     * that call throws.
     */
    lateinit var basketManagerItemsObserver: Observer<List<BasketItemModel>>

    /**
     * With no item loaded, the id is sent as the text "null" (Kotlin's toString on a null value)
     * and the name as null.
     */
    fun logPageOpenEvent() {
        comp.analyticsManager().apply {
            logEvent(
                AnalyticsManager.Page.eCommerceItemDetails,
                AnalyticsManager.Action.pageLoaded,
                mapOf(
                    AnalyticsManager.MetadataKeys.eCommerceProductId to itemData.value?.id.toString(),
                    AnalyticsManager.MetadataKeys.eCommerceProductName to itemData.value?.itemName
                )
            )
        }
    }

    fun initBasketManagerObserver() {
        basketManagerItemsObserver = Observer {
            updateItem(it)
        }
        // observeForever ignores lifecycles, so the observer stays registered until onCleared
        // removes it.
        comp.shopRepository().getItemsLiveData().observeForever(basketManagerItemsObserver)
    }

    // Syncs the shown item's counter with its amount in the basket
    private fun updateItem(items: List<BasketItemModel>) {
        // Nothing changes while no item is set, and basket entries for other device ids are
        // skipped.
        itemData.value?.run {
            items.find { it.deviceId == id }?.let { bmItem ->
                counter = bmItem.deviceAmount
                // The same mutated object is posted again so itemData observers redraw with the
                // new counter.
                itemData.postValue(this)
            }
        }
    }

    fun onChangeAmount(actionType: ChangeDeviceAmountAction) {
        comp.analyticsManager().apply {
            logEvent(
                AnalyticsManager.Page.eCommerceItemDetails,
                if (actionType == ChangeDeviceAmountAction.ADD)
                    AnalyticsManager.Action.eCommercePlusButton
                else
                    AnalyticsManager.Action.eCommerceMinusButton,
                mapOf(
                    AnalyticsManager.MetadataKeys.eCommerceProductId to itemData.value?.id.toString(),
                    AnalyticsManager.MetadataKeys.eCommerceProductName to itemData.value?.itemName
                )
            )
        }

        uiState.postValue(UIState.InProgress)
        itemData.value?.let { item ->
            viewModelScope.launch(exceptionHandler) {
                try {
                    // For example, a counter of 2 becomes 3 on ADD and 1 on any other action; the
                    // screen picks this up only once the repository reports it through updateItem.
                    val newCounter =
                        item.counter + if (actionType == ChangeDeviceAmountAction.ADD) 1 else -1
                    comp.shopRepository().addOrUpdateItem(
                        BasketItemModel(
                            deviceId = item.id,
                            deviceAmount = newCounter
                        )
                    )
                } catch (e: Throwable) {
                    // Any failure becomes dialog text, with a null message sent as an empty
                    // string; progress is then cleared in both outcomes.
                    infoDialogData.postValue(e.message.orEmpty())
                }

                uiState.postValue(UIState.NotInProgress)
            }
        }
    }

    fun onContinueShoppingClick() {
        comp.analyticsManager().apply {
            logEvent(
                AnalyticsManager.Page.eCommerceItemDetails,
                AnalyticsManager.Action.eCommerceContinueShoppingButton,
                mapOf(
                    AnalyticsManager.MetadataKeys.eCommerceProductId to itemData.value?.id.toString(),
                    AnalyticsManager.MetadataKeys.eCommerceProductName to itemData.value?.itemName
                )
            )
        }

        uiState.postValue(UIState.NavigateTo("mainShopPage"))
    }

    fun onBasketClick() {
        comp.analyticsManager().apply {
            logEvent(
                AnalyticsManager.Page.eCommerceItemDetails,
                AnalyticsManager.Action.eCommerceGoToBasketButton,
                mapOf(
                    AnalyticsManager.MetadataKeys.eCommerceProductId to itemData.value?.id.toString(),
                    AnalyticsManager.MetadataKeys.eCommerceProductName to itemData.value?.itemName
                )
            )
        }

        uiState.postValue(UIState.NavigateTo("basketPage"))
    }

    fun onTechSpecsClick() {
        // With no item set the bundle stays empty, but navigation to the specs page still happens.
        val data = Bundle().apply {
            itemData.value?.let {
                putParcelable("deviceDetails", it)
            }
        }

        uiState.postValue(UIState.NavigateTo("techSpecsPage", data))
    }

    fun onBuyNowClicked() {
        uiState.postValue(UIState.NavigateTo("openExternalStore"))
    }

    override fun onCleared() {
        // Unregisters the forever observer so the repository's LiveData stops holding this
        // ViewModel.
        comp.shopRepository().getItemsLiveData().removeObserver(basketManagerItemsObserver)
        super.onCleared()
    }
}
