/*
 * Fills an IncidentLogViewHolder's three text views from a given source view and nulls them on
 * unbind.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class IncidentLogViewHolder_ViewBinding implements Unbinder {
  private IncidentLogViewHolder target;

  /**
   * The views come from source, not from the holder, so this binds whatever view is passed
   * regardless of the item view the holder was built with.
   */
  public IncidentLogViewHolder_ViewBinding(IncidentLogViewHolder target, View source) {
    this.target = target;

    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.list_incident_log_time, "field 'textViewTime'", TextView.class);
    target.textViewAuthor = Utils.findRequiredViewAsType(source, R.id.list_incident_log_author, "field 'textViewAuthor'", TextView.class);
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.list_incident_content, "field 'textViewContent'", TextView.class);
  }

  @Override
  public void unbind() {
    IncidentLogViewHolder target = this.target;
    // Throws on a second call because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTime = null;
    target.textViewAuthor = null;
    target.textViewContent = null;
  }
}
