/*
 * Butter Knife binding for CameraInstallStepFiveFragment. The constructor looks up the name field,
 * the location field and the save button in the inflated view, and unbind nulls them so the
 * fragment keeps no views after teardown.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class CameraInstallStepFiveFragment_ViewBinding implements Unbinder {
  private CameraInstallStepFiveFragment target;

  public CameraInstallStepFiveFragment_ViewBinding(CameraInstallStepFiveFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view has another type; the location field is a
    // CustomTextView, not an EditText.
    target.cameraNameInput = Utils.findRequiredViewAsType(source, R.id.camera_install_step_five_camera_name_input, "field 'cameraNameInput'", EditText.class);
    target.cameraLocationInput = Utils.findRequiredViewAsType(source, R.id.camera_install_step_five_camera_location_input, "field 'cameraLocationInput'", CustomTextView.class);
    target.saveDeviceDetailsButton = Utils.findRequiredViewAsType(source, R.id.camera_install_step_five_button, "field 'saveDeviceDetailsButton'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CameraInstallStepFiveFragment target = this.target;
    // Throws on a repeated unbind, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraNameInput = null;
    target.cameraLocationInput = null;
    target.saveDeviceDetailsButton = null;
  }
}
