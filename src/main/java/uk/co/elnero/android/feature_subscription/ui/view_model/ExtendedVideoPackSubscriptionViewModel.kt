/*
 * Sends a finished store purchase to the backend and loads the next billing date for the current
 * home, reporting progress and results through LiveData. Both backend calls run in viewModelScope
 * under the base exceptionHandler and read their repositories from comp. The purchase path posts
 * InProgress, then navigation to the payment status screen. The billing path posts InProgress,
 * fills nextBillingDateLiveData from the last subscription, then posts NotInProgress.
 */
package uk.co.elnero.android.feature_subscription.ui.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.SkuDetails
import java.util.Locale
import kotlinx.coroutines.launch
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.extension.getFormattedDate
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.subscriptions.SubscriptionInfo
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_subscription.di.SubscriptionContentComponent

class ExtendedVideoPackSubscriptionViewModel : BaseViewModel() {

    val paymentStatusScreen = "paymentStatusScreen"
    /**
     * Posted as the next billing date when the backend returns an empty subscription list; it
     * starts empty, so callers set it first.
     */
    var unknownBillingDateText = ""
    val nextBillingDateLiveData: MutableLiveData<String> = MutableLiveData("")
    /**
     * Must be assigned before any other method runs; every call reads its repositories or
     * analytics manager from it, and reading it unset throws.
     */
    lateinit var comp: SubscriptionContentComponent

    fun checkSubscriptionOnBackend(skuDetails: SkuDetails?, jsonPayload: String?) {
        uiState.postValue(UIState.InProgress)
        viewModelScope.launch(exceptionHandler) {
            comp.subscriptionRepository().checkSubscription(comp.homeRepository().getCurrentHome()?.id,
                getFormattedPrice(skuDetails?.price), skuDetails?.priceCurrencyCode, jsonPayload)
            // Runs only after checkSubscription returns, so the screen switches once the backend
            // call has finished.
            uiState.postValue(UIState.NavigateTo(paymentStatusScreen))
        }
    }

    /**
     * Keeps only digits, dots and commas, turns commas into dots and drops one trailing dot, so
     * "£4,99" becomes "4.99" and "4." becomes "4"; a null price gives null.
     */
    private fun getFormattedPrice(value: String?): String? {
        return value?.let { price ->
            val re = Regex("[^\\d.,]")
            var priceWithoutCurrency = re.replace(price, "")
            priceWithoutCurrency = priceWithoutCurrency.replace(",", ".")

            if (priceWithoutCurrency.substring(priceWithoutCurrency.length - 1) == ".") {
                priceWithoutCurrency.substring(0, priceWithoutCurrency.length - 1)
            } else {
                priceWithoutCurrency
            }
        }
    }

    fun getNextBillingDate() {
        viewModelScope.launch(exceptionHandler) {
            uiState.postValue(UIState.InProgress)
            val subsList = comp.subscriptionRepository().getSubscriptionInfo(comp.homeRepository().getCurrentHome()?.id)
            // A null response leaves the state at InProgress, because NotInProgress is only posted
            // inside processSubscriptionsResponse.
            subsList?.let {
                processSubscriptionsResponse(it.subscriptions)
            }
        }
    }

    /**
     * Takes the last element of the subscription list and fills the next billing date label.
     */
    private fun processSubscriptionsResponse(subscriptions: List<SubscriptionInfo>?) {
        subscriptions?.let { it ->
            if (it.isNotEmpty()) {
                it.last().expiresAt.let {
                    formatAndSetNextBillingDate(it ?: "")
                }
            } else {
                nextBillingDateLiveData.postValue(unknownBillingDateText)
            }
        }
        uiState.postValue(UIState.NotInProgress)
    }

    private fun formatAndSetNextBillingDate(value: String) {
        nextBillingDateLiveData.postValue(value.getFormattedDate("yyyy-MM-dd'T'HH:mm:ssXXX", "MM/dd/yyyy",
            Locale.getDefault()))
    }

    fun logOnPageLoad() {
        comp.analyticsManager().logEvent(AnalyticsManager.Page.extendedVideoPack, AnalyticsManager.Action.pageLoaded)
    }

    fun logPurchaseButtonOnClick() {
        comp.analyticsManager().logEvent(AnalyticsManager.Page.extendedVideoPack, AnalyticsManager.Action.buttonSubscriptionPurchase)
    }
}
