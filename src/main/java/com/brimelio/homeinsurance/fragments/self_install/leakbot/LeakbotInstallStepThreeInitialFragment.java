/*
 * Introduction to step three, with a single button and no bound fields. The click passes through
 * to FlowManagerCallback.onNextClick, which moves the flow on.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import butterknife.OnClick;

import com.brimelio.homeinsurance.adapters.callbacks.FlowManagerCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.retail.android.R;

public class LeakbotInstallStepThreeInitialFragment extends BaseFragment {

    public static final String TAG = LeakbotInstallStepThreeInitialFragment.class.getSimpleName();

    private FlowManagerCallback flowManagerCallback;

    /**
     * The callback lives only in the field set here, so the fragment must be built through this
     * factory.
     */
    public static LeakbotInstallStepThreeInitialFragment newInstance(FlowManagerCallback callback) {
        LeakbotInstallStepThreeInitialFragment fragment = new LeakbotInstallStepThreeInitialFragment();
        fragment.flowManagerCallback = callback;
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_leakbot_install_step_three_initial;
    }

    /**
     * Nothing to prepare; the layout is static.
     */
    @Override
    protected void onFragmentReady() {

    }

    /**
     * Advances the flow; fails if flowManagerCallback was never set.
     */
    @OnClick(R.id.leakbot_install_step_three_fit_button)
    void onNextClick() {
        flowManagerCallback.onNextClick();
    }
}
