/*
 * Fragment that shows one policy's details, its documents and support and claim buttons, or an
 * error panel when there is no connection or no policy. onFragmentReady resets the views to the
 * main layout, creates a new InsuranceNeosViewModel with this fragment as its callback, subscribes
 * to internet state, and asks the view model to load data only when online. Results come back
 * through the callback methods setViewField, onDownloadError and onNoPolicyFound, and each of them
 * hides the progress bar. When connectivity returns, the observer calls onFragmentReady again,
 * which repeats the whole sequence with a fresh view model.
 */
package com.brimelio.homeinsurance.fragments.insurance;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brimelio.homeinsurance.adapters.PolicyListAdapter;
import com.brimelio.homeinsurance.callbacks.NeosInsuranceFragmentCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.viewmodels.insurance.InsuranceNeosViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Subscription;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_data.backend.models.InsuranceDataResponse;
import uk.co.elnero.android.core_data.helpers.NetworkConnectionHelper;
import uk.co.elnero.retail.android.R;

public class NeosInsuranceFragment extends BaseFragment implements NeosInsuranceFragmentCallback {

    @BindView(R.id.policy_number_value)
    CustomTextView policyNumberValue;
    @BindView(R.id.valid_until_value)
    CustomTextView validUntilValue;
    @BindView(R.id.monthly_premium_value)
    CustomTextView monthlyPremiumValue;
    @BindView(R.id.cover_type_value)
    CustomTextView coverTypeValue;
    @BindView(R.id.additional_services_value)
    CustomTextView additionalServicesValue;
    @BindView(R.id.document_policy_list)
    RecyclerView policyList;
    @BindView(R.id.insurace_support_button)
    CustomTextView insuranceSupportButton;
    @BindView(R.id.insurace_claim_buttom)
    CustomTextView insuranceClaimButton;
    @BindView(R.id.insurance_error_view)
    FrameLayout errorContainer;
    @BindView(R.id.neos_insurance_main_scroll_view)
    NestedScrollView mainView;
    @BindView(R.id.valid_until_label)
    CustomTextView validUntilLabel;
    @BindView(R.id.error_view_image)
    ImageView errorViewImage;
    @BindView(R.id.error_view_title)
    CustomTextView errorViewTitle;
    @BindView(R.id.error_view_description)
    CustomTextView errorViewDescritpion;
    @BindView(R.id.neos_insurance_fragment_event_progress_bar)
    FrameLayout progressBar;

    /**
     * Replaced on every onFragmentReady call; onDestroy unsubscribes only the instance held at
     * that moment.
     */
    InsuranceNeosViewModel viewModel;

    /**
     * Kept so the next initInternetChangeObserver call can release the previous observer before it
     * subscribes again.
     */
    private Subscription internetConnectionSubscription;

    public static NeosInsuranceFragment newInstance() {

        Bundle args = new Bundle();

        NeosInsuranceFragment fragment = new NeosInsuranceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_insurance_neos;
    }

    @Override
    protected void onFragmentReady() {
        // The main view is restored first, because an earlier offline or no-policy result may have
        // hidden it and shown the error panel.
        mainView.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);

        // The lambda lets the view model start activities through this fragment.
        viewModel = new InsuranceNeosViewModel(getContext(), dataManager, apiClient, this, intent -> startActivity(intent));

        // Runs on every call of onFragmentReady; the previous reconnect subscription is released
        // before a new one is added to subscriptions.
        initInternetChangeObserver();

        // When offline, the request is skipped and the no-connection panel is shown; the observer
        // subscribed above reruns this method once the device is connected.
        if (NetworkConnectionHelper.checkForInternetConnection(getContext())) {
            setLocalProgressBarVisible(true);
            viewModel.updateViewData();
        } else onDownloadError();

    }

    @Override
    public void onDestroy() {
        viewModel.unsubscribe();
        super.onDestroy();
    }

    /**
     * Set info with data from response
     *
     * @param insuranceDataResponse policy data to show
     */
    @Override
    public void setViewField(InsuranceDataResponse insuranceDataResponse) {
        // The raw end-date text is shown here even if the expiry check below cannot parse it.
        policyNumberValue.setText(insuranceDataResponse.getReferenceNumber());
        validUntilValue.setText(insuranceDataResponse.getEndDateOfCurrentPolicy());
        monthlyPremiumValue.setText(viewModel.getCurrencyString(insuranceDataResponse.getTotalPrice()));
        coverTypeValue.setText(insuranceDataResponse.getCoverType());
        additionalServicesValue.setText(viewModel.getAdditionalServicesString(insuranceDataResponse));
        // The adapter receives the same activity launcher as the view model, so document intents
        // start from this fragment.
        policyList.setAdapter(new PolicyListAdapter(insuranceDataResponse.getPolicyDocuments(), intent -> startActivity(intent)));

        policyList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        policyList.getAdapter().notifyDataSetChanged();
        setLocalProgressBarVisible(false);

        // The click listeners are set again each time data arrives, replacing the previous ones.
        insuranceSupportButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                viewModel.onInsurranceSupportButtonClick();
            }
        });

        insuranceClaimButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                viewModel.onClaimButtonClick();
            }
        });

        // The date is parsed as yyyy-MM-dd in the default time zone, which means midnight at the
        // start of that day. From then on, including any time on the end day itself, the label
        // shows the expired text and both label and value turn red.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date endDate;
        try {
            endDate = format.parse(insuranceDataResponse.getEndDateOfCurrentPolicy());
            if (new Date().after(endDate)) {
                validUntilLabel.setText(this.getString(R.string.insurance_details_expired_on_label));
                validUntilLabel.setTextColor(Color.RED);
                validUntilValue.setTextColor(Color.RED);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDownloadError() {
        setLocalProgressBarVisible(false);
        mainView.setVisibility(View.GONE);
        showNoConnectionView();
    }

    @Override
    public void onNoPolicyFound() {
        setLocalProgressBarVisible(false);
        mainView.setVisibility(View.GONE);
        showNoPolicyFoundView();
    }

    private void initInternetChangeObserver(){
        if (internetConnectionSubscription != null) {
            internetConnectionSubscription.unsubscribe();
        }
        // Every true emission reruns onFragmentReady; false emissions are ignored, and errors are
        // only printed.
        Subscription internetConnectionObservable = servicesStateManager.getInternetStateChangeObservable().subscribe(isConnected -> {
            if (isConnected) {
               onFragmentReady();
            }
        }, Throwable::printStackTrace);
        internetConnectionSubscription = internetConnectionObservable;
        // Also added to the shared subscriptions so it is released with them; the field is what
        // allows a rerun to drop the old observer first.
        subscriptions.add(internetConnectionObservable);
    }


    private void showNoConnectionView() {
        // This view and showNoPolicyFoundView share one panel, so each method sets the image and
        // title visibility explicitly. Otherwise a no-policy result would leave the no-internet
        // image and title showing.
        errorViewImage.setVisibility(View.VISIBLE);
        errorViewTitle.setText(getString(R.string.no_internet_title));
        errorViewTitle.setVisibility(View.VISIBLE);
        errorViewDescritpion.setText(getString(R.string.no_internet_description));
        errorContainer.setVisibility(View.VISIBLE);
    }

    private void showNoPolicyFoundView(){
        // Only the description stays visible for the no-policy case.
        errorViewImage.setVisibility(View.GONE);
        errorViewTitle.setVisibility(View.GONE);
        errorViewDescritpion.setText(getString(R.string.insurance_no_policy_found_description));
        errorContainer.setVisibility(View.VISIBLE);
    }

    /**
     * set visible local progress bar
     *
     * @param visible boolean
     */
    private void setLocalProgressBarVisible(Boolean visible) {
        // A Boolean is unboxed here, so visible must not be null.
        progressBar.setVisibility(visible
                ? View.VISIBLE
                : View.GONE);
    }
}
