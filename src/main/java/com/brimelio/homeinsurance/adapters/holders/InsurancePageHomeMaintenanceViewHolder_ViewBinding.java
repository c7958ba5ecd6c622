/*
 * Assigns the notify button, header and description of a maintenance holder from a source view and
 * clears them on unbind; it runs from the ButterKnife.bind call in the base class constructor.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class InsurancePageHomeMaintenanceViewHolder_ViewBinding implements Unbinder {
  private InsurancePageHomeMaintenanceViewHolder target;

  public InsurancePageHomeMaintenanceViewHolder_ViewBinding(InsurancePageHomeMaintenanceViewHolder target, View source) {
    this.target = target;

    target.notifyMeButton = Utils.findRequiredViewAsType(source, R.id.amfam_insurance_notify_me_button, "field 'notifyMeButton'", CustomTextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CustomTextView.class);
    // Uses the same library-qualified id as the holder's annotation; the view must still be a
    // CustomTextView or the lookup throws.
    target.description = Utils.findRequiredViewAsType(source, io.intercom.android.R.id.description, "field 'description'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    InsurancePageHomeMaintenanceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Makes a second unbind throw.
    this.target = null;

    target.notifyMeButton = null;
    target.header = null;
    target.description = null;
  }
}
