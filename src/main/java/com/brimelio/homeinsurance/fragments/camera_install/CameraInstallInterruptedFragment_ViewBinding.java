/*
 * Looks up the try-again-later and restart buttons in the inflated view and stores them on the
 * fragment. On unbind it clears the fragment reference and both fields.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class CameraInstallInterruptedFragment_ViewBinding implements Unbinder {
  private CameraInstallInterruptedFragment target;

  public CameraInstallInterruptedFragment_ViewBinding(CameraInstallInterruptedFragment target,
      View source) {
    this.target = target;

    // Each of these lookups throws if its id is missing or the view is not a CustomTextView. The
    // message names the field, and the order of the two lookups does not affect the result.
    target.tryAgainLaterButton = Utils.findRequiredViewAsType(source, R.id.camera_install_interrupted_later_button, "field 'tryAgainLaterButton'", CustomTextView.class);
    target.restartInstallationButton = Utils.findRequiredViewAsType(source, R.id.camera_install_interrupted_restart_button, "field 'restartInstallationButton'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CameraInstallInterruptedFragment target = this.target;
    // target is null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tryAgainLaterButton = null;
    target.restartInstallationButton = null;
  }
}
