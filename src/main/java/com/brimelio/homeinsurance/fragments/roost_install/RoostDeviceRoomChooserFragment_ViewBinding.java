/*
 * Connects a fragment's recyclerView field to the view with that id in the inflated layout, and
 * clears that link again on unbind.
 */
package com.brimelio.homeinsurance.fragments.roost_install;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class RoostDeviceRoomChooserFragment_ViewBinding implements Unbinder {
  private RoostDeviceRoomChooserFragment target;

  /**
   * Looks the view up inside source. The ButterKnife helper throws when the id is absent or the
   * view is not a RecyclerView, so a layout change fails here at bind time instead of later.
   */
  public RoostDeviceRoomChooserFragment_ViewBinding(RoostDeviceRoomChooserFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoostDeviceRoomChooserFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
