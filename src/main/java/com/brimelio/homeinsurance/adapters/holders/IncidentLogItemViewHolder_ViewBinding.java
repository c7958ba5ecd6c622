/*
 * Binds the four incident log entry views of an IncidentLogItemViewHolder from an item view and
 * clears them on unbind.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class IncidentLogItemViewHolder_ViewBinding implements Unbinder {
  private IncidentLogItemViewHolder target;

  public IncidentLogItemViewHolder_ViewBinding(IncidentLogItemViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws IllegalStateException naming the field when the id is missing or
    // the view is not a TextView; the lookups run in order, so earlier fields stay set if a later
    // one fails.
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.list_incident_log_time, "field 'textViewTime'", TextView.class);
    target.textViewAuthor = Utils.findRequiredViewAsType(source, R.id.list_incident_log_author, "field 'textViewAuthor'", TextView.class);
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.list_incident_content, "field 'textViewContent'", TextView.class);
    target.topLinePiece = Utils.findRequiredView(source, R.id.list_incident_timeline_top_decorator_line, "field 'topLinePiece'");
  }

  @Override
  public void unbind() {
    IncidentLogItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the binding cannot be unbound twice.
    this.target = null;

    target.textViewTime = null;
    target.textViewAuthor = null;
    target.textViewContent = null;
    target.topLinePiece = null;
  }
}
