/*
 * Failure step that shows up to two lines of error text and records an analytics event when ready.
 * Text can be pushed through updateErrorMessage before or after the views are bound. It is kept in
 * fields and applied whenever the views exist. The fit button hands control back to the flow
 * callback's proceed.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.adapters.callbacks.FlowManagerErrorStepCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.retail.android.R;

public class LeakbotInstallStepConnectionErrorFragment extends BaseFragment {
    public static final String TAG = LeakbotInstallStepConnectionErrorFragment.class.getSimpleName();

    /**
     * The empty default means the layout's own text stays until a non-empty message arrives.
     */
    private String firstLine = "";
    private String secondLine = "";

    @BindView(R.id.leakbot_installation_fail_first_line)
    TextView errorMessageFirstLine;
    @BindView(R.id.leakbot_installation_fail_second_line)
    TextView errorMessageSecondLine;

    private FlowManagerErrorStepCallback flowManagerCallback;

    public static LeakbotInstallStepConnectionErrorFragment newInstance(FlowManagerErrorStepCallback flowManagerCallback) {
        LeakbotInstallStepConnectionErrorFragment fragment = new LeakbotInstallStepConnectionErrorFragment();
        fragment.flowManagerCallback = flowManagerCallback;
        return fragment;
    }

    @Override
    protected void onFragmentReady() {
        updateErrorFields();
        sendAnalyticsDataEventContainsUserData("leakbot_installation_failure");
    }

    @OnClick(R.id.leakbot_install_step_connection_error_fit_button)
    void onNextClick() {
        // Requires the fragment to have been made by newInstance, the only place the callback is
        // assigned.
        flowManagerCallback.proceed();
    }

    public void updateErrorMessage(String firstLine, String secondLine) {
        this.firstLine = firstLine;
        this.secondLine = secondLine;

        updateErrorFields();
    }

    private void updateErrorFields() {
        // Each line is applied only if its view is bound and its text is non-empty, so an empty or
        // null line leaves what is already shown.
        if (errorMessageFirstLine != null && firstLine != null && !firstLine.isEmpty())
            errorMessageFirstLine.setText(firstLine);

        if (errorMessageSecondLine != null && secondLine != null && !secondLine.isEmpty())
            errorMessageSecondLine.setText(secondLine);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_leakbot_install_step_connection_error;
    }
}
