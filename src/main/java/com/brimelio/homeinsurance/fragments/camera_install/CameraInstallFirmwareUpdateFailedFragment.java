/*
 * Shows the firmware-update-failed screen. Its cancel button first stops the firmware update
 * handlers on the host's Hualai install helper. It then tells the host to show the setup-complete
 * screen.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.self_install.CameraInstallActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.retail.android.R;

public class CameraInstallFirmwareUpdateFailedFragment extends BaseFragment {

    public static final String TAG = CameraInstallFirmwareUpdateFailedFragment.class.getSimpleName();

    /**
     * The only view this screen wires up.
     */
    @BindView(R.id.camera_install_firmware_update_failed_cancel_button) CustomTextView cancelButton;

    public static CameraInstallFirmwareUpdateFailedFragment newInstance() {
        Bundle args = new Bundle();
        CameraInstallFirmwareUpdateFailedFragment fragment = new CameraInstallFirmwareUpdateFailedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFragmentReady() {
        initListeners();
    }

    private void initListeners() {
        // The listener sends taps to onSingleClick, not onClick.
        cancelButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Does nothing once the fragment is detached. The handlers are stopped before the
                // screen changes, and both calls need the host to be a CameraInstallActivity.
                if (isAdded() && getActivity() != null) {
                    ((CameraInstallActivity) getActivity()).getHualaiInstallHelper().stopFirmwareUpdateHandlers();
                    ((CameraInstallActivity) getActivity()).showSetupCompleteFragment();
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_camera_install_firmware_update_failed;
    }
}
