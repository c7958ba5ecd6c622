/*
 * Fills and clears the three button fields of an InsurancePageInsuranceViewHolder. The constructor
 * looks each button up by id in the given view and keeps the holder, so unbind can later null the
 * same fields. Each binding object can be unbound only once.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class InsurancePageInsuranceViewHolder_ViewBinding implements Unbinder {
  private InsurancePageInsuranceViewHolder target;

  public InsurancePageInsuranceViewHolder_ViewBinding(InsurancePageInsuranceViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a CustomTextView, makes the lookup throw with the quoted
    // field name in the message.
    target.myAmfamButton = Utils.findRequiredViewAsType(source, R.id.amfam_insurance_my_amfam_button, "field 'myAmfamButton'", CustomTextView.class);
    target.callButton = Utils.findRequiredViewAsType(source, R.id.amfam_insurance_call_button, "field 'callButton'", CustomTextView.class);
    target.learnMoreButton = Utils.findRequiredViewAsType(source, R.id.amfam_insurance_learn_more_button, "field 'learnMoreButton'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    InsurancePageInsuranceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myAmfamButton = null;
    target.callButton = null;
    target.learnMoreButton = null;
  }
}
