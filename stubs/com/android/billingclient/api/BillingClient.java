// Stand-in for Google Play Billing's BillingClient (com.android.billingclient.api, the 2.x API the code
// calls; the served 4.0.0 lacks AcknowledgePurchaseParams.Builder.setDeveloperPayload). A Play Store
// with no product and no payment method: it connects, knows only the products a test adds, and every
// purchase fails unless a test approves payments. Callbacks arrive on the main thread, as Play's do.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BillingClient {
    public interface BillingResponseCode {
        /**
         * Only a few of the library's response codes are defined here. SERVICE_DISCONNECTED,
         * BILLING_UNAVAILABLE, ITEM_UNAVAILABLE, DEVELOPER_ERROR and the others are missing, but
         * the values given match the library's.
         */
        int SERVICE_UNAVAILABLE = 2;
        int OK = 0;
        int USER_CANCELED = 1;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        /**
         * Only the subscription type is defined; the library also has INAPP ("inapp").
         */
        String SUBS = "subs";
    }

    private static final Map<String, SkuDetails> PRODUCTS = new ConcurrentHashMap<>();
    private static final List<Purchase> OWNED = new CopyOnWriteArrayList<>();
    private static volatile String approvedPurchaseToken;

    /** Test hook: the store offers this subscription at this price. */
    public static void addProductForTest(String sku, String price, String currencyCode) {
        PRODUCTS.put(sku, new SkuDetails(sku, price, currencyCode));
    }

    /**
     * Test hook: with a token, payments go through and the purchase carries that token; with null (the default)
     * every payment fails, and the products and purchases tests made are forgotten.
     */
    public static void approvePaymentsForTest(String purchaseToken) {
        approvedPurchaseToken = purchaseToken;
        if (purchaseToken == null) {
            PRODUCTS.clear();
            OWNED.clear();
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private volatile boolean connected;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored here, while the real builder keeps it to bind to the Play Store
        // service.
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        connected = true;
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.skus) {
            if (PRODUCTS.containsKey(sku)) {
                found.add(PRODUCTS.get(sku));
            }
        }
        // The query's SKU type plays no part, so any product a test added is returned whatever
        // type is asked; the real client looks up only SKUs of the requested type.
        main.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(code()), found));
    }

    public BillingResult launchBillingFlow(android.app.Activity activity, BillingFlowParams params) {
        BillingResult result;
        List<Purchase> purchases = null;
        SkuDetails sku = params.skuDetails;
        if (!connected) {
            result = new BillingResult(BillingResponseCode.SERVICE_UNAVAILABLE);
        } else if (sku == null || approvedPurchaseToken == null) {
            result = new BillingResult(BillingResponseCode.ERROR);
        } else if (owned(sku.getSku()) != null) {
            result = new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED);
        } else {
            Purchase purchase = new Purchase(receipt(sku.getSku(), approvedPurchaseToken));
            OWNED.add(purchase);
            purchases = Collections.singletonList(purchase);
            result = new BillingResult(BillingResponseCode.OK);
        }
        List<Purchase> updated = purchases;
        main.post(() -> listener.onPurchasesUpdated(result, updated));
        return new BillingResult(code());
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        // No acknowledgement is recorded, so a purchase reads the same before and after this call.
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Purchase p : OWNED) {
            if (p.getPurchaseToken().equals(params.purchaseToken)) {
                code = BillingResponseCode.OK;
            }
        }
        // A client that is not connected gets SERVICE_UNAVAILABLE here; the real client answers a
        // call made before setup with SERVICE_DISCONNECTED.
        BillingResult result = new BillingResult(connected ? code : BillingResponseCode.SERVICE_UNAVAILABLE);
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        // The SKU type is ignored and every owned purchase is returned. This result carries no
        // response code, unlike the library's PurchasesResult, so a disconnected client shows only
        // as a null list.
        return new Purchase.PurchasesResult(connected ? new ArrayList<>(OWNED) : null);
    }

    private int code() {
        return connected ? BillingResponseCode.OK : BillingResponseCode.SERVICE_UNAVAILABLE;
    }

    private static Purchase owned(String sku) {
        for (Purchase p : OWNED) {
            if (p.getSku().equals(sku)) {
                return p;
            }
        }
        return null;
    }

    private static String receipt(String sku, String purchaseToken) {
        try {
            return new JSONObject().put("orderId", "GPA." + UUID.randomUUID()).put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                    .put("purchaseToken", purchaseToken).put("autoRenewing", true)
                    .put("developerPayload", "").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Unlike the real 2.x builder, build does not require enablePendingPurchases to have been
         * called.
         */
        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
