/*
 * Shows an end-of-trial reminder with the subscription price, and lets the user dismiss it or open
 * the subscription offer screen. When the activity is ready it creates a BillingManager with this
 * activity as its price callback, and it sets a preference flag. The price appears only when the
 * billing manager calls setSubscriptionPrice, which passes it through setPrice into the bound
 * TextView. The billing-client callback and the response callback are left empty.
 */
package com.brimelio.homeinsurance.activities.dashboards;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.Constants;
import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.settings.SubscriptionOfferActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.android.feature_subscription.billing.BillingManager;
import uk.co.elnero.android.feature_subscription.billing.SubscriptionPriceInterface;
import uk.co.elnero.retail.android.R;

public class FinishTrialReminderActivity extends BaseActivity implements SubscriptionPriceInterface {

    public static String TAG = FinishTrialReminderActivity.class.getSimpleName();

    @BindView(R.id.boost_trial_remember_price) TextView priceText;

    private BillingManager billingManager;

    @Override protected int getLayout() {
        return R.layout.activity_trial_reminder;
    }

    @Override protected void onActivityReady(Bundle savedInstanceState) {
        // Passing this activity as the last argument registers it as the
        // SubscriptionPriceInterface, so the price comes back later through setSubscriptionPrice
        // and is not returned here.
        billingManager = new BillingManager(this, this, Constants.getSubscriptionItem(this), this);

        PrefsHelper prefsHelper = new PrefsHelper(this);
        // The flag under this key is set every time the screen opens, not when a button is
        // pressed.
        prefsHelper.setBoolean("trial_subscription_ad_on_dashboard", true);

    }

    @OnClick void onNotNowClickButton() {
        finish();
    }

    @OnClick void onGetBoostClick() {
        startActivity(new Intent(this, SubscriptionOfferActivity.class));
    }

    private void setPrice(String price) {
        // String.format puts the price into the boost_trial_price pattern, so the price shows only
        // if that resource has a string placeholder. For example, a pattern "Then %s a month" with
        // "£2.99" becomes "Then £2.99 a month".
        priceText.setText(String.format(getString(R.string.boost_trial_price), price));
    }


    @Override public void onBillingClientReady(BillingClient billingClient) {

    }

    @Override public void getResponseCode(BillingResult billingResult, List<Purchase> list) {

    }

    /**
     * Callback from BillingManager. It hands the already formatted price string to setPrice
     * unchanged.
     */
    @Override public void setSubscriptionPrice(String formattedPrice) {
        setPrice(formattedPrice);
    }
}
