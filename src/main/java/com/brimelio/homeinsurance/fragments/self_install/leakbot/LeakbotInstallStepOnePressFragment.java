/*
 * Install step that plays the button-press animation and waits for the user to continue.
 * onFragmentReady loads the animation, and the click handler hands control back to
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

public class LeakbotInstallStepOnePressFragment extends BaseFragment {

    public static final String TAG = LeakbotInstallStepInitialFragment.class.getSimpleName();

    private FlowManagerCallback flowManagerCallback;

    @BindView(R.id.leakbot_install_step_one_press_gif)
    ImageView pressGif;

    /**
     * The callback is kept in a field, not in arguments; onNextClick relies on it being set here.
     */
    public static LeakbotInstallStepOnePressFragment newInstance(FlowManagerCallback callback) {
        LeakbotInstallStepOnePressFragment fragment = new LeakbotInstallStepOnePressFragment();
        fragment.flowManagerCallback = callback;
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_leakbot_install_step_one_press;
    }

    @Override
    protected void onFragmentReady() {
        initInstructionGif();
    }

    /**
     * Glide.with(this) ties the load to this fragment's lifecycle, so the request is paused or
     * cleared along with the fragment; the raw resource is decoded into pressGif.
     */
    private void initInstructionGif() {
        Glide.with(this)
                .load(R.raw.button_press)
                .into(pressGif);
    }

    /**
     * The button ID matches step one's; the binding looks it up in this fragment's own layout.
     */
    @OnClick(R.id.leakbot_install_step_one_ready_to_connect_button)
    void onNextClick() {
        flowManagerCallback.onNextClick();
    }
}
