/*
 * Shows the firmware-update-failed screen and sends taps on its cancel button to the
 * FirmwareUpdateFailedActionsListener supplied at creation. initButtons subscribes two throttled
 * click streams, one for each listener method, and adds both to the inherited compositeDisposable.
 * onDestroyView drops the listener, so clicks that arrive after that reach no one.
 */
package com.brimelio.homeinsurance.fragments.dashboard;

import android.os.Bundle;

import butterknife.BindView;

import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class CameraFirmwareUpdateFailedFragment extends BaseFragment {

  public static final String TAG = CameraFirmwareUpdateFailedFragment.class.getSimpleName();

  @BindView(R.id.camera_firmware_update_failed_cancel_button) CustomTextView cancelButton;

  private FirmwareUpdateFailedActionsListener listener;

  public static CameraFirmwareUpdateFailedFragment newInstance(
      FirmwareUpdateFailedActionsListener listener) {
    Bundle bundle = new Bundle();

    CameraFirmwareUpdateFailedFragment fragment = new CameraFirmwareUpdateFailedFragment();
    fragment.setArguments(bundle);
    fragment.listener = listener;
    return fragment;
  }

  @Override protected int getLayout() {
    return R.layout.fragment_camera_firmware_update_failed;
  }

  @Override public void onDestroyView() {
    // Clearing the listener before super.onDestroyView means the fragment keeps no reference to
    // its host once the view is gone. The null checks in both click handlers turn later taps into
    // no-ops.
    if (listener != null) listener = null;
    super.onDestroyView();
  }

  @Override protected void onFragmentReady() {
    initButtons();
  }

  private void initButtons() {
    // Each subscription is throttled on its own, so each handler fires at most once per 2-second
    // window.
    compositeDisposable.add(RxView.clicks(cancelButton)
        .throttleFirst(2, TimeUnit.SECONDS)
        .subscribe(o -> {
          if (listener != null) listener.onFirmwareUpdateRestartRequested();
        }, Throwable::printStackTrace));

    compositeDisposable.add(RxView.clicks(cancelButton)
        .throttleFirst(2, TimeUnit.SECONDS)
        .subscribe(o -> {
          if (listener != null) listener.onFirmwareUpdateCancel();
        }, Throwable::printStackTrace));
  }

  public interface FirmwareUpdateFailedActionsListener {
    void onFirmwareUpdateRestartRequested();

    void onFirmwareUpdateCancel();
  }
}
