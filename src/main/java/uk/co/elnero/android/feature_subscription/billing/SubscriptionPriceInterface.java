/*
 * Callbacks that BillingManager uses to report the product's price string, the connected client
 * once details load, and the result and purchases of each purchase update.
 */
package uk.co.elnero.android.feature_subscription.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface SubscriptionPriceInterface {

    void setSubscriptionPrice(String price);

    void onBillingClientReady(BillingClient billingClient);

    void getResponseCode(BillingResult billingResult, List<Purchase> purchases);
}
