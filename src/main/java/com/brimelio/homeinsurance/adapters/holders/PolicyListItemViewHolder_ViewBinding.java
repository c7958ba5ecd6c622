/*
 * Assigns the text and divider of a PolicyListItemViewHolder from its row view, then nulls both on
 * unbind.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class PolicyListItemViewHolder_ViewBinding implements Unbinder {
  private PolicyListItemViewHolder target;

  public PolicyListItemViewHolder_ViewBinding(PolicyListItemViewHolder target, View source) {
    this.target = target;

    target.policyListItemText = Utils.findRequiredViewAsType(source, R.id.policy_list_item_text, "field 'policyListItemText'", CustomTextView.class);
    // Unlike the typed lookup above, this one checks only that the view is present, since the
    // field is a plain View. Both lookups still throw when the id is missing.
    target.listItemDevider = Utils.findRequiredView(source, R.id.list_item_devider, "field 'listItemDevider'");
  }

  @Override
  public void unbind() {
    PolicyListItemViewHolder target = this.target;
    // Unbind works once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.policyListItemText = null;
    target.listItemDevider = null;
  }
}
