/*
 * Wraps a Play Billing client for one subscription product. The constructor builds the client with
 * this object as purchase listener, then connects. Once setup reports OK, it queries SUBS details
 * for the given product id, stores the match in skuDetailsItem, and hands its price string and the
 * client to the SubscriptionPriceInterface. showSubscription launches the purchase flow from that
 * stored detail, so it relies on the asynchronous query having finished. Purchase results come
 * back through onPurchasesUpdated and go unchanged to the same interface, while a static map pairs
 * currencies with locales.
 */
package uk.co.elnero.android.feature_subscription.billing;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

public class BillingManager implements PurchasesUpdatedListener {
    private Context context;
    private FragmentActivity activity;
    private BillingClient billingClient;
    /**
     * Stays null until the details query returns a matching product; showSubscription reads it.
     */
    private SkuDetails skuDetailsItem;
    private SubscriptionPriceInterface subscriptionPriceInterface;

    public BillingManager(
            Context context,
            FragmentActivity activity,
            String subscriptionItem,
            SubscriptionPriceInterface subscriptionPriceInterface
    ) {
        this.context = context;
        this.activity = activity;
        this.subscriptionPriceInterface = subscriptionPriceInterface;

        initBillingClient(subscriptionItem);
    }

    private void initBillingClient(String subscriptionItem) {
        BillingClient.Builder builder = BillingClient.newBuilder(context);
        // Registering this object sends every purchase update to onPurchasesUpdated.
        builder.setListener(this);
        builder.enablePendingPurchases();
        billingClient = builder.build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A non-OK setup result leaves skuDetailsItem null, and the interface is never
                // called.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    List<String> skuList = new ArrayList<>();
                    skuList.add(subscriptionItem);
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
                    billingClient.querySkuDetailsAsync(
                            params.build(),
                            (billingResult1, skuDetailsList) -> {
                                // The query's result code is not checked; only a non-null list is
                                // used. If several entries match the id, both callbacks fire once
                                // per match and the last match stays stored.
                                if (skuDetailsList != null) {
                                    for (SkuDetails sku : skuDetailsList) {
                                        if (sku.getSku().equals(subscriptionItem)) {
                                            skuDetailsItem = sku;
                                            subscriptionPriceInterface.setSubscriptionPrice(sku.getPrice());
                                            subscriptionPriceInterface.onBillingClientReady(billingClient);
                                        }
                                    }
                                }
                            }
                    );
                }
            }

            // Empty: a lost connection triggers no action, and later calls use the same
            // billingClient.
            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Passes skuDetailsItem as it is, so it must run after the details query has stored a match.
     */
    public void showSubscription() {
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        builder.setSkuDetails(getSkuDetailsItem());
        BillingFlowParams flowParams = builder.build();

        getBillingClient().launchBillingFlow(activity, flowParams);
    }

    public BillingClient getBillingClient() {
        return billingClient;
    }

    public SkuDetails getSkuDetailsItem() {
        return skuDetailsItem;
    }

    /**
     * Keys are ordered by currency code string, for example EUR before GBP before USD. Locales
     * that share a currency overwrite one another, so the last one returned by getAvailableLocales
     * is kept.
     */
    public static SortedMap<Currency, Locale> currencyLocaleMap;

    static {
        currencyLocaleMap = new TreeMap<>((c1, c2) -> c1.getCurrencyCode().compareTo(c2.getCurrencyCode()));
        for (Locale locale : Locale.getAvailableLocales()) {
            // Locales for which getInstance throws, or returns no currency so the comparator
            // fails, are skipped by the catch.
            try {
                Currency currency = Currency.getInstance(locale);
                currencyLocaleMap.put(currency, locale);
            } catch (Exception e) {
                //ignore exception
            }
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Passes the result and purchases straight through; this class keeps no purchase state.
        subscriptionPriceInterface.getResponseCode(billingResult, purchases);
    }

    public enum BillingManagerErrors {
        /**
         * The single constant overrides toString to return a hyphenated lowercase string instead
         * of its enum name.
         */
        ANOTHER_HOME_SUBSCRIBED {
            @Override
            public String toString() {
                return "another-home-subscribed";
            }
        };
    }
}
