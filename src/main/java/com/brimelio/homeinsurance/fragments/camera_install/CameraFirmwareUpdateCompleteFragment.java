/*
 * Shows the screen that follows a finished camera firmware update. Its one button asks the hosting
 * CameraInstallActivity to restart the application.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.os.Bundle;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.self_install.CameraInstallActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class CameraFirmwareUpdateCompleteFragment extends BaseFragment {

    public static final String TAG = CameraFirmwareUpdateCompleteFragment.class.getSimpleName();

    @BindView(R.id.camera_firmware_update_complete_button) CustomTextView finishButton;

    public static CameraFirmwareUpdateCompleteFragment newInstance() {
        Bundle args = new Bundle();
        CameraFirmwareUpdateCompleteFragment fragment = new CameraFirmwareUpdateCompleteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFragmentReady() {
        initButtons();
    }

    private void initButtons() {
        // The click stream is added to the base class's compositeDisposable, where it sits with
        // the fragment's other subscriptions. throttleFirst lets the first tap through and drops
        // any tap in the next 2 seconds. For example, taps at 0s and 1.5s give one restart, and a
        // third tap at 2.1s gives another.
        compositeDisposable.add(RxView.clicks(finishButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Skipped once the fragment has no activity. The cast needs the host to be a
                    // CameraInstallActivity. Errors in the stream are only printed.
                    if (getActivity() != null) {
                        ((CameraInstallActivity) getActivity()).restartApplication();
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_camera_firmware_update_complete;
    }
}
