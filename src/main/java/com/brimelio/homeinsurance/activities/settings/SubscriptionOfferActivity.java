/*
 * Runs the subscription offer flow by swapping one fragment at a time in a single container: the
 * purchase screen, a confirmation screen, a failure screen or a web page. Each init method
 * replaces the fragment and then records its tag in currentFragmentTag. Both the toolbar
 * navigation click and the system back press go through handleBackNavigation, which reads that
 * tag. From the confirmation, failure or web screen, back returns to the purchase screen; from the
 * purchase screen it closes the activity.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.os.Bundle;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.fragments.subscription.SubscriptionViewConfirmationFragment;
import com.brimelio.homeinsurance.fragments.subscription.SubscriptionViewFailFragment;
import com.brimelio.homeinsurance.fragments.subscription.SubscriptionViewPurchaseFragment;
import com.brimelio.homeinsurance.fragments.web.WebViewFragment;

import uk.co.elnero.retail.android.R;

public class SubscriptionOfferActivity extends BaseActivity {

	public static String TAG = SubscriptionOfferActivity.class.getSimpleName();

	/**
	 * Tag of the fragment last shown through one of the init methods; handleBackNavigation calls
	 * equals on it, so it must be set, as onActivityReady does via initInfoFragment, before back
	 * handling runs.
	 */
	private String currentFragmentTag;

	@Override
	protected void onActivityReady(Bundle savedInstanceState) {
		setToolbarTitle(getString(R.string.smarter_cam_title));
		updateActionBar();
		initInfoFragment();
	}

	@Override
	protected int getFragmentContainerId() {
		// The container id comes from the io.intercom library's R class, not the app's own R, so
		// the inflated activity_subscription_view layout must hold a view with that id.
		return io.intercom.android.R.id.fragment_container;
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_subscription_view;
	}

	@Override
	public void onBackPressed() {
		handleBackNavigation();
	}

	private void handleBackNavigation() {
		// Any tag other than these three, in practice the purchase screen's, finishes the
		// activity; for example, back on the failure screen shows the purchase screen again, and a
		// second back closes the activity.
		if (currentFragmentTag.equals(SubscriptionViewConfirmationFragment.TAG) || currentFragmentTag.equals(SubscriptionViewFailFragment.TAG)|| currentFragmentTag.equals(WebViewFragment.TAG)) {
			initInfoFragment();
		} else {
			finish();
		}
	}

	private void updateActionBar() {
		if (toolbar != null){
			// The toolbar's navigation icon follows the same back rule as the hardware button
			// instead of simply closing the activity.
			toolbar.setNavigationOnClickListener(v->handleBackNavigation());
		}
	}

	public void initInfoFragment() {
		replaceFragment(SubscriptionViewPurchaseFragment.newInstance(), SubscriptionViewPurchaseFragment.TAG, false);
		// The tag is recorded after the replace so that the next back press sees the screen now on
		// display.
		currentFragmentTag = SubscriptionViewPurchaseFragment.TAG;
	}

	public void initDoneFragment(String content, String price, String policyNumber) {
		replaceFragment(SubscriptionViewConfirmationFragment.newInstance(content, price, policyNumber), SubscriptionViewConfirmationFragment.TAG, false);
		currentFragmentTag = SubscriptionViewConfirmationFragment.TAG;
	}

	public void initFailFragment(String content) {
		replaceFragment(SubscriptionViewFailFragment.newInstance(content), SubscriptionViewFailFragment.TAG, false);
		currentFragmentTag = SubscriptionViewFailFragment.TAG;
	}

	public void initWebFragment(String url) {
		replaceFragment(WebViewFragment.newInstance(url), WebViewFragment.TAG, false);
		currentFragmentTag = WebViewFragment.TAG;
	}
}
