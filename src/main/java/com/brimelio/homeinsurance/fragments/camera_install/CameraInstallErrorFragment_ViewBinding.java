/*
 * Looks up the restart button and the help text view in the inflated view and stores both on the
 * fragment. On unbind it clears the fragment reference and both fields.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class CameraInstallErrorFragment_ViewBinding implements Unbinder {
  private CameraInstallErrorFragment target;

  public CameraInstallErrorFragment_ViewBinding(CameraInstallErrorFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a CustomTextView. The message
    // names the field it was for.
    target.tryAgainButton = Utils.findRequiredViewAsType(source, R.id.camera_install_error_restart_button, "field 'tryAgainButton'", CustomTextView.class);
    target.cameraInstallationHelp = Utils.findRequiredViewAsType(source, R.id.camera_installation_help, "field 'cameraInstallationHelp'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CameraInstallErrorFragment target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tryAgainButton = null;
    target.cameraInstallationHelp = null;
  }
}
