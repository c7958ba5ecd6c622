/*
 * Status screen shown while the Leakbot is being registered. onFragmentReady writes the
 * registering status into hubLog, and the screen has no button of its own.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.adapters.callbacks.FlowManagerCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.retail.android.R;

public class LeakbotInstallStepTwoConnectingFragment extends BaseFragment {

    public static final String TAG = LeakbotInstallStepInitialFragment.class.getSimpleName();

    @BindView(R.id.leakbot_step_connection_log)
    TextView hubLog;

    /**
     * The callback is not stored; the screen is not wired to anything that advances the flow.
     */
    public static LeakbotInstallStepTwoConnectingFragment newInstance(FlowManagerCallback callback) {
        LeakbotInstallStepTwoConnectingFragment fragment = new LeakbotInstallStepTwoConnectingFragment();

        return fragment;
    }

    @Override
    protected int getLayout() {
        // Uses the connecting layout, whose resource name says step one although the class says
        // step two.
        return R.layout.fragment_leakbot_install_step_one_connecting;
    }

    @Override
    protected void onFragmentReady() {
        // The status text is set once, when the fragment is ready.
        hubLog.setText(getString(R.string.leakbot_install_step_two_body_one_connect_status_registering));
    }
}
