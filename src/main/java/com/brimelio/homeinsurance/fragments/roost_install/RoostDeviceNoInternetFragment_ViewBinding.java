/*
 * Butter Knife binding that sets the cancel and try again views of the no internet fragment and
 * clears them on unbind.
 */
package com.brimelio.homeinsurance.fragments.roost_install;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class RoostDeviceNoInternetFragment_ViewBinding implements Unbinder {
  private RoostDeviceNoInternetFragment target;

  public RoostDeviceNoInternetFragment_ViewBinding(RoostDeviceNoInternetFragment target,
      View source) {
    this.target = target;

    // Throws if either id is absent, or if either view is not a TextView.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.roost_no_internet_cancel, "field 'cancel'", TextView.class);
    target.tryAgain = Utils.findRequiredViewAsType(source, R.id.roost_no_internet_try_again, "field 'tryAgain'", TextView.class);
  }

  @Override
  public void unbind() {
    RoostDeviceNoInternetFragment target = this.target;
    // A repeated unbind fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.tryAgain = null;
  }
}
