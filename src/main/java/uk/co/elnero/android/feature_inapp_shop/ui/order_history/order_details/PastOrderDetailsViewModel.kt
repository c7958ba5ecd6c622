/*
 * Loads one order by id through the injected component's content interface and spreads the
 * response over LiveData fields that the fragment and data binding observe. While loading, the
 * inherited uiState moves to InProgress, then to NotInProgress once every field is posted. Clicks
 * are not handled by navigating directly. Instead they post UIState.NavigateTo values with a key
 * and an optional bundle, and the fragment carries them out. The comp, orderId and
 * defaultDateLabelText properties must be assigned before logPageOpenEvent or getOrderDetailsData
 * runs.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.order_history.order_details

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Locale
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.extension.getFormattedDate
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.inapp_shop.CartItem
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel
import uk.co.elnero.android.core_data.backend.models.inapp_shop.order.DeliveryAddress
import uk.co.elnero.android.core_data.backend.models.inapp_shop.order.OrderResponse
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_inapp_shop.di.InappShopContentComponent
import uk.co.elnero.android.feature_inapp_shop.extensions.getItemsWithoutShippingInfo
import uk.co.elnero.android.feature_inapp_shop.extensions.getShippingInfo
import uk.co.elnero.android.feature_inapp_shop.model.CustomerInfoModel
import uk.co.elnero.android.feature_inapp_shop.model.ShippingInfoModel

class PastOrderDetailsViewModel : BaseViewModel() {

    lateinit var comp: InappShopContentComponent
    val addressInfo = MutableLiveData<CustomerInfoModel>()
    val shippingPriceInfo = MutableLiveData<ShippingInfoModel>()
    /**
     * Starts as an empty list, so item observers see no rows until the response arrives.
     */
    val devicesData = MutableLiveData<List<CartItem>>(listOf())
    /**
     * Starts as an empty string and is replaced by the formatted purchase date or by the default
     * label.
     */
    val orderDate = MutableLiveData("")
    val orderRef = MutableLiveData<Int?>()
    lateinit var orderId: String
    lateinit var defaultDateLabelText: String

    fun logPageOpenEvent() {
        comp.analyticsManager().logEvent(
            AnalyticsManager.Page.eCommerceOrderHistoryDetail,
            AnalyticsManager.Action.pageLoaded,
            mapOf(
                AnalyticsManager.MetadataKeys.eCommerceOrderId to orderId
            )
        )
    }

    /**
     * The coroutine runs in viewModelScope with the base class's exceptionHandler. If body() is
     * null, no field is posted and uiState stays InProgress.
     */
    fun getOrderDetailsData() {
        viewModelScope.launch(exceptionHandler) {
            uiState.postValue(UIState.InProgress)
            comp.contentInterface().getOrder(orderId).body()?.let {
                processOrderResponse(it)
            }
        }
    }

    /**
     * NotInProgress is posted last, so the progress bar hides only after all order fields have
     * been queued.
     */
    private fun processOrderResponse(it: OrderResponse) {
        addressInfo.postValue(prepareCustomerAddressInfo(it.deliveryAddress))
        // A null purchasedAt gives a null date here, so the fallback label is shown instead.
        orderDate.postValue(prepareOrderDate(it) ?: defaultDateLabelText)
        orderRef.postValue(it.orderRef)
        // The shipping breakdown is computed using the tenant's base currency factor. When it is
        // null, shippingPriceInfo is left unchanged.
        it.getShippingInfo(comp.tenantManager().getBaseCurrencyFactor())?.let {
            shippingPriceInfo.postValue(it)
        }
        // The device list excludes the shipping entries that getShippingInfo reads.
        devicesData.postValue(it.getItemsWithoutShippingInfo())
        uiState.postValue(UIState.NotInProgress)
    }

    private fun prepareCustomerAddressInfo(it: DeliveryAddress) =
        CustomerInfoModel(
            it.name,
            it.address,
            it.city,
            it.state,
            it.zipcode,
            it.telephone
        )

    /**
     * The fragment answers this key by popping the back stack.
     */
    fun onBackToOrderHistoryClicked() {
        uiState.postValue(
            UIState.NavigateTo(
                "goBackToPreviousDestination"
            )
        )
    }

    fun onItemClick(item: CartItem) {
        // The cart item is repacked as a ShopItemModel for the product details screen. Its third
        // field is null, the amount is turned into text, and a null quantity becomes 0. The
        // "detailsPagePreviewMode" flag is set to true. bundleOf throws for value types a Bundle
        // cannot hold.
        val bundle = bundleOf(
            "deviceDetails" to
                    ShopItemModel(
                        item.planId,
                        item.name,
                        null,
                        item.imageUrl,
                        item.amount.toString(),
                        item.description,
                        item.techSpec,
                        item.quantity ?: 0
                    ),
            "detailsPagePreviewMode" to true
        )
        uiState.postValue(
            UIState.NavigateTo(
                "detailsPage",
                bundle
            )
        )
    }

    /**
     * The input is parsed as date, time and UTC offset, and output as day, short month name and
     * year. Locale.US fixes the month names to English.
     */
    private fun prepareOrderDate(it: OrderResponse) =
        it.purchasedAt?.let { date ->
            date.getFormattedDate(
                "yyyy-MM-dd'T'HH:mm:ssXXX",
                "dd MMM yyyy",
                Locale.US
            )
        }
}
