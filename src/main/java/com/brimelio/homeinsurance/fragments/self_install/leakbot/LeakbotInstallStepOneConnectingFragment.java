/*
 * Connecting step that, once ready, writes the initial status string into the log TextView. It
 * then calls connectToLeakbot on the callback given to newInstance.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.adapters.callbacks.FlowManagerCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.retail.android.R;

public class LeakbotInstallStepOneConnectingFragment extends BaseFragment {

    public static final String TAG = LeakbotInstallStepInitialFragment.class.getSimpleName();

    @BindView(R.id.leakbot_step_connection_log)
    TextView hubLog;

    private LeakbotConnectCallback leakbotConnectCallback;

    public static LeakbotInstallStepOneConnectingFragment newInstance(FlowManagerCallback flowManagerCallback, LeakbotConnectCallback leakbotConnectCallback) {
        LeakbotInstallStepOneConnectingFragment fragment = new LeakbotInstallStepOneConnectingFragment();

        fragment.leakbotConnectCallback = leakbotConnectCallback;

        return fragment;
    }

    @Override
    protected void onFragmentReady() {
        // The text is set before the connection starts, so the initial status is in place before
        // the callback runs.
        hubLog.setText(getString(R.string.leakbot_install_step_one_body_one_connect_status_initial));
        // Runs on every onFragmentReady call, and throws NullPointerException if the fragment was
        // not created through newInstance.
        leakbotConnectCallback.connectToLeakbot();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_leakbot_install_step_one_connecting;
    }
}
