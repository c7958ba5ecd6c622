/*
 * Looks up the chat button, call button and working-hours text by id in the row view and assigns
 * them to the holder. Unbind nulls them again.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class InsurancePageTechSupportDescriptionViewHolder_ViewBinding implements Unbinder {
  private InsurancePageTechSupportDescriptionViewHolder target;

  public InsurancePageTechSupportDescriptionViewHolder_ViewBinding(
      InsurancePageTechSupportDescriptionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a CustomTextView, and the message
    // names the field.
    target.chatButton = Utils.findRequiredViewAsType(source, R.id.amfam_insurance_chat_button, "field 'chatButton'", CustomTextView.class);
    target.callButton = Utils.findRequiredViewAsType(source, R.id.amfam_insurance_call_button, "field 'callButton'", CustomTextView.class);
    target.supportWorkingHours = Utils.findRequiredViewAsType(source, R.id.support_working_hours, "field 'supportWorkingHours'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    InsurancePageTechSupportDescriptionViewHolder target = this.target;
    // Only the first unbind clears the fields; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatButton = null;
    target.callButton = null;
    target.supportWorkingHours = null;
  }
}
