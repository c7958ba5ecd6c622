/*
 * Binds a TimelineEdgeSpaceHolder's one field to edge_space_view under a source view and nulls it
 * on unbind.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class TimelineEdgeSpaceHolder_ViewBinding implements Unbinder {
  private TimelineEdgeSpaceHolder target;

  public TimelineEdgeSpaceHolder_ViewBinding(TimelineEdgeSpaceHolder target, View source) {
    this.target = target;

    // An untyped lookup, so any View works here, but a missing id throws with field 'space' in the
    // message.
    target.space = Utils.findRequiredView(source, R.id.edge_space_view, "field 'space'");
  }

  @Override
  public void unbind() {
    TimelineEdgeSpaceHolder target = this.target;
    // Because target is cleared next, calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.space = null;
  }
}
