/*
 * Binds a SoftwareViewHolder by looking up three views by id under the source view, and unbind
 * nulls them again.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class SoftwareViewHolder_ViewBinding implements Unbinder {
  private SoftwareViewHolder target;

  public SoftwareViewHolder_ViewBinding(SoftwareViewHolder target, View source) {
    this.target = target;

    // mainView is fetched without a class check, so any View at main_view is accepted. The two
    // TextView lookups below fail if their views are not TextViews.
    target.mainView = Utils.findRequiredView(source, R.id.main_view, "field 'mainView'");
    target.title = Utils.findRequiredViewAsType(source, R.id.software_item_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.software_item_description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    SoftwareViewHolder target = this.target;
    // The first unbind already cleared target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.title = null;
    target.description = null;
  }
}
