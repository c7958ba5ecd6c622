/*
 * Shows the firmware-update-complete screen. A throttled tap on its finish button calls the
 * FirmwareUpdateCompleteListener passed to newInstance. The click subscription is held in the
 * inherited compositeDisposable.
 */
package com.brimelio.homeinsurance.fragments.dashboard;

import android.os.Bundle;

import butterknife.BindView;

import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class CameraFirmwareUpdateCompleteFragment extends BaseFragment {

  public static final String TAG = CameraFirmwareUpdateCompleteFragment.class.getSimpleName();

  @BindView(R.id.camera_firmware_update_complete_button) CustomTextView finishButton;

  private FirmwareUpdateCompleteListener listener;

  public static CameraFirmwareUpdateCompleteFragment newInstance(
      FirmwareUpdateCompleteListener listener) {
    Bundle bundle = new Bundle();

    CameraFirmwareUpdateCompleteFragment fragment = new CameraFirmwareUpdateCompleteFragment();
    fragment.setArguments(bundle);
    fragment.listener = listener;
    return fragment;
  }

  @Override protected int getLayout() {
    return R.layout.fragment_camera_firmware_update_complete;
  }

  @Override protected void onFragmentReady() {
    initButtons();
  }

  private void initButtons() {
    // Taps within 2 seconds of the last tap that was let through are ignored, so a double tap
    // reports completion once. With a null listener a tap does nothing.
    compositeDisposable.add(RxView.clicks(finishButton)
        .throttleFirst(2, TimeUnit.SECONDS)
        .subscribe(o -> {
          if (listener != null) listener.onFirmwareUpdateComplete();
        }, Throwable::printStackTrace));
  }

  /**
   * Callback for the finish button. RxView.clicks emits on the main thread, so the host's handler
   * runs there.
   */
  public interface FirmwareUpdateCompleteListener {
    void onFirmwareUpdateComplete();
  }
}
