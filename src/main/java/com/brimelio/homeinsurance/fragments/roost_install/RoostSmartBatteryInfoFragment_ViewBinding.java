/*
 * Butter Knife binding that sets the finish button of the smart battery info fragment and clears
 * it on unbind.
 */
package com.brimelio.homeinsurance.fragments.roost_install;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class RoostSmartBatteryInfoFragment_ViewBinding implements Unbinder {
  private RoostSmartBatteryInfoFragment target;

  public RoostSmartBatteryInfoFragment_ViewBinding(RoostSmartBatteryInfoFragment target,
      View source) {
    this.target = target;

    // Throws if finish_button is absent or is not a TextView.
    target.finishButton = Utils.findRequiredViewAsType(source, R.id.finish_button, "field 'finishButton'", TextView.class);
  }

  @Override
  public void unbind() {
    RoostSmartBatteryInfoFragment target = this.target;
    // Fails on a second unbind, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishButton = null;
  }
}
