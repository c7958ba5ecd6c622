/*
 * Loads the current order for the checkout summary and splits it into LiveData for the delivery
 * address, the shipping price and the cart items without shipping entries. getCurrentOrder fetches
 * the order by the repository's order id, saves the response back to the repository and posts the
 * parts, with InProgress and NotInProgress on uiState around the work. Click handlers post
 * NavigateTo states keyed by page name.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.summary

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import retrofit2.Response

import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.inapp_shop.CartItem
import uk.co.elnero.android.core_data.backend.models.inapp_shop.order.DeliveryAddress
import uk.co.elnero.android.core_data.backend.models.inapp_shop.order.OrderResponse
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_inapp_shop.di.InappShopContentComponent
import uk.co.elnero.android.feature_inapp_shop.extensions.getItemsWithoutShippingInfo
import uk.co.elnero.android.feature_inapp_shop.extensions.getShippingInfo
import uk.co.elnero.android.feature_inapp_shop.model.CustomerInfoModel
import uk.co.elnero.android.feature_inapp_shop.model.ShippingInfoModel

class SummaryViewModel : BaseViewModel() {

    /**
     * Must be assigned before getCurrentOrder or onContinueToPaymentClick runs; SummaryItemAdapter
     * also reads it when it creates view holders.
     */
    lateinit var comp: InappShopContentComponent

    /**
     * Observed by SummaryItemAdapter, which diffs each new list against the one it shows.
     */
    val devicesMutableLiveData: MutableLiveData<List<CartItem>> = MutableLiveData()

    /**
     * Posted only when getShippingInfo returns a value, so an order without one leaves any earlier
     * value in place.
     */
    val shippingPriceInfo = MutableLiveData<ShippingInfoModel>()
    val deliveryAddressInfo = MutableLiveData<CustomerInfoModel>()


    fun getCurrentOrder() {
        viewModelScope.launch(
            exceptionHandler
        ) {
            uiState.postValue(UIState.InProgress)

            val naci = comp.contentInterface()
            val orderId = comp.shopRepository().getOrderId()
            processOrderResponse(naci.getOrder(orderId))
        }
    }

    /**
     * Retrofit gives a null body for non-2xx responses; then the repository and all three LiveData
     * fields stay as they were, but NotInProgress is still posted so the progress state ends
     * either way.
     */
    private fun processOrderResponse(response: Response<OrderResponse?>) {
        response.body()?.let { orderResponse ->
            comp.shopRepository().setOrderResponse(orderResponse)

            // set delivery address info
            prepareDeliveryAddressInfo(orderResponse.deliveryAddress)

            // set shipping info
            orderResponse.getShippingInfo(comp.tenantManager().getBaseCurrencyFactor())?.run {
                shippingPriceInfo.postValue(this)
            }

            // set cart devices
            devicesMutableLiveData.postValue(getItemsWithoutShippingInfo(orderResponse))
        }
        uiState.postValue(UIState.NotInProgress)
    }


    private fun prepareDeliveryAddressInfo(address: DeliveryAddress) {
        deliveryAddressInfo.postValue(
            CustomerInfoModel(
                address.name,
                address.address,
                address.city,
                address.state,
                address.zipcode,
                address.telephone
            )
        )
    }

    fun onEditClick() {
        // Reads value rather than a pending post, so a click just after the address is posted may
        // find it null and do nothing; the address travels to the edit page under the
        // customerAddressDataToEdit key.
        deliveryAddressInfo.value?.let {
            val data = Bundle()
            data.putParcelable("customerAddressDataToEdit", it)
            uiState.postValue(UIState.NavigateTo("editShippingAddressPage", data))
        }
    }

    fun onContinueToPaymentClick() {
        comp.analyticsManager().logEvent(
            AnalyticsManager.Page.eCommerceSummary,
            AnalyticsManager.Action.buttonContinue
        )
        uiState.postValue(UIState.NavigateTo("paymentPage"))
    }
}
