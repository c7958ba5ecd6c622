/*
 * Binds a TimelineHolder's three fields to views under a source view and releases them on unbind.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimelio.homeinsurance.ui.timeline.TimelineGridView;

import uk.co.elnero.retail.android.R;

public class TimelineHolder_ViewBinding implements Unbinder {
  private TimelineHolder target;

  public TimelineHolder_ViewBinding(TimelineHolder target, View source) {
    this.target = target;

    // Both text lookups require TextViews at time_line_hour and time_line_min and throw with the
    // quoted field name otherwise.
    target.hour = Utils.findRequiredViewAsType(source, R.id.time_line_hour, "field 'hour'", TextView.class);
    target.min = Utils.findRequiredViewAsType(source, R.id.time_line_min, "field 'min'", TextView.class);
    // The view at time_line_state_grid must be a TimelineGridView or a subclass, or the cast
    // inside the lookup fails.
    target.timelineCameraState = Utils.findRequiredViewAsType(source, R.id.time_line_state_grid, "field 'timelineCameraState'", TimelineGridView.class);
  }

  @Override
  public void unbind() {
    TimelineHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target acts as the unbound marker: once null, any further unbind throws.
    this.target = null;

    target.hour = null;
    target.min = null;
    target.timelineCameraState = null;
  }
}
