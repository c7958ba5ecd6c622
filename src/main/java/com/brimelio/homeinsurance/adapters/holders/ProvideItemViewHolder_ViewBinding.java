/*
 * Assigns and clears the single text view of a ProvideItemViewHolder. The lookup throws if the id
 * is missing or the view is not a TextView, and unbind throws on a second call.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class ProvideItemViewHolder_ViewBinding implements Unbinder {
  private ProvideItemViewHolder target;

  public ProvideItemViewHolder_ViewBinding(ProvideItemViewHolder target, View source) {
    this.target = target;

    target.itemText = Utils.findRequiredViewAsType(source, R.id.insurance_provider_item_text, "field 'itemText'", TextView.class);
  }

  @Override
  public void unbind() {
    ProvideItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemText = null;
  }
}
