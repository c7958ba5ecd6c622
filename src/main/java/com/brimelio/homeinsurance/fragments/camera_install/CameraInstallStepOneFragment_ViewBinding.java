/*
 * Butter Knife binding for CameraInstallStepOneFragment that assigns startButton from the inflated
 * view and clears it on unbind.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class CameraInstallStepOneFragment_ViewBinding implements Unbinder {
  private CameraInstallStepOneFragment target;

  public CameraInstallStepOneFragment_ViewBinding(CameraInstallStepOneFragment target,
      View source) {
    this.target = target;

    // Looks up the start button by its layout ID and throws if it is absent or not a TextView.
    target.startButton = Utils.findRequiredViewAsType(source, R.id.leakbot_install_step_one_ready_to_connect_button, "field 'startButton'", TextView.class);
  }

  @Override
  public void unbind() {
    CameraInstallStepOneFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startButton = null;
  }
}
