/*
 * Binds the step-three fragment's view fields: the constructor looks up each required view by id
 * in the inflated layout and assigns it, and unbind sets every field back to null.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class CameraInstallStepThreeFragment_ViewBinding implements Unbinder {
  private CameraInstallStepThreeFragment target;

  /**
   * Each findRequired* call throws if its id is missing from the source layout or the view has the
   * wrong type; the quoted field name appears in that error.
   */
  public CameraInstallStepThreeFragment_ViewBinding(CameraInstallStepThreeFragment target, View source) {
    this.target = target;

    target.openHelpViewButton = Utils.findRequiredViewAsType(source, R.id.camera_install_step_three_help, "field 'openHelpViewButton'", TextView.class);
    target.helpView = Utils.findRequiredView(source, R.id.camera_install_step_three_help_view, "field 'helpView'");
    target.closeHelpViewButton = Utils.findRequiredViewAsType(source, R.id.camera_install_step_three_help_button, "field 'closeHelpViewButton'", TextView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.camera_install_step_three_progress_bar_layout, "field 'progressBar'");
    target.qrCodeImageView = Utils.findRequiredViewAsType(source, R.id.camera_install_step_three_image, "field 'qrCodeImageView'", ImageView.class);
    target.qrCodeScannedButton = Utils.findRequiredViewAsType(source, R.id.camera_install_step_three_button, "field 'qrCodeScannedButton'", TextView.class);
  }

  @Override
  public void unbind() {
    CameraInstallStepThreeFragment target = this.target;
    // unbind may run only once; a second call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openHelpViewButton = null;
    target.helpView = null;
    target.closeHelpViewButton = null;
    target.progressBar = null;
    target.qrCodeImageView = null;
    target.qrCodeScannedButton = null;
  }
}
