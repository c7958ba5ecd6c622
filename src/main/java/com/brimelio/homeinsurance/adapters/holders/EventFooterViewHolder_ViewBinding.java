/*
 * Binds and releases the single footer view of an EventFooterViewHolder.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class EventFooterViewHolder_ViewBinding implements Unbinder {
  private EventFooterViewHolder target;

  public EventFooterViewHolder_ViewBinding(EventFooterViewHolder target, View source) {
    this.target = target;

    // findRequiredView does no type cast, so it fails only when the id is missing from source.
    target.mainView = Utils.findRequiredView(source, R.id.footer_main_view, "field 'mainView'");
  }

  @Override
  public void unbind() {
    EventFooterViewHolder target = this.target;
    // A second unbind throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
  }
}
