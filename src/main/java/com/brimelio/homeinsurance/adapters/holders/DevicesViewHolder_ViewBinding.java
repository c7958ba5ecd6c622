/*
 * Looks up the three views of a DevicesViewHolder in an item view and assigns them to its public
 * fields, then nulls them on unbind.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimelio.homeinsurance.ui.camera.CamerasScrollViewForOnePageDashboard;
import com.brimelio.homeinsurance.ui.recyler_view.CustomRecyclerView;

import uk.co.elnero.retail.android.R;

public class DevicesViewHolder_ViewBinding implements Unbinder {
  private DevicesViewHolder target;

  /**
   * Each lookup throws IllegalStateException, with the quoted field name in its message, when the
   * id is missing or the view has the wrong type, so the binding is not returned.
   */
  public DevicesViewHolder_ViewBinding(DevicesViewHolder target, View source) {
    this.target = target;

    target.devicesCategoryName = Utils.findRequiredViewAsType(source, R.id.devices_category, "field 'devicesCategoryName'", TextView.class);
    target.devicesCamerasScrollView = Utils.findRequiredViewAsType(source, R.id.devices_camera_scrollview, "field 'devicesCamerasScrollView'", CamerasScrollViewForOnePageDashboard.class);
    target.devicesList = Utils.findRequiredViewAsType(source, R.id.devices_list, "field 'devicesList'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    DevicesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind hits the null check and throws.
    this.target = null;

    target.devicesCategoryName = null;
    target.devicesCamerasScrollView = null;
    target.devicesList = null;
  }
}
