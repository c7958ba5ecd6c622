/*
 * Shows the firmware-update-available screen and passes a tap on its start button to the
 * FirmwareUpdateListener given to newInstance. onFragmentReady calls initButtons, which subscribes
 * to the button's clicks. The subscription is added to compositeDisposable, which is inherited
 * from BaseFragment.
 */
package com.brimelio.homeinsurance.fragments.dashboard;

import android.os.Bundle;

import butterknife.BindView;

import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.helpers.hualai.FirmwareUpdateListener;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class CameraFirmwareUpdateAvailableFragment extends BaseFragment {

  public static final String TAG = CameraFirmwareUpdateAvailableFragment.class.getSimpleName();

  @BindView(R.id.camera_firmware_update_available_start_button) CustomTextView startUpdate;

  private FirmwareUpdateListener listener;

  public static CameraFirmwareUpdateAvailableFragment newInstance(FirmwareUpdateListener listener) {
    Bundle bundle = new Bundle();

    CameraFirmwareUpdateAvailableFragment fragment = new CameraFirmwareUpdateAvailableFragment();
    fragment.setArguments(bundle);
    // The listener is kept only in this field, not in the arguments Bundle. An instance the system
    // recreates through the no-argument constructor therefore starts with a null listener, and the
    // null check drops its clicks.
    fragment.listener = listener;
    return fragment;
  }

  @Override protected int getLayout() {
    return R.layout.fragment_camera_firmware_update_available;
  }

  @Override protected void onFragmentReady() {
    initButtons();
  }

  private void initButtons() {
    compositeDisposable.add(RxView.clicks(startUpdate)
        .throttleFirst(2, TimeUnit.SECONDS)
        .subscribe(o -> {
          if (listener != null) listener.onStartUpdateClicked();
        }, Throwable::printStackTrace));
  }
}
