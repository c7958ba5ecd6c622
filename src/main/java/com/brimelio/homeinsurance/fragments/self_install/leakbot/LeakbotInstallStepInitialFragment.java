/*
 * First installation screen whose wording depends on a boolean reconnect_wifi extra on the host
 * activity's intent. When the extra is true, it hides the second description block and shows the
 * reconnecting text. Otherwise it shows both blocks with the standard text. The button forwards to
 * the flow callback's onNextClick.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.adapters.callbacks.FlowManagerCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.retail.android.R;

public class LeakbotInstallStepInitialFragment extends BaseFragment {

    public static final String TAG = LeakbotInstallStepInitialFragment.class.getSimpleName();

    private FlowManagerCallback flowManagerCallback;

    @BindView(R.id.leakbot_install_step_initial_description_part_1_text)
    TextView descriptionPartOneText;
    @BindView(R.id.leakbot_install_step_initial_description_part_2)
    View descriptionPartTwo;

    public static LeakbotInstallStepInitialFragment newInstance(FlowManagerCallback flowManagerCallback) {
        LeakbotInstallStepInitialFragment fragment = new LeakbotInstallStepInitialFragment();
        fragment.flowManagerCallback = flowManagerCallback;
        return fragment;
    }

    @Override
    protected void onFragmentReady() {
        // Without an activity or intent, the layout's default texts and visibility stay as
        // inflated.
        if (getActivity() != null && getActivity().getIntent() != null) {
            // A missing extra reads as false, which gives the first-time install wording.
            boolean isReconnection = getActivity().getIntent().getBooleanExtra("reconnect_wifi", false);

            descriptionPartTwo.setVisibility(isReconnection ? View.GONE : View.VISIBLE);
            descriptionPartOneText.setText(getString(isReconnection ? R.string.leakbot_install_step_initial_body_reconnecting_one : R.string.leakbot_install_step_initial_body_one));
        }
    }

    @OnClick(R.id.leakbot_install_step_initial_button)
    void onNextClick() {
        // Needs the callback given to newInstance, the only place it is set.
        flowManagerCallback.onNextClick();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_leakbot_install_initial;
    }
}
