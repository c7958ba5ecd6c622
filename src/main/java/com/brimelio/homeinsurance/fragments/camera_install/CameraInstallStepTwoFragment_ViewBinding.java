/*
 * Binds the step-two fragment's two inputs, the show-password icon and the connect button: the
 * constructor finds each required view by id and type, and unbind nulls them.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import uk.co.elnero.retail.android.R;

public class CameraInstallStepTwoFragment_ViewBinding implements Unbinder {
  private CameraInstallStepTwoFragment target;

  /**
   * A missing id or a view of the wrong type makes the lookup throw, and the quoted field name is
   * used in the message.
   */
  public CameraInstallStepTwoFragment_ViewBinding(CameraInstallStepTwoFragment target, View source) {
    this.target = target;

    target.wifiNameInput = Utils.findRequiredViewAsType(source, R.id.camera_install_step_two_wifi_name_input, "field 'wifiNameInput'", MaterialEditText.class);
    target.wifiPasswordInput = Utils.findRequiredViewAsType(source, R.id.camera_install_step_two_wifi_password_input, "field 'wifiPasswordInput'", MaterialEditText.class);
    target.showPassword = Utils.findRequiredViewAsType(source, R.id.camera_install_step_two_show_password, "field 'showPassword'", ImageView.class);
    target.connectButton = Utils.findRequiredViewAsType(source, R.id.camera_install_step_two_connect_button, "field 'connectButton'", TextView.class);
  }

  @Override
  public void unbind() {
    CameraInstallStepTwoFragment target = this.target;
    // Bindings can be cleared once; any later call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifiNameInput = null;
    target.wifiPasswordInput = null;
    target.showPassword = null;
    target.connectButton = null;
  }
}
