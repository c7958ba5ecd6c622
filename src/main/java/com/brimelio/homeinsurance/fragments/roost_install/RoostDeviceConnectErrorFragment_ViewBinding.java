/*
 * Looks up the error screen's two buttons, message text and device image in the layout and stores
 * them on the fragment; unbind sets all four fields to null. The fragment attaches its own
 * listeners, so unbind has none to remove.
 */
package com.brimelio.homeinsurance.fragments.roost_install;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class RoostDeviceConnectErrorFragment_ViewBinding implements Unbinder {
  private RoostDeviceConnectErrorFragment target;

  public RoostDeviceConnectErrorFragment_ViewBinding(RoostDeviceConnectErrorFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view has the wrong
    // type, so the layout must contain all four views.
    target.tryAgain = Utils.findRequiredViewAsType(source, R.id.try_again, "field 'tryAgain'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.roost_error_message, "field 'message'", TextView.class);
    target.deviceImage = Utils.findRequiredViewAsType(source, R.id.roost_device_interrupted, "field 'deviceImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoostDeviceConnectErrorFragment target = this.target;
    // A second call to unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tryAgain = null;
    target.cancel = null;
    target.message = null;
    target.deviceImage = null;
  }
}
