/*
 * Loads past orders from the shop repository and turns them into a flat list for the history
 * screen, where a date header entry comes before each run of orders that share a formatted
 * purchase date. getOrders wraps the load in InProgress and NotInProgress states. The result is
 * logged to analytics and then grouped, and the list is published through ordersData. Clicking an
 * order posts a NavigateTo state that the fragment turns into navigation.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.order_history.orders_list

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.extension.getFormattedDate
import uk.co.elnero.android.core_android.model.UIState.InProgress
import uk.co.elnero.android.core_android.model.UIState.NavigateTo
import uk.co.elnero.android.core_android.model.UIState.NotInProgress
import uk.co.elnero.android.core_data.backend.models.inapp_shop.order.OrderResponse
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_inapp_shop.di.InappShopContentComponent
import uk.co.elnero.android.feature_inapp_shop.model.PastOrderModel
import java.util.Locale

class OrderHistoryViewModel : BaseViewModel() {

    lateinit var comp: InappShopContentComponent
    lateinit var defaultDateLabelText: String

    val ordersData = MutableLiveData<List<PastOrderModel>>()

    /**
     * The metadata value is the list of order ids, or null when the repository returned no list.
     */
    private fun logPageLoadEvent(pastOrders: List<OrderResponse>?) {
        comp.analyticsManager()
            .logEvent(
                page = AnalyticsManager.Page.eCommerceOrderHistory,
                action = AnalyticsManager.Action.pageLoaded,
                metadata = mapOf(
                    Pair(AnalyticsManager.MetadataKeys.eCommerceOrdersIdList, pastOrders?.map { it.orderId })
                )
            )
    }

    fun getOrders() {
        // If getPastOrders throws, the exception goes to exceptionHandler and NotInProgress is not
        // posted by this block.
        viewModelScope.launch(exceptionHandler) {
            uiState.postValue(InProgress)

            processOrderResponse(
                comp.shopRepository().getPastOrders()
            )

            uiState.postValue(NotInProgress)
        }
    }

    private fun processOrderResponse(pastOrders: List<OrderResponse>?) {

        logPageLoadEvent(pastOrders)

        // A null response is still logged above but leaves ordersData unchanged.
        pastOrders?.run {
            prepareDataList(this)
        }
    }

    private fun prepareDataList(pastOrders: List<OrderResponse>) {
        val items = mutableListOf<PastOrderModel>()
        // Newest orders come first. Orders with a null purchasedAt sort last, so they gather under
        // the default label at the end.
        val groups = pastOrders.sortedByDescending { it.purchasedAt }

        var lastDate = ""
        groups.forEach { order ->
            // Read purchasedAt date or get default string label for it
            val date = order.purchasedAt?.run {
                // Locale.US fixes the month abbreviation regardless of the device's locale.
                getFormattedDate(
                    inputFormat = "yyyy-MM-dd'T'HH:mm:ssXXX",
                    outputFormat = "dd MMM yyyy",
                    locale = Locale.US
                )
            } ?: defaultDateLabelText

            // A header is added only when the date differs from the previous order's. So orders A
            // and B on date D1, followed by C on D2, give the list: D1 header, A, B, D2 header, C.
            if (date != lastDate) {
                items.add(
                    PastOrderModel(
                        orderDate = date,
                        orderDetails = null
                    )
                )
                lastDate = date
            }
            items.add(
                PastOrderModel(
                    orderDate = null,
                    orderDetails = order
                )
            )
        }

        ordersData.postValue(items.toList())
    }

    fun onOrderClicked(orderInfo: String?) {
        val bundle = bundleOf(
            "orderInfo" to orderInfo
        )
        // The fragment matches this key and passes the bundle, with orderInfo possibly null, to
        // the details destination.
        uiState.postValue(NavigateTo("pastOrderDetails", bundle))
    }
}
