/*
 * Butter Knife binding for CameraInstallStepFourFragment that assigns the rescan and
 * incorrect-QR-code text views and nulls them on unbind.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class CameraInstallStepFourFragment_ViewBinding implements Unbinder {
  private CameraInstallStepFourFragment target;

  public CameraInstallStepFourFragment_ViewBinding(CameraInstallStepFourFragment target,
      View source) {
    this.target = target;

    // Throws when either ID is missing from the layout or the view found is not a TextView.
    target.rescanButton = Utils.findRequiredViewAsType(source, R.id.camera_install_step_four_rescan, "field 'rescanButton'", TextView.class);
    target.qrCodeIncorrectText = Utils.findRequiredViewAsType(source, R.id.camera_install_step_four_qr_code_incorrect, "field 'qrCodeIncorrectText'", TextView.class);
  }

  @Override
  public void unbind() {
    CameraInstallStepFourFragment target = this.target;
    // After this, any repeat unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rescanButton = null;
    target.qrCodeIncorrectText = null;
  }
}
