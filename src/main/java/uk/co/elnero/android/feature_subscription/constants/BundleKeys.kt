/*
 * Holds the bundle key string used for the subscription payment error entry.
 */
package uk.co.elnero.android.feature_subscription.constants

class BundleKeys {
    companion object {
        val subscriptionPaymentErrorKey = "isSubscriptionPaymentError"
    }
}
