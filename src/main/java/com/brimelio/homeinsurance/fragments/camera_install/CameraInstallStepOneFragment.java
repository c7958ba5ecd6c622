/*
 * Shows the opening screen of the camera install, whose one start button asks
 * CameraInstallActivity to show step two. The button is bound from
 * fragment_camera_install_step_one, and its listener is set in onFragmentReady.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.self_install.CameraInstallActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.retail.android.R;

public class CameraInstallStepOneFragment extends BaseFragment {
    public static final String TAG = CameraInstallStepOneFragment.class.getSimpleName();

    @BindView(R.id.leakbot_install_step_one_ready_to_connect_button) TextView startButton;

    public CameraInstallStepOneFragment() {

    }

    /**
     * No arguments are needed, and the empty Bundle keeps getArguments non-null.
     */
    public static CameraInstallStepOneFragment newInstance() {

        Bundle arguments = new Bundle();
        CameraInstallStepOneFragment fragment = new CameraInstallStepOneFragment();
        fragment.setArguments(arguments);
        return fragment;

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_camera_install_step_one;
    }

    @Override
    protected void onFragmentReady() {
        initListeners();
    }

    private void initListeners() {
        startButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Clicks after detachment are ignored, so the cast runs only while an activity is
                // attached.
                if (isAdded() && getActivity() != null) {
                    ((CameraInstallActivity) getActivity()).showStepTwo();
                }

            }
        });

    }
}
