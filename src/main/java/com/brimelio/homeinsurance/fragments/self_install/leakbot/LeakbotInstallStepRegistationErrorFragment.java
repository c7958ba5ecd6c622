/*
 * Failure screen for Leakbot registration. A caller sets an error type and reason through
 * setErrorType, and refreshText maps them to the text of errorDescription. The text is redrawn in
 * onFragmentReady, onStart and onResume. onFragmentReady also sends an analytics event and a
 * Crashlytics event carrying the reason. The single button calls
 * FlowManagerErrorStepCallback.proceed so the flow manager chooses what follows.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.adapters.callbacks.FlowManagerErrorStepCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.retail.android.R;

public class LeakbotInstallStepRegistationErrorFragment extends BaseFragment {

    public static final String TAG = LeakbotInstallStepRegistationErrorFragment.class.getSimpleName();

    @BindView(R.id.leakbot_install_step_registration_error_description_part_1)
    TextView errorDescription;

    private FlowManagerErrorStepCallback flowManagerCallback;

    /**
     * With no setErrorType call the screen falls through to the generic branch of refreshText.
     */
    private LeakbotRegistrationErrorType errorType = LeakbotRegistrationErrorType.GENERIC;
    /**
     * Stays null until setErrorType runs; in the generic branch a null reason is concatenated as
     * the word null.
     */
    private String errorMessage;

    public static LeakbotInstallStepRegistationErrorFragment newInstance(FlowManagerErrorStepCallback callback) {
        LeakbotInstallStepRegistationErrorFragment fragment = new LeakbotInstallStepRegistationErrorFragment();
        fragment.flowManagerCallback = callback;
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_leakbot_install_step_registration_error;
    }

    @Override
    protected void onFragmentReady() {
        refreshText();

        sendAnalyticsDataEventContainsUserData("leakbot_installation_failure");
        // errorMessage is sent as set at this point, so setErrorType must run before the fragment
        // is ready for the event to carry the reason.
        sendDeviceInstallationErrorEventToCrashlytics("LeakbotInstallationError", errorMessage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawing here and in onStart shows a setErrorType call made after creation the next
        // time the fragment becomes visible.
        refreshText();
    }

    @Override
    public void onStart() {
        super.onStart();
        refreshText();
    }

    /**
     * Every branch writes errorDescription, so it needs the bound view and must run only while the
     * views are bound.
     */
    private void refreshText() {
        if (errorType == LeakbotRegistrationErrorType.ALREADY_ATTACHED) {
            errorDescription.setText(getString(R.string.leakbot_already_attached_error));

        } else if (errorType == LeakbotRegistrationErrorType.WRONG_ENVIRONMENT) {
            // a dev build gets the production message, any other build the staging one
            String env = "neosRetailProduction".toLowerCase().contains("dev") ? "PRODUCTION" : "STAGING";
            String errorDescString;
            if (env.equalsIgnoreCase("PRODUCTION")) {
                errorDescString = getString(R.string.leakbot_wrong_environment_production_error);
            } else {
                errorDescString = getString(R.string.leakbot_wrong_environment_staging_error);
            }

            errorDescription.setText(errorDescString);

        } else if (errorType == LeakbotRegistrationErrorType.INVALID_PHONE_NUMBER) {
            // The reason is shown as given, with no general prefix.
            errorDescription.setText(errorMessage);

        } else {
            // For example, with reason timeout the text is the general message, a space, then
            // timeout.
            String incompleteDescString = getString(R.string.leakbot_error_general_message) + " " + errorMessage;
            errorDescription.setText(incompleteDescString);
        }
    }

    /**
     * Stores the values only; the text changes at the next refreshText, in onFragmentReady,
     * onStart or onResume.
     */
    public void setErrorType(LeakbotRegistrationErrorType type, String reason) {
        errorType = type;
        errorMessage = reason;
    }

    @OnClick(R.id.leakbot_install_step_registration_error_fit_button)
    void onNextClick() {
        flowManagerCallback.proceed();
    }

    /**
     * Selects which branch of refreshText builds the text; GENERIC is the default and also covers
     * any value without its own branch.
     */
    public enum LeakbotRegistrationErrorType {
        GENERIC,
        ALREADY_ATTACHED,
        WRONG_ENVIRONMENT,
        INVALID_PHONE_NUMBER
    }
}
