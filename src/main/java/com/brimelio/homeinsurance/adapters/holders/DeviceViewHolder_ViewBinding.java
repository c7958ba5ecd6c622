/*
 * Fills a DeviceViewHolder's image and location views from an item view and clears them again on
 * unbind. The constructor does every lookup at once, and unbind may run only once per binding.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class DeviceViewHolder_ViewBinding implements Unbinder {
  private DeviceViewHolder target;

  public DeviceViewHolder_ViewBinding(DeviceViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is absent from source or the view
    // found is not an ImageView.
    target.deviceImage = Utils.findRequiredViewAsType(source, R.id.device_image, "field 'deviceImage'", ImageView.class);
    target.deviceLocation = Utils.findRequiredViewAsType(source, R.id.device_location, "field 'deviceLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceImage = null;
    target.deviceLocation = null;
  }
}
