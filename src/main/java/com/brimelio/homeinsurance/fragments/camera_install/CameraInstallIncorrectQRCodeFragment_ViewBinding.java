package com.brimelio.homeinsurance.fragments.camera_install;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

/**
 * Finds the try-again button in the inflated view and stores it on the fragment. On unbind it
 * clears the stored fragment and the button field.
 */
public class CameraInstallIncorrectQRCodeFragment_ViewBinding implements Unbinder {
  private CameraInstallIncorrectQRCodeFragment target;

  public CameraInstallIncorrectQRCodeFragment_ViewBinding(
      CameraInstallIncorrectQRCodeFragment target, View source) {
    this.target = target;

    // Throws when no view has this id or the view is not a TextView, and names the field.
    target.tryAgainButton = Utils.findRequiredViewAsType(source, R.id.camera_install_incorrect_qr_code_try_again_button, "field 'tryAgainButton'", TextView.class);
  }

  @Override
  public void unbind() {
    CameraInstallIncorrectQRCodeFragment target = this.target;
    // A repeated unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tryAgainButton = null;
  }
}
