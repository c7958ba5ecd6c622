// Stand-in for Google Play Billing (com.android.billingclient.api, the 2.x API the code calls): see BillingClient.
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * The stub result has only a code, with none of the library's debug message.
     */
    public int getResponseCode() {
        return responseCode;
    }
}
