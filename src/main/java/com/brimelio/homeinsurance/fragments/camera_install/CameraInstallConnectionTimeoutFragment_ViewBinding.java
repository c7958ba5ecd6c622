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
public class CameraInstallConnectionTimeoutFragment_ViewBinding implements Unbinder {
  private CameraInstallConnectionTimeoutFragment target;

  public CameraInstallConnectionTimeoutFragment_ViewBinding(
      CameraInstallConnectionTimeoutFragment target, View source) {
    this.target = target;

    // Throws if no view has this id or the view is not a TextView. The message names the field.
    target.tryAgainButton = Utils.findRequiredViewAsType(source, R.id.camera_install_connection_timeout_try_again_button, "field 'tryAgainButton'", TextView.class);
  }

  @Override
  public void unbind() {
    CameraInstallConnectionTimeoutFragment target = this.target;
    // target is null after the first unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tryAgainButton = null;
  }
}
