/*
 * Fills and clears the two button fields of CameraInstallNoInternetFragment from an inflated view,
 * following the Butter Knife Unbinder contract.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class CameraInstallNoInternetFragment_ViewBinding implements Unbinder {
  private CameraInstallNoInternetFragment target;

  public CameraInstallNoInternetFragment_ViewBinding(CameraInstallNoInternetFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view ID is missing or the view is not a CustomTextView,
    // naming the field in the message.
    target.cancelInstallButton = Utils.findRequiredViewAsType(source, R.id.camera_install_no_internet_cancel_button, "field 'cancelInstallButton'", CustomTextView.class);
    target.tryAgainButton = Utils.findRequiredViewAsType(source, R.id.camera_install_no_internet_try_again_button, "field 'tryAgainButton'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CameraInstallNoInternetFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelInstallButton = null;
    target.tryAgainButton = null;
  }
}
