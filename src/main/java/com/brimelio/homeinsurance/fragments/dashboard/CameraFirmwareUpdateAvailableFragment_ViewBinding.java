/*
 * Assigns the start-update button from the inflated layout to the fragment's startUpdate field,
 * which initButtons later subscribes to. unbind sets the field back to null.
 */
package com.brimelio.homeinsurance.fragments.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class CameraFirmwareUpdateAvailableFragment_ViewBinding implements Unbinder {

  private CameraFirmwareUpdateAvailableFragment target;

  public CameraFirmwareUpdateAvailableFragment_ViewBinding(
      CameraFirmwareUpdateAvailableFragment target, View source) {
    this.target = target;

    target.startUpdate = Utils.findRequiredViewAsType(source,
        R.id.camera_firmware_update_available_start_button, "field 'startUpdate'",
        CustomTextView.class);
  }

  @Override
  public void unbind() {
    CameraFirmwareUpdateAvailableFragment target = this.target;
    // Unbind works only once: target is set to null first, so a repeated call fails here and never
    // touches the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startUpdate = null;
  }
}
