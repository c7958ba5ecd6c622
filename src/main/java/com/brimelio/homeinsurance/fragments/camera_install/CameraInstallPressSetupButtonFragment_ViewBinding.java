/*
 * Binds and clears readyToConnectButton for CameraInstallPressSetupButtonFragment under the Butter
 * Knife Unbinder contract.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class CameraInstallPressSetupButtonFragment_ViewBinding implements Unbinder {
  private CameraInstallPressSetupButtonFragment target;

  public CameraInstallPressSetupButtonFragment_ViewBinding(
      CameraInstallPressSetupButtonFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this ID or the view is not a TextView.
    target.readyToConnectButton = Utils.findRequiredViewAsType(source, R.id.camera_install_press_setup_button, "field 'readyToConnectButton'", TextView.class);
  }

  @Override
  public void unbind() {
    CameraInstallPressSetupButtonFragment target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readyToConnectButton = null;
  }
}
