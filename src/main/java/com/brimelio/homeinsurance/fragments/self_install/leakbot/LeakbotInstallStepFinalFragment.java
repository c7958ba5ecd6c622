/*
 * Success step that logs an installation-success analytics event when ready. Its button closes the
 * current activity and opens OnboardingActivity.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.content.Intent;

import butterknife.OnClick;

import com.brimelio.homeinsurance.adapters.callbacks.FlowManagerCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;
import uk.co.elnero.retail.android.R;

public class LeakbotInstallStepFinalFragment extends BaseFragment {

    public static final String TAG = LeakbotInstallStepFinalFragment.class.getSimpleName();


    public static LeakbotInstallStepFinalFragment newInstance(FlowManagerCallback flowManagerCallback) {
        LeakbotInstallStepFinalFragment fragment = new LeakbotInstallStepFinalFragment();


        return fragment;
    }

    @Override
    protected void onFragmentReady() {
        sendAnalyticsDataEventContainsUserData("leakbot_installation_success");
    }

    @OnClick(R.id.leakbot_install_step_final_button)
    void onNextClick() {
        // getActivity is null once the fragment is detached; this check and the one in
        // reloadActivity avoid calling into a missing activity.
        if (getActivity() != null) reloadActivity();
    }

    public void reloadActivity() {
        if (getActivity() == null)
            return;

        // finish only schedules teardown, so getActivity below still returns the same activity for
        // the Intent.
        getActivity().finish();
        startActivity(new Intent(getActivity(), OnboardingActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_leakbot_install_step_final;
    }
}
