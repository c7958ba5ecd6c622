/*
 * Assigns the label, button layout and info text of a PeopleListButtonViewHolder, and clears them
 * on unbind.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class PeopleListButtonViewHolder_ViewBinding implements Unbinder {
  private PeopleListButtonViewHolder target;

  public PeopleListButtonViewHolder_ViewBinding(PeopleListButtonViewHolder target, View source) {
    this.target = target;

    // All three lookups are required: a missing id or a wrong view class throws, and the message
    // names the field.
    target.buttonLabel = Utils.findRequiredViewAsType(source, R.id.people_list_button_label, "field 'buttonLabel'", CustomTextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.people_list_button, "field 'button'", LinearLayout.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.people_list_trustees_info, "field 'info'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    PeopleListButtonViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonLabel = null;
    target.button = null;
    target.info = null;
  }
}
