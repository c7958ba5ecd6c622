/*
 * Shows the connection-timeout screen of the camera install flow. When the fragment is ready it
 * first sets the stored installation_started flag to false. It then wires the try-again button to
 * the callback given to newInstance. It also logs an installation error event, but only when the
 * host is a BaseActivity. The callback is held in a field rather than in the arguments Bundle, and
 * onDestroy drops it.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.adapters.callbacks.CameraConnectionErrorClickCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.retail.android.R;

public class CameraInstallConnectionTimeoutFragment extends BaseFragment {

    public static final String TAG = CameraInstallConnectionTimeoutFragment.class.getSimpleName();
    @BindView(R.id.camera_install_connection_timeout_try_again_button) TextView tryAgainButton;

    /**
     * Set only by newInstance. A tap on try again forwards to its onClick.
     */
    private CameraConnectionErrorClickCallback cameraConnectionErrorClickCallback;

    public static CameraInstallConnectionTimeoutFragment newInstance(CameraConnectionErrorClickCallback cameraConnectionErrorClickCallback) {
        // The Bundle holds no values, but setArguments still gives the fragment an argument set.
        Bundle args = new Bundle();
        CameraInstallConnectionTimeoutFragment fragment = new CameraInstallConnectionTimeoutFragment();
        fragment.setArguments(args);
        fragment.cameraConnectionErrorClickCallback = cameraConnectionErrorClickCallback;
        return fragment;
    }

    @Override
    protected void onFragmentReady() {
        // Runs before the listener is wired, so the flag is already false by the time a retry can
        // be tapped.
        resetInstallationStarted();
        initListeners();

        // Any other kind of host skips the log call, so the cast below cannot fail.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).logDeviceInstallationErrorEvent("CameraInstallationError", "Camera connection timeout");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dropping the callback here releases its owner once the fragment itself is finished,
        // so a view rebuilt from the back stack still has it.
        if (cameraConnectionErrorClickCallback != null) {
            cameraConnectionErrorClickCallback = null;
        }
    }

    private void resetInstallationStarted() {
        // Skipped when the fragment is detached, because PrefsHelper is built from the activity.
        if (isAdded() && getActivity() != null) {
            new PrefsHelper(getActivity()).setBoolean("installation_started", false);
        }
    }


    private void initListeners() {
        // A fragment built without a callback, or restored after recreation, ignores the tap.
        tryAgainButton.setOnClickListener(view -> {
            if (cameraConnectionErrorClickCallback != null) {
                cameraConnectionErrorClickCallback.onClick();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_camera_install_connection_timeout;
    }
}
