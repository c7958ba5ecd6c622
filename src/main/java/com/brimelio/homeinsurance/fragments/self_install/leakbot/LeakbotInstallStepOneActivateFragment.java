/*
 * Activation step that plays the activate_battery raw resource into an ImageView through Glide. It
 * advances the flow when the ready-to-connect button is tapped.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.adapters.callbacks.FlowManagerCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.bumptech.glide.Glide;

import uk.co.elnero.retail.android.R;

public class LeakbotInstallStepOneActivateFragment extends BaseFragment {

    public static final String TAG = LeakbotInstallStepOneActivateFragment.class.getSimpleName();

    @BindView(R.id.leakbot_install_step_one_activate_gif)
    ImageView activateGif;

    private FlowManagerCallback flowManagerCallback;

    /**
     * A fragment created without this factory has no callback.
     */
    public static LeakbotInstallStepOneActivateFragment newInstance(FlowManagerCallback flowManagerCallback) {
        LeakbotInstallStepOneActivateFragment fragment = new LeakbotInstallStepOneActivateFragment();
        fragment.flowManagerCallback = flowManagerCallback;
        return fragment;
    }

    @Override
    protected void onFragmentReady() {
        // Glide.with(this) ties the load to this fragment's lifecycle, so the load is paused or
        // cleared along with the fragment.
        Glide.with(this).load(R.raw.activate_battery).into(activateGif);
    }

    @OnClick(R.id.leakbot_install_step_one_ready_to_connect_button)
    void onNextClick() {
        // Depends on newInstance having supplied the callback.
        flowManagerCallback.onNextClick();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_leakbot_install_step_one_activate;
    }

}
