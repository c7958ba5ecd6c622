/*
 * Assigns the title text and info icon of a PeopleSectionHeaderViewHolder from its view and nulls
 * both on unbind.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class PeopleSectionHeaderViewHolder_ViewBinding implements Unbinder {
  private PeopleSectionHeaderViewHolder target;

  public PeopleSectionHeaderViewHolder_ViewBinding(PeopleSectionHeaderViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is of the wrong class, so the header
    // layout must contain both.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.list_header_text, "field 'titleTextView'", TextView.class);
    target.infoIcon = Utils.findRequiredViewAsType(source, R.id.info_icon, "field 'infoIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PeopleSectionHeaderViewHolder target = this.target;
    // Unbind works once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.infoIcon = null;
  }
}
