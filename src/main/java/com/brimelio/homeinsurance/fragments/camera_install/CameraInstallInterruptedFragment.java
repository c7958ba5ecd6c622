/*
 * Shows the interrupted-installation screen with two choices. Try again later sets the
 * installation_started flag to false and finishes the activity. Restart sets the same flag to
 * false and asks the CameraInstallActivity host to show its unbox screen. Both buttons ignore taps
 * once the fragment is detached.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.self_install.CameraInstallActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.retail.android.R;

public class CameraInstallInterruptedFragment extends BaseFragment {

    public static final String TAG = CameraInstallInterruptedFragment.class.getSimpleName();

    /**
     * Both buttons are bound but wired only in initListeners, so they do nothing until
     * onFragmentReady runs.
     */
    @BindView(R.id.camera_install_interrupted_restart_button) CustomTextView restartInstallationButton;
    @BindView(R.id.camera_install_interrupted_later_button) CustomTextView tryAgainLaterButton;


    public static CameraInstallInterruptedFragment newInstance() {
        Bundle args = new Bundle();
        CameraInstallInterruptedFragment fragment = new CameraInstallInterruptedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFragmentReady() {
        initListeners();
    }

    private void initListeners() {
        tryAgainLaterButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (isAdded() && getActivity() != null) {
                    // The flag is written before finish, while the activity can still serve as the
                    // PrefsHelper context.
                    new PrefsHelper(getActivity()).setBoolean("installation_started", false);
                    getActivity().finish();
                }
            }
        });

        restartInstallationButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The flag is cleared before the screen changes. The cast needs the host to be a
                // CameraInstallActivity.
                if (isAdded() && getActivity() != null) {
                    new PrefsHelper(getActivity()).setBoolean("installation_started", false);
                    ((CameraInstallActivity) getActivity()).showUnboxFragment();
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_camera_install_interrupted;
    }

}
