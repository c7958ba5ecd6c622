/*
 * Butter Knife binding that sets the progress fragment's device image view and clears it again on
 * unbind.
 */
package com.brimelio.homeinsurance.fragments.roost_install;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class RoostDeviceConnectionProgressFragment_ViewBinding implements Unbinder {
  private RoostDeviceConnectionProgressFragment target;

  public RoostDeviceConnectionProgressFragment_ViewBinding(
      RoostDeviceConnectionProgressFragment target, View source) {
    this.target = target;

    // Throws if the layout has no device_image view, or if that view is not an ImageView.
    target.deviceImage = Utils.findRequiredViewAsType(source, R.id.device_image, "field 'deviceImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoostDeviceConnectionProgressFragment target = this.target;
    // target is nulled before the view field is cleared, so a second unbind call fails here
    // instead of passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceImage = null;
  }
}
