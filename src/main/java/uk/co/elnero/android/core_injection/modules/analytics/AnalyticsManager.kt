/*
 * Records analytics events two ways: to Firebase Analytics and, when the local database has a
 * current home, to the backend API under that home's id. sendEvent and logEvent build an
 * AnalyticsEventData from the current user, a category and a text, and post it on GlobalScope
 * without waiting. They then log a Firebase event. The Firebase instance is a companion field
 * shared by every manager. The nested constant classes supply the strings that callers pass to
 * logEvent.
 */
package uk.co.elnero.android.core_injection.modules.analytics

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import uk.co.elnero.android.core_data.backend.models.analytics.AnalyticsEventData
import uk.co.elnero.android.core_data.db.RealmLocalDB
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface

class AnalyticsManager(context: Context, private val apiClient: NeosApiClientInterface, private val dataManager: RealmLocalDB) {
    companion object {
        /**
         * Shared across instances, and each construction overwrites it. Because it is called with
         * ?., Firebase logging is skipped while it is null.
         */
        private var firebaseAnalytics: FirebaseAnalytics? = null
    }

    init {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    private fun sendAnalyticsEventToBackend(map: HashMap<String, AnalyticsEventData>) {
        // Fire-and-forget: the caller does not wait. Any exception from the post goes to
        // AnalyticsExceptionHandler, which prints it.
        GlobalScope.launch(AnalyticsExceptionHandler(CoroutineExceptionHandler.Key)) {
            apiClient.postAnalyticsEvent(dataManager.currentHome.id!!, map)
        }
    }

    /**
     * Sends Boost_offer_viewed with backend text Location:<location>. Firebase gets a Location
     * parameter only when location is non-null.
     */
    fun sendBoostViewEvent(location: String?) = sendEvent("Boost_offer_viewed", "Location", location)

    fun sendEvent(eventName: String, key: String? = null, value: String? = null) {
        // Without a current home the backend post is skipped entirely, but the Firebase event
        // below is still logged.
        if (dataManager.currentHome != null) {
            val map = HashMap<String, AnalyticsEventData>()
            val data = AnalyticsEventData()
            dataManager.currentUser?.let { user ->
                data.setUserid(user.id)
            }
            data.setCategory(eventName)
            data.setText(eventName)

            // Text rule: key Location with value kitchen gives Location:kitchen, a key without a
            // value gives just the key, and no key leaves the event name.
            key?.let {
                if (value != null) {
                    data.setText("$key:$value")
                } else {
                    data.setText(it)
                }
            }
            map["event"] = data

            sendAnalyticsEventToBackend(map)
        }

        // Firebase gets the raw event name, with a key/value parameter only when both are
        // non-null.
        sendAnalyticsEvent(eventName, key, value)
    }

    /**
     * metadata reaches only the backend payload. Firebase receives an empty bundle under a name
     * built from page and action.
     */
    fun logEvent(page: String? = null, action: String? = null, metadata: Map<String, Any?>? = null) {
        if (dataManager.currentHome != null) {
            val map = HashMap<String, AnalyticsEventData>()
            val data = AnalyticsEventData()
            dataManager.currentUser?.let { user ->
                data.setUserid(user.id)
            }
            data.setCategory(page)
            data.setText(action)
            data.setMetadata(metadata)
            map["event"] = data

            sendAnalyticsEventToBackend(map)
        }

        sendAnalyticsEvent(prepareEvent(page, action))
    }

    /**
     * Page login with action btn_back gives pg_login_ac_btn_back. A null page or action appears as
     * the text null.
     */
    private fun prepareEvent(page: String?, action: String?): String {
        return "pg_${page}_ac_$action"
    }

    private fun sendAnalyticsEvent(eventName: String, key: String? = null, value: String? = null) {
        val bundle = Bundle()
        if (key != null && value != null) {
            bundle.putString(key, value)
        }
        firebaseAnalytics?.logEvent(eventName, bundle)
    }

    /**
     * Skips the backend and passes the caller's bundle straight to Firebase.
     */
    fun sendEventWithAdditionalInfo(eventName: String, bundle: Bundle?) {
        firebaseAnalytics?.logEvent(eventName, bundle)
    }

    /**
     * A call with only a name resolves to this overload rather than the defaulted one. It forwards
     * nulls, so the behaviour is the same.
     */
    fun sendEvent(eventName: String) {
        sendEvent(eventName, null, null)
    }

    /**
     * Key only: the backend text becomes the key, and Firebase gets no parameter because value is
     * null.
     */
    fun sendEvent(eventName: String, key: String) {
        sendEvent(eventName, key, null)
    }

    /**
     * Page names for logEvent's page argument; they fill the pg_ part of the Firebase event name.
     */
    class Page {
        companion object {
            val signIn = "signin"
            val signUpFilled = "signup_filled"
            val signUpEntercode = "signup_entercode"
            val signUpHelp = "signup_help"
            val signUpEmailConfirmed = "signup_emailconfirmed"
            val login = "login"
            val dashboard = "dashboard"
            val deviceBridgeError = "device_bridgeerror"
            val deviceSelectBridge = "device_selectbridge"
            val eCommerceHome = "home"
            val eCommerceShopMain = "shop_main"
            val eCommerceServices = "services"
            val eCommerceItemDetails = "shop_item_details"
            val eCommercePayment = "payment_process_stripe"
            val eCommerceShoppingCart = "shop_shopping_cart"
            val eCommerceSummary = "summary_details"
            val eCommerceConfirmationSuccess = "confirmation_details"
            val eCommerceConfirmationFailure = "confirmation_stripe_error"
            val eCommerceOrderHistory = "order_history"
            val eCommerceOrderHistoryDetail = "order_history_detail"
            val eCommerceAddress = "checkout_add_shipping_address"
            val extendedVideoPack = "extended_video_pack"
            val camPlayback = "cam_playback"
            val eCommerceShoppingCartClean = "shop_shopping_cart_clean"
            val eCommerceShoppingErrorPopup = "shop_main_active"
            val appSettings = "settings"
        }
    }

    /**
     * Action names for logEvent's action argument; they fill the ac_ part of the Firebase event
     * name.
     */
    class Action {
        companion object {
            val buttonSignUp = "btn_sign_up"
            val buttonBack = "btn_back"
            val buttonContinue = "btn_continue"
            val buttonCancel = "btn_cancel"
            val buttonHelp = "btn_help"
            val buttonSubscriptionPurchase = "btn_purchase"
            val buttonSignIn = "btn_sign_in"
            val buttonForgotPassword = "btn_forgot_password"
            val buttonSave = "btn_save"
            val buttonX = "btn_x"
            val buttonGotIt = "btn_got_it"
            val buttonClipAdFindOutMore = "btn_find_out_more"
            val buttonOpenEmail = "btn_open_email"
            val buttonAdBanner = "btn_ad_banner"
            val buttonManageMySubscription = "btn_manage_my_subscription"
            val pageLoaded = "page_load"
            val eCommerceShopButton = "btn_shop"
            val eCommerceServicesButton = "btn_services"
            val eCommerceGoToBasketButton = "btn_go"
            val eCommerceMinusButton = "btn_negative"
            val eCommercePlusButton = "btn_plus"
            val buttonCheckout = "btn_checkout"
            val buttonPay = "btn_pay"
            val eCommerceContinueShoppingButton = "btn_continue_shopping"
            val eCommerceErrorPopupClose = "btn_popup_close"
            val buttonDelete = "btn_delete"
            val eCommerceSecondHomeInfoButton = "btn_second_home"
        }
    }

    /**
     * Keys for logEvent's metadata map, which only the backend payload carries.
     */
    class MetadataKeys {
        companion object {
            val eCommerceProductId = "product_id"
            val eCommerceProductName = "product_name"
            val eCommerceOrderId = "order_id"
            val eCommerceOrdersIdList = "order_ids"
        }
    }

}
