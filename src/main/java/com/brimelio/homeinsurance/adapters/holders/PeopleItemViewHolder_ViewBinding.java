/*
 * Assigns a PeopleItemViewHolder's text, outer view and divider from its row view, and nulls them
 * on unbind.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class PeopleItemViewHolder_ViewBinding implements Unbinder {
  private PeopleItemViewHolder target;

  public PeopleItemViewHolder_ViewBinding(PeopleItemViewHolder target, View source) {
    this.target = target;

    target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
    target.mainView = Utils.findRequiredView(source, R.id.people_main_view, "field 'mainView'");
    // Plain findViewById does not throw, so divider stays null when the layout has no such id, and
    // code that reads it must allow for null.
    target.divider = source.findViewById(R.id.person_item_list_divider);
  }

  @Override
  public void unbind() {
    PeopleItemViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_person = null;
    target.mainView = null;
    target.divider = null;
  }
}
