/*
 * Shows the success screen after a subscription purchase and reports that purchase to the server.
 * newInstance packs the price, currency and receipt into the arguments. onFragmentReady wires the
 * done button, sends those values through apiClient.putSubscription for the current home, logs an
 * analytics event and registers a rating event. A successful response adds four feature keys to
 * the data container, and an asynchronous error is recorded to Crashlytics. An exception thrown
 * while building the request passes its message to the host's fail screen.
 */
package com.brimelio.homeinsurance.fragments.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity;
import com.brimelio.homeinsurance.activities.settings.SubscriptionOfferActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscriber;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.retail.android.R;

/**
 * Subscription confirmation fragment.
 */

public class SubscriptionViewConfirmationFragment extends BaseFragment {

    public static String TAG = SubscriptionViewConfirmationFragment.class.getSimpleName();
    @BindView(R.id.done_button)
    protected TextView doneButton;

    /**
     * The three strings are read back in handlePurchase with "" as the default, so a missing or
     * null value is sent to the server as an empty string.
     */
    public static SubscriptionViewConfirmationFragment newInstance(String price, String currency, String receipt) {
        Bundle args = new Bundle();
        args.putString("price", price);
        args.putString("currency", currency);
        args.putString("receipt", receipt);
        SubscriptionViewConfirmationFragment fragment = new SubscriptionViewConfirmationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFragmentReady() {
        initButton();
        handlePurchase();
        sendAnalyticsEvent();
        inAppRatingManager.registerEvent("Boost");
    }

    private void sendAnalyticsEvent () {
        // The event is only sent when the host is a BaseActivity; with any other host the call
        // does nothing.
        if(getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).analyticsManager.sendEvent("boost_payment_success");
        }
    }

    private void initButton() {
        doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The flag is stored before the dashboard is started so it is already set when the
                // dashboard reads it. CLEAR_TOP removes the activities above an existing dashboard
                // in the task, including this purchase flow.
                new PrefsHelper(getContext()).setBoolean("should_open_fragment", true);
                Intent intent = new Intent(getActivity(), DashboardActivity.class);
                intent.putExtra("open_settings_key", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    private void handlePurchase() {
        String price = getArguments().getString("price", "");
        String currency = getArguments().getString("currency", "");
        String receipt = getArguments().getString("receipt", "");

        try {
            // Errors from the network call arrive in onError. The surrounding catch only sees
            // exceptions thrown while the request is built or subscribed, such as a failure
            // looking up the current home.
            subscriptions.add(apiClient.putSubscription(dataManager.getDataBaseManager().getCurrentHome().getId(), receipt, price, currency).subscribe(new Subscriber<Response<ResponseBody>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

                @Override
                public void onNext(Response<ResponseBody> response) {
                    // Only a successful HTTP response unlocks the features; a non-successful one
                    // leaves the data container unchanged.
                    if (response != null && response.isSuccessful()) {
                        dataManager.getDataContainer().addFeature("smartercam");
                        dataManager.getDataContainer().addFeature("extended_video_storage");
                        dataManager.getDataContainer().addFeature("activity_zones");
                        dataManager.getDataContainer().addFeature("scheduled_arming");
                    }
                }
            }));
        } catch (Exception error) {
            // The fail screen is only shown when the host is SubscriptionOfferActivity; with any
            // other host nothing is displayed.
            if(getActivity() instanceof SubscriptionOfferActivity) {
                ((SubscriptionOfferActivity) getActivity()).initFailFragment(error.getMessage());
                if (getProgressHelper() != null) {
                    getProgressHelper().hideProgress();
                }
            }
        }




    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_subscription_confirmation;
    }

}
