// Stand-in for Google Play Billing (com.android.billingclient.api, the 2.x API the code calls): see BillingClient.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
