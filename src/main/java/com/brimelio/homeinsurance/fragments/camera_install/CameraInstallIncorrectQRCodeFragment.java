/*
 * Shows the incorrect-QR-code screen of the camera install flow. When ready, it sets the stored
 * installation_started flag to false and then wires the try-again button to the callback given to
 * newInstance. Unlike the connection-timeout screen, it logs no error event and never clears the
 * callback.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.adapters.callbacks.CameraConnectionErrorClickCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.retail.android.R;

public class CameraInstallIncorrectQRCodeFragment extends BaseFragment {

    public static final String TAG = CameraInstallIncorrectQRCodeFragment.class.getSimpleName();

    @BindView(R.id.camera_install_incorrect_qr_code_try_again_button) TextView tryAgainButton;

    /**
     * Set only by newInstance. Tapping try again calls its onClick.
     */
    private CameraConnectionErrorClickCallback cameraConnectionErrorClickCallback;

    public static CameraInstallIncorrectQRCodeFragment newInstance(CameraConnectionErrorClickCallback cameraConnectionErrorClickCallback) {
        // The Bundle is empty. It only gives the fragment a non-null argument set.
        Bundle args = new Bundle();
        CameraInstallIncorrectQRCodeFragment fragment = new CameraInstallIncorrectQRCodeFragment();
        fragment.setArguments(args);
        // Kept only in a field, so a system-recreated instance has no callback and retry does
        // nothing.
        fragment.cameraConnectionErrorClickCallback = cameraConnectionErrorClickCallback;
        return fragment;
    }

    @Override
    protected void onFragmentReady() {
        // The flag is reset before the listener exists, so the stored state is already false when
        // a retry can happen.
        resetInstallationStarted();
        initListeners();
    }

    private void resetInstallationStarted() {
        // Skipped when detached, because PrefsHelper is built from the activity.
        if (isAdded() && getActivity() != null) {
            new PrefsHelper(getActivity()).setBoolean("installation_started", false);
        }
    }

    private void initListeners() {
        // Skips retry when the callback is not set at click time.
        tryAgainButton.setOnClickListener(view -> {
            if (cameraConnectionErrorClickCallback != null) {
                cameraConnectionErrorClickCallback.onClick();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_camera_install_incorrect_qr_code;
    }
}
