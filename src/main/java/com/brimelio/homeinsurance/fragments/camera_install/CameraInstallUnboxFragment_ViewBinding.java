/*
 * Binds the unbox fragment's start button by id in the constructor and clears it in unbind.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class CameraInstallUnboxFragment_ViewBinding implements Unbinder {
  private CameraInstallUnboxFragment target;

  public CameraInstallUnboxFragment_ViewBinding(CameraInstallUnboxFragment target, View source) {
    this.target = target;

    target.startButton = Utils.findRequiredViewAsType(source, R.id.camera_install_unbox_start_button, "field 'startButton'", TextView.class);
  }

  @Override
  public void unbind() {
    CameraInstallUnboxFragment target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startButton = null;
  }
}
