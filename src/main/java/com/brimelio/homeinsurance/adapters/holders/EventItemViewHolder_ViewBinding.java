/*
 * Assigns the seven row views of an EventItemViewHolder from an item view and nulls them on
 * unbind. Construction fails at the first missing or mistyped view, and unbind may be called once.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class EventItemViewHolder_ViewBinding implements Unbinder {
  private EventItemViewHolder target;

  public EventItemViewHolder_ViewBinding(EventItemViewHolder target, View source) {
    this.target = target;

    // circleImageView and linearLayout use the untyped lookup, so only their presence is checked;
    // the other five must also match their declared widget classes.
    target.circleImageView = Utils.findRequiredView(source, R.id.list_events_imageView_icon, "field 'circleImageView'");
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.list_events_textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.list_events_status, "field 'textViewStatus'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.list_events_date, "field 'textViewTime'", TextView.class);
    target.textViewLocation = Utils.findRequiredViewAsType(source, R.id.list_events_location, "field 'textViewLocation'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.list_events_arrow, "field 'arrow'", ImageView.class);
    target.linearLayout = Utils.findRequiredView(source, R.id.main_view, "field 'linearLayout'");
  }

  @Override
  public void unbind() {
    EventItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw instead of clearing the fields twice.
    this.target = null;

    target.circleImageView = null;
    target.textViewTitle = null;
    target.textViewStatus = null;
    target.textViewTime = null;
    target.textViewLocation = null;
    target.arrow = null;
    target.linearLayout = null;
  }
}
