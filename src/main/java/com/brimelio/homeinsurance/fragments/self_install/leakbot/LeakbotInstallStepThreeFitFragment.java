/*
 * Install step showing how to fit the device to a pipe. onFragmentReady loads the fitting
 * animation into fittingGif, and the button click passes control to
 * FlowManagerCallback.onNextClick.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.adapters.callbacks.FlowManagerCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.bumptech.glide.Glide;

import uk.co.elnero.retail.android.R;

public class LeakbotInstallStepThreeFitFragment extends BaseFragment {

    public static final String TAG = LeakbotInstallStepThreeFitFragment.class.getSimpleName();

    private FlowManagerCallback flowManagerCallback;

    @BindView(R.id.leakbot_install_step_three_fitting_gif)
    ImageView fittingGif;

    /**
     * The callback is stored directly on the field; onNextClick assumes this factory was used.
     */
    public static LeakbotInstallStepThreeFitFragment newInstance(FlowManagerCallback callback) {
        LeakbotInstallStepThreeFitFragment fragment = new LeakbotInstallStepThreeFitFragment();
        fragment.flowManagerCallback = callback;
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_leakbot_install_step_three_fitting;
    }

    @Override
    protected void onFragmentReady() {
        // The request is tied to this fragment's lifecycle, so Glide stops it when the fragment
        // goes away; fittingGif must already be bound.
        Glide.with(this)
                .load(R.raw.fit_to_pipe)
                .into(fittingGif);
    }

    /**
     * The only way forward from this step.
     */
    @OnClick(R.id.leakbot_install_step_three_fitting_button)
    void onNextClick() {
        flowManagerCallback.onNextClick();
    }
}
