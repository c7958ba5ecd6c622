/*
 * Wires the setup-completed button from the inflated layout into the fragment's
 * setupCompleteButton field. unbind clears the field again, so the fragment holds no view
 * reference afterwards.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class CameraSetupCompletedFragment_ViewBinding implements Unbinder {

  private CameraSetupCompletedFragment target;

  public CameraSetupCompletedFragment_ViewBinding(CameraSetupCompletedFragment target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or if the view found there is not a CustomTextView.
    target.setupCompleteButton = Utils.findRequiredViewAsType(source,
        R.id.camera_install_setup_completed_button, "field 'setupCompleteButton'",
        CustomTextView.class);
  }

  @Override
  public void unbind() {
    CameraSetupCompletedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setupCompleteButton = null;
  }
}
