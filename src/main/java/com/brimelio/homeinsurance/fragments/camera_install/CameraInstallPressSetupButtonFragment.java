/*
 * Shows the press-setup-button screen of the camera install, where a single button moves the
 * hosting CameraInstallActivity on to the QR code scanning step. The listener is attached in
 * onFragmentReady, after BaseFragment has bound readyToConnectButton.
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

public class CameraInstallPressSetupButtonFragment extends BaseFragment {
    public static final String TAG = CameraInstallPressSetupButtonFragment.class.getSimpleName();

    @BindView(R.id.camera_install_press_setup_button) TextView readyToConnectButton;

    public CameraInstallPressSetupButtonFragment() {

    }

    /**
     * The arguments Bundle stays empty because this screen needs no input.
     */
    public static CameraInstallPressSetupButtonFragment newInstance() {

        Bundle arguments = new Bundle();
        CameraInstallPressSetupButtonFragment fragment = new CameraInstallPressSetupButtonFragment();
        fragment.setArguments(arguments);
        return fragment;

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_camera_install_press_setup_button;
    }

    @Override
    protected void onFragmentReady() {
        initListeners();
    }

    private void initListeners() {
        readyToConnectButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Drops clicks that arrive after the fragment is detached; the cast throws
                // ClassCastException if the host is not a CameraInstallActivity.
                if (isAdded() && getActivity() != null) {

                    ((CameraInstallActivity) getActivity()).showScanQrCodeStep();

                }

            }
        });
    }
}
