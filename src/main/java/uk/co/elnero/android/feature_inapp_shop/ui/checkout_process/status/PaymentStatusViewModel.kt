/*
 * Builds the list shown on the payment result screen and handles its navigation, ad click and ad
 * snooze actions. The caller must assign comp and the three lateinit labels, and call one of the
 * prepareAndSet message methods, before prepareDataToDisplay, which reads all of them.
 * prepareDataToDisplay assembles in a coroutine a mixed list: status card, an optional
 * subscription banner ad, order summary header, order items, shipping header and delivery address,
 * then posts it to paymentSummaryData. Snoozing the ad removes it from the posted list and stores
 * today's day of year, which isAdSnoozed later compares with the ad's snooze window.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status

import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.extension.setBoldSpan
import uk.co.elnero.android.core_android.extension.todayDayOfYearAfter
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.contentful.subscription_ads.SubscriptionBannerAd
import uk.co.elnero.android.core_data.backend.models.inapp_shop.CartItem
import uk.co.elnero.android.core_data.backend.models.inapp_shop.order.DeliveryAddress
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.di.InappShopContentComponent
import uk.co.elnero.android.feature_inapp_shop.model.CustomerInfoModel
import uk.co.elnero.android.feature_inapp_shop.model.payment_status.HeaderModel
import uk.co.elnero.android.feature_inapp_shop.model.payment_status.PaymentInfoModel
import uk.co.elnero.android.feature_subscription.billing.BillingManager
import java.util.Calendar

class PaymentStatusViewModel : BaseViewModel() {

    /**
     * Lateinit, so reading it before the caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentStatusTitle: String

    lateinit var orderSummaryLabel: String

    lateinit var shippingAddressLabel: String

    private val isPaymentError = MutableLiveData(false)

    /**
     * Typed Any so one list can carry PaymentInfoModel, SubscriptionBannerAd, HeaderModel,
     * CartItem and CustomerInfoModel entries in display order.
     */
    val paymentSummaryData = MutableLiveData<List<Any>>()

    /**
     * Supplies the repositories, analytics and shared preferences used by every data method, so it
     * must be assigned before any of them runs.
     */
    lateinit var comp: InappShopContentComponent

    /**
     * Assigned only by generateAndSetBoldMessage, so a message must be prepared before
     * prepareDataToDisplay reads it.
     */
    private lateinit var paymentStatusDescription: SpannableString

    /**
     * Written when the ad is snoozed, not when it is shown, and read by isAdSnoozed.
     */
    private val adLastShownSharedPrefsKey = "adLastShownOn"

    fun isPaymentError(): MutableLiveData<Boolean> {
        return isPaymentError
    }

    /**
     * A null address still yields a model, with every field null, so the shipping section always
     * gets an entry.
     */
    private fun prepareDeliveryAddressInfo(address: DeliveryAddress?): CustomerInfoModel {
        return CustomerInfoModel(
                name = address?.name,
                address = address?.address,
                city = address?.city,
                state = address?.state,
                zipCode = address?.zipcode,
                phone = address?.telephone)
    }

    fun onBackToPaymentClick() {
        uiState.postValue(UIState.NavigateTo("paymentPage"))
    }

    fun onBackToHomeClick() {
        uiState.postValue(UIState.NavigateTo("mainShopPage"))
    }

    fun prepareAndSetSuccessfulMessage(message: String) {
        generateAndSetBoldMessage("address:", "Contact", message)
    }

    fun prepareAndSetFailureMessage(message: String) {
        generateAndSetBoldMessage("received:", "Check", message)
    }

    // Bolds the text lying between the two markers in the message
    private fun generateAndSetBoldMessage(
        startSpanText: String,
        endSpanText: String,
        message: String
    ) {
        val paymentMsg = SpannableString(message)
        // The start skips the marker and one more character, and the end stops one character
        // before the end marker; with "address:" at index 10 the span starts at 10 + 8 + 1 = 19.
        paymentMsg.setBoldSpan(
            paymentMsg.indexOf(startSpanText) + startSpanText.length + 1,
            paymentMsg.indexOf(endSpanText) - 1
        )
        paymentStatusDescription = paymentMsg
    }

    fun prepareDataToDisplay(isError: Boolean) {
        val data: MutableList<Any> = mutableListOf()
        val icon = if (isError) R.drawable.icon_hex_warning else R.drawable.icon_hex_success
        val paymentInfoModel = PaymentInfoModel(imageRes = icon, title = paymentStatusTitle, description = paymentStatusDescription)

        // The list is fully built inside the coroutine and only then posted, so observers never
        // see a partial list.
        viewModelScope.launch {
            data.add(paymentInfoModel)

            // A failed payment shows only the status card, with no ad, order or address sections.
            if (isError) {
                paymentSummaryData.postValue(data)
                uiState.postValue(UIState.NotInProgress)
                return@launch
            }

            // The progress state is posted only when ad content has to be fetched.
            val ad = if (shouldDisplaySubscriptionAd()) {
                uiState.postValue(UIState.InProgress)
                comp.contentRepository().getContentForBannerAd()
            } else null

            // A null snoozeTimeInDays counts as zero days, so the ad is then hidden only if it was
            // snoozed today.
            if (ad != null && !isAdSnoozed(ad.snoozeTimeInDays?.toInt() ?: 0)) {
                data.add(ad)
            }

            data.add(HeaderModel(orderSummaryLabel))

            // Adds nothing under the header when there is no order data or no items.
            prepareDevicesList()?.let { items ->
                data.addAll(items)
            }

            data.add(HeaderModel(shippingAddressLabel))

            val customerInfoModel = prepareDeliveryAddressInfo(
                comp.shopRepository().getOrderData()?.deliveryAddress)
            data.add(customerInfoModel)

            paymentSummaryData.postValue(data)
            uiState.postValue(UIState.NotInProgress)
        }
    }

    // Order items without the shipping line
    private fun prepareDevicesList(): List<CartItem>? {
        return comp.shopRepository().getOrderData()?.items?.let { orderItems ->
            ArrayList(orderItems).apply {
                // Only the first item whose name contains "shipping", ignoring case, is removed.
                val shippingItem = firstOrNull { it.name?.lowercase()?.contains("shipping") == true }
                shippingItem?.let {
                    // This removes the item from a copy, not from the list held by the order data.
                    remove(it)
                }
            }
        }
    }

    fun onSubscriptionAdSnoozed() {
        // Does nothing if no list has been set yet.
        val itemsList = paymentSummaryData.value ?: return
        val newDataList = itemsList.toMutableList()

        // Only the first ad entry is removed, and the snooze day is stored only when an ad was
        // found.
        val index = newDataList.indexOfFirst { it is SubscriptionBannerAd }

        if (index >= 0) {
            newDataList.removeAt(index)

            putSnoozeInfoToSharedPrefs()
            paymentSummaryData.postValue(newDataList)
        }
    }

    fun onAdClicked() {
        // The click is logged before navigating to the offer screen.
        comp.analyticsManager().logEvent(
                AnalyticsManager.Page.eCommerceConfirmationSuccess,
                AnalyticsManager.Action.buttonAdBanner)
        uiState.postValue(UIState.NavigateTo("subscriptionOfferScreen"))
    }

    private fun putSnoozeInfoToSharedPrefs() {
        // Only the day of year is stored, with no year, which is why isAdSnoozed has to handle a
        // year change.
        val dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        comp.sharedPreferencesManager().putInt(adLastShownSharedPrefsKey, dayOfYear)
    }

    private fun shouldDisplaySubscriptionAd(): Boolean {
        // Every condition must hold, and the chain stops at the first false one, skipping the
        // later repository and preference calls.
        return comp.subscriptionRepository().shouldSubscriptionsRelatedContentBeRendered() &&
                !comp.subscriptionRepository().isSubscriptionActive() &&
                comp.userRepository().isPrimary() &&
                !comp.sharedPreferencesManager().getBoolean(
                        BillingManager.BillingManagerErrors.ANOTHER_HOME_SUBSCRIBED.toString(), false) &&
                comp.subscriptionRepository().shouldBannerAdBeShown()
    }

    // Snoozed while the stored day of year is within the snooze window
    private fun isAdSnoozed(snoozeTime: Int): Boolean {
        // -1 means no snooze day has been stored, which never counts as snoozed.
        val adLastShownOn = comp.sharedPreferencesManager().getInt(adLastShownSharedPrefsKey, -1)
        // A stored day later than today was stored in the previous year.
        val currentDayOfYear = todayDayOfYearAfter(adLastShownOn)
        // Snoozed when a day was stored and it is no more than snoozeTime days before today.
        // Example: stored 100, today 103, snoozeTime 5 gives 100 >= 98, so snoozed.
        return adLastShownOn != -1 && adLastShownOn >= currentDayOfYear - snoozeTime
    }
}
