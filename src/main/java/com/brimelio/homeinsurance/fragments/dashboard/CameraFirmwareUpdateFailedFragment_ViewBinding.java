/*
 * Connects the cancel button of the failed-update layout to cancelButton, which the fragment's
 * click handlers subscribe to. unbind nulls the field again.
 */
package com.brimelio.homeinsurance.fragments.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class CameraFirmwareUpdateFailedFragment_ViewBinding implements Unbinder {

  private CameraFirmwareUpdateFailedFragment target;

  public CameraFirmwareUpdateFailedFragment_ViewBinding(
      CameraFirmwareUpdateFailedFragment target, View source) {
    this.target = target;

    target.cancelButton = Utils.findRequiredViewAsType(source,
        R.id.camera_firmware_update_failed_cancel_button, "field 'cancelButton'",
        CustomTextView.class);
  }

  @Override
  public void unbind() {
    CameraFirmwareUpdateFailedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the field makes any later unbind throw instead of
    // running twice.
    this.target = null;

    target.cancelButton = null;
  }
}
