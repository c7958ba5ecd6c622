/*
 * Shows the user's subscription details. The title and the visibility of a billing-date
 * explanation are set from tenantManager. Two link texts open the privacy policy and terms
 * documents through LinkHelper. The next billing date is loaded asynchronously from apiClient. The
 * price arrives through setSubscriptionPrice from the SubscriptionPriceInterface contract, while
 * the other two billing callbacks do nothing here. Back, from the toolbar or the system, simply
 * finishes the activity.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.helpers.DateHelper;
import com.brimelio.homeinsurance.helpers.LinkHelper;
import com.brimelio.homeinsurance.models.Subscription;
import com.brimelio.homeinsurance.models.SubscriptionsList;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Date;
import java.util.List;

import rx.Subscriber;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.feature_subscription.billing.SubscriptionPriceInterface;
import uk.co.elnero.retail.android.R;

public class SubscriptionsInfoActivity extends BaseActivity implements SubscriptionPriceInterface {

	public static final String TAG = SubscriptionsInfoActivity.class.getSimpleName();

	/**
	 * Fixed addresses opened by the two link texts wired in initPolicyLinks.
	 */
	private static final String PRIVACY_POLICY_URL = "https://insurer.example/privacy-policy/";
	private static final String THERMS_AND_CONDITIONS_URL = "https://insurer.example/terms-and-conditions.pdf";

	/**
	 * These view fields are package-private so the generated SubscriptionsInfoActivity_ViewBinding
	 * in the same package can assign and clear them.
	 */
	@BindView(R.id.subscription_manage_price_text)
	TextView priceText;
	@BindView(R.id.subscription_manage_privacy_policy_text_piece)
	CustomTextView privacyPolicyLinkText;
	@BindView(R.id.subscription_manage_therms_of_use_text_piece)
	CustomTextView thermsOfUseLinkText;
	@BindView(R.id.subscription_billing_end_text)
	CustomTextView billingEndText;
	@BindView(R.id.subscription_date_explanation)
	CustomTextView subscriptionDateExplanation;


	@Override
	protected void onActivityReady(Bundle savedInstanceState) {
		initToolbar();
		initPolicyLinks();
		initSubscriptionInfo();
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_subscriptions_info;
	}

	private void initToolbar() {
		setToolbarTitle(getString(R.string.settings_subscription_manage_subscription));
		updateActionBar();
		// The visibility constant is taken as-is from tenantManager, so each tenant decides
		// whether the billing-date explanation shows.
		subscriptionDateExplanation.setVisibility(tenantManager.getVisibilityForBillingDateExplanation());
	}

	private void initSubscriptionInfo() {
		// The returned subscription is kept in the inherited subscriptions collection, so the
		// request's lifetime is tied to how BaseActivity manages that collection.
		subscriptions.add(apiClient.getSubscriptionInformation().subscribe(new Subscriber<SubscriptionsList>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// On failure the error is printed and recorded to Crashlytics, and the billing
				// text falls back to the default placeholder so the screen is not left without a
				// date.
				e.printStackTrace();
				FirebaseCrashlytics.getInstance().recordException(e);
				showUnknownSubscriptionEnd();
			}

			@Override
			public void onNext(SubscriptionsList subscriptionsList) {
				// Only the last subscription in the list is used; with three entries, index 2
				// supplies the expiry date, and an empty list shows the placeholder.
				if (subscriptionsList.getSubscriptions().size() > 0) {
					Subscription subscription = subscriptionsList.getSubscriptions().get(subscriptionsList.getSubscriptions().size() - 1);
					showSubscriptionEndTo(subscription.getExpiresAt());
				} else {
					showUnknownSubscriptionEnd();
				}
			}
		}));
	}

	private void showUnknownSubscriptionEnd() {
		// The same billing-date format string is used as for a known date, filled with the generic
		// default value string.
		billingEndText.setText(getString(R.string.settings_subscription_next_billing_date, getString(R.string.about_settings_default_value)));
	}

	private void showSubscriptionEndTo(String date) {
		// The expiry string is parsed as ISO 8601 and then shown in day-month-year form inside the
		// billing-date text.
		Date expires = DateHelper.dateFromStringISO8601(date);
		billingEndText.setText(getString(R.string.settings_subscription_next_billing_date, DateHelper.formatDateStringDMY(expires)));
	}

	private void updateActionBar() {
		if (toolbar != null) {
			toolbar.setNavigationOnClickListener(v -> handleBackNavigation());
		}
	}

	@Override
	public void onBackPressed() {
		handleBackNavigation();
	}

	private void handleBackNavigation() {
		finish();
	}

	private void setPriceText(String returnedValue) {
		// The price string arrives already formatted and is inserted as-is into the
		// subscription_about_price resource.
		priceText.setText(String.format(getString(R.string.subscription_about_price), returnedValue));
	}

	/**
	 * Billing client callbacks from the interface take no action here; this screen only uses the
	 * price delivered through setSubscriptionPrice.
	 */
	@Override
	public void getResponseCode(BillingResult billingResult, List<Purchase> list) {

	}

	@Override
	public void onBillingClientReady(BillingClient billingClient) {

	}

	@Override
	public void setSubscriptionPrice(String price) {
		setPriceText(price);
	}

	private void initPolicyLinks() {
		privacyPolicyLinkText.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View view) {
				LinkHelper.openLink(SubscriptionsInfoActivity.this, PRIVACY_POLICY_URL);
			}
		});
		thermsOfUseLinkText.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View view) {
				LinkHelper.openLink(SubscriptionsInfoActivity.this, THERMS_AND_CONDITIONS_URL);
			}
		});
	}
}
