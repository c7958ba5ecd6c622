/*
 * Binds a ThingItemViewHolder to seventeen views under a source view, in the order the fields are
 * declared. unbind nulls the same seventeen fields so the holder keeps no reference to that view
 * tree. Adding a field means adding both a lookup in the constructor and a matching null
 * assignment in unbind.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.events_flipper.EventFlipper;
import uk.co.elnero.retail.android.R;

public class ThingItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null value means the fields were already
   * cleared.
   */
  private ThingItemViewHolder target;

  public ThingItemViewHolder_ViewBinding(ThingItemViewHolder target, View source) {
    this.target = target;

    // Typed lookups throw, naming the quoted field, if the id is missing under source or the view
    // is not of the given class. Lookups after a failure never run.
    target.otherDeviceLinearLayout = Utils.findRequiredViewAsType(source, R.id.list_things_linear_layout, "field 'otherDeviceLinearLayout'", LinearLayout.class);
    // statusColor is an untyped lookup: any View at list_things_status_color is accepted, but it
    // must still be present.
    target.statusColor = Utils.findRequiredView(source, R.id.list_things_status_color, "field 'statusColor'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.list_things_imageView_icon, "field 'imageView'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.list_things_textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewDesc = Utils.findRequiredViewAsType(source, R.id.list_things_textView_desc, "field 'textViewDesc'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.list_things_textView_status, "field 'textViewStatus'", TextView.class);
    target.deviceStatusIcon = Utils.findRequiredViewAsType(source, R.id.list_things_status_icon, "field 'deviceStatusIcon'", ImageView.class);
    // Like statusColor, itemDivider is checked only for presence, not for class.
    target.itemDivider = Utils.findRequiredView(source, R.id.list_things_items_divider, "field 'itemDivider'");
    // Cast to ConstraintLayout, so the view at list_things_sense_pack_layout must be one even
    // though the field name says LinearLayout.
    target.senseDeviceLinearLayout = Utils.findRequiredViewAsType(source, R.id.list_things_sense_pack_layout, "field 'senseDeviceLinearLayout'", ConstraintLayout.class);
    target.iv_device = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'iv_device'", ImageView.class);
    target.tv_device = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tv_device'", CustomTextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", CustomTextView.class);
    // The view at event_flipper must be an EventFlipper or a subclass of it, or the cast fails.
    target.eventFlipper = Utils.findRequiredViewAsType(source, R.id.event_flipper, "field 'eventFlipper'", EventFlipper.class);
    target.tv_last_update = Utils.findRequiredViewAsType(source, R.id.tv_last_update, "field 'tv_last_update'", CustomTextView.class);
    target.tv_temp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tv_temp'", CustomTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", CustomTextView.class);
    target.tv_humidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tv_humidity'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ThingItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind stops at the check above instead of re-nulling
    // the holder.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so none of the seventeen keeps a
    // view alive after unbind.
    target.otherDeviceLinearLayout = null;
    target.statusColor = null;
    target.imageView = null;
    target.textViewTitle = null;
    target.textViewDesc = null;
    target.textViewStatus = null;
    target.deviceStatusIcon = null;
    target.itemDivider = null;
    target.senseDeviceLinearLayout = null;
    target.iv_device = null;
    target.tv_device = null;
    target.tv_location = null;
    target.eventFlipper = null;
    target.tv_last_update = null;
    target.tv_temp = null;
    target.tv_time = null;
    target.tv_humidity = null;
  }
}
