/*
 * Finds the cancel button in the inflated view and stores it on the fragment. Unbind clears both
 * the fragment reference and the field.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class CameraInstallFirmwareUpdateFailedFragment_ViewBinding implements Unbinder {
  private CameraInstallFirmwareUpdateFailedFragment target;

  public CameraInstallFirmwareUpdateFailedFragment_ViewBinding(
      CameraInstallFirmwareUpdateFailedFragment target, View source) {
    this.target = target;

    // Throws if the view has no child with this id or the child is not a CustomTextView. The
    // message names the field.
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.camera_install_firmware_update_failed_cancel_button, "field 'cancelButton'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CameraInstallFirmwareUpdateFailedFragment target = this.target;
    // unbind works once. After target is cleared, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelButton = null;
  }
}
