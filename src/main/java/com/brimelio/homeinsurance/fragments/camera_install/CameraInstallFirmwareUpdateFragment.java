/*
 * Shows the firmware update screen and reacts to FirmwareUpdateListener callbacks. A success
 * result shows the update-complete screen, and a failure result shows the update-failed screen.
 * The close button finishes the hosting activity.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import butterknife.OnClick;

import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.helpers.hualai.FirmwareUpdateListener;

import uk.co.elnero.retail.android.R;

/**
 * Handles firmware updates within the Application
 */
public class CameraInstallFirmwareUpdateFragment extends BaseFragment implements FirmwareUpdateListener {

    public static final String TAG = CameraInstallFirmwareUpdateFragment.class.getSimpleName();

    public static CameraInstallFirmwareUpdateFragment newInstance() {
        // Unlike the other fragments here, this one sets no arguments Bundle.
        return new CameraInstallFirmwareUpdateFragment();
    }

    @Override
    protected void onFragmentReady() {
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_camera_install_firmware_update;
    }

    @OnClick(R.id.close_screen_button)
    public void closeScreenOnClick() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onStartUpdateClicked() {}

    @Override
    public void onLatestFirmwareVersionReceived(String version) {}

    @Override
    public void onFirmwareUpdateSuccess() {
        // Each result builds a new fragment and passes its TAG and true to
        // BaseFragment.showFragment.
        showFragment(CameraFirmwareUpdateCompleteFragment.newInstance(), CameraFirmwareUpdateCompleteFragment.TAG, true);
    }

    @Override
    public void onFirmwareUpdateFailed() {
        showFragment(CameraInstallFirmwareUpdateFailedFragment.newInstance(), CameraInstallFirmwareUpdateFailedFragment.TAG, true);
    }
}
