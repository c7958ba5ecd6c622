/*
 * Finds the finish button in the inflated layout and stores it in finishButton for the fragment's
 * click subscription. unbind releases the field and marks this binding as used up.
 */
package com.brimelio.homeinsurance.fragments.dashboard;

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

    // The description string appears only in the exception thrown when the view is missing or has
    // another type.
    target.finishButton = Utils.findRequiredViewAsType(source,
        R.id.camera_firmware_update_complete_button, "field 'finishButton'",
        CustomTextView.class);
  }

  @Override
  public void unbind() {
    CameraFirmwareUpdateCompleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishButton = null;
  }
}
