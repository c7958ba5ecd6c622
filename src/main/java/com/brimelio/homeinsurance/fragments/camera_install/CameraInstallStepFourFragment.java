/*
 * Shows a waiting screen of the camera install. Once ready, it starts the install helper's
 * connection progress timer and then requests the binding result. Two links let the user jump to
 * the connection-timeout or incorrect-QR-code screens of CameraInstallActivity.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.self_install.CameraInstallActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.retail.android.R;

public class CameraInstallStepFourFragment extends BaseFragment {

    public static final String TAG = CameraInstallStepFourFragment.class.getSimpleName();

    @BindView(R.id.camera_install_step_four_rescan) TextView rescanButton;
    @BindView(R.id.camera_install_step_four_qr_code_incorrect) TextView qrCodeIncorrectText;

    public CameraInstallStepFourFragment() {

    }

    public static CameraInstallStepFourFragment newInstance() {

        Bundle arguments = new Bundle();
        CameraInstallStepFourFragment fragment = new CameraInstallStepFourFragment();
        fragment.setArguments(arguments);
        return fragment;

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_camera_install_step_four;
    }

    @Override
    protected void onFragmentReady() {

        // Listeners are attached before the helper calls, so both links respond while the binding
        // result is pending.
        initListeners();

        // Only getActivity is checked here, not isAdded, and both helper calls assume the host is
        // CameraInstallActivity.
        if (getActivity() != null) {

            ((CameraInstallActivity) getActivity()).getHualaiInstallHelper().initConnectionProgressTimer();
            ((CameraInstallActivity) getActivity()).getHualaiInstallHelper().getBindingResult();

        }

    }

    private void initListeners() {

        // Rescanning goes through the connection-timeout screen rather than straight back to
        // scanning.
        rescanButton.setOnClickListener(v -> {
            if (isAdded() && getActivity() != null) {
                ((CameraInstallActivity) getActivity()).showCameraInstallConnectionTimeoutFragment();
            }
        });

        qrCodeIncorrectText.setOnClickListener(v -> {
            if (isAdded() && getActivity() != null) {
                ((CameraInstallActivity) getActivity()).showCameraInstallIncorrectQRCodeFragment();
            }
        });

    }
}
