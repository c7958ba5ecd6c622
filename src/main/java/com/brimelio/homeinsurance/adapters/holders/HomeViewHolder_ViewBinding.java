/*
 * Looks up the nine views of a HomeViewHolder in its item view, casting the title, subtitle, icons
 * and container to their widget types, and releases them all on unbind. ButterKnife.bind in
 * HomeViewHolder runs this constructor.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.intercom.android.R;

public class HomeViewHolder_ViewBinding implements Unbinder {
  private HomeViewHolder target;

  public HomeViewHolder_ViewBinding(HomeViewHolder target, View source) {
    this.target = target;

    // Unqualified R here is the imported library resource class, so container and rootView are
    // resolved with its ids, while every other lookup names the app's R explicitly.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // The untyped lookups for dragHandle, houseArrow, houseIconContainer and rootView only check
    // that the id exists in source.
    target.dragHandle = Utils.findRequiredView(source, uk.co.elnero.retail.android.R.id.drag_handle, "field 'dragHandle'");
    target.houseArrow = Utils.findRequiredView(source, uk.co.elnero.retail.android.R.id.house_arrow, "field 'houseArrow'");
    target.title = Utils.findRequiredViewAsType(source, uk.co.elnero.retail.android.R.id.home_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, uk.co.elnero.retail.android.R.id.home_subtitle, "field 'subtitle'", TextView.class);
    target.houseIcon = Utils.findRequiredViewAsType(source, uk.co.elnero.retail.android.R.id.house_icon, "field 'houseIcon'", ImageView.class);
    target.houseIconContainer = Utils.findRequiredView(source, uk.co.elnero.retail.android.R.id.house_icon_container, "field 'houseIconContainer'");
    target.incidentIcon = Utils.findRequiredViewAsType(source, uk.co.elnero.retail.android.R.id.house_incident_type, "field 'incidentIcon'", ImageView.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  public void unbind() {
    HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind throws IllegalStateException.
    this.target = null;

    target.container = null;
    target.dragHandle = null;
    target.houseArrow = null;
    target.title = null;
    target.subtitle = null;
    target.houseIcon = null;
    target.houseIconContainer = null;
    target.incidentIcon = null;
    target.rootView = null;
  }
}
