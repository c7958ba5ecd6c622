/*
 * Looks up the finish button in the inflated view and stores it on the fragment. On unbind it
 * clears both the fragment reference and that button field.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class CameraFirmwareUpdateCompleteFragment_ViewBinding implements Unbinder {
  private CameraFirmwareUpdateCompleteFragment target;

  public CameraFirmwareUpdateCompleteFragment_ViewBinding(
      CameraFirmwareUpdateCompleteFragment target, View source) {
    this.target = target;

    // Throws if the view has no child with this id or the child is not a CustomTextView, and names
    // the field in the message.
    target.finishButton = Utils.findRequiredViewAsType(source, R.id.camera_firmware_update_complete_button, "field 'finishButton'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CameraFirmwareUpdateCompleteFragment target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishButton = null;
  }
}
