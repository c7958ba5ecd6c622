/*
 * Butter Knife binding that sets the five views of the first install step fragment by id and
 * clears them on unbind.
 */
package com.brimelio.homeinsurance.fragments.roost_install;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class RoostDeviceInstallStepOneFragment_ViewBinding implements Unbinder {
  private RoostDeviceInstallStepOneFragment target;

  public RoostDeviceInstallStepOneFragment_ViewBinding(RoostDeviceInstallStepOneFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the given type, so the layout
    // must contain all five views.
    target.firstLineText = Utils.findRequiredViewAsType(source, R.id.roost_first_step_text, "field 'firstLineText'", TextView.class);
    target.ledInfoText = Utils.findRequiredViewAsType(source, R.id.roost_first_step_led_text, "field 'ledInfoText'", TextView.class);
    target.clickNextText = Utils.findRequiredViewAsType(source, R.id.roost_first_step_click_next_text, "field 'clickNextText'", TextView.class);
    // next_button is bound as a TextView, so that element in the layout must be a TextView or a
    // subclass of it.
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoostDeviceInstallStepOneFragment target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstLineText = null;
    target.ledInfoText = null;
    target.clickNextText = null;
    target.nextButton = null;
    target.image = null;
  }
}
