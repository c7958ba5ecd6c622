/*
 * Binds a SectionHeaderViewHolder to views under a source view. The constructor stores the
 * list_header_text, list_header_arrow and list_header_frame views in the holder's fields, and
 * unbind sets those fields back to null.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class SectionHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, which is what lets unbind detect a
   * repeated call.
   */
  private SectionHeaderViewHolder target;

  public SectionHeaderViewHolder_ViewBinding(SectionHeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, when the id is absent under
    // source or the view there has a different class.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.list_header_text, "field 'titleTextView'", TextView.class);
    target.arrowHeader = Utils.findRequiredViewAsType(source, R.id.list_header_arrow, "field 'arrowHeader'", ImageView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.list_header_frame, "field 'frame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SectionHeaderViewHolder target = this.target;
    // Any call after the first unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.arrowHeader = null;
    target.frame = null;
  }
}
