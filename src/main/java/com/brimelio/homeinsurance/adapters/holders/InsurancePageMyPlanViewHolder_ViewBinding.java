/*
 * Sets and clears the one description field of an InsurancePageMyPlanViewHolder from its row view.
 * The lookup throws if the id is missing or the view is not a CustomTextView.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class InsurancePageMyPlanViewHolder_ViewBinding implements Unbinder {
  private InsurancePageMyPlanViewHolder target;

  public InsurancePageMyPlanViewHolder_ViewBinding(InsurancePageMyPlanViewHolder target,
      View source) {
    this.target = target;

    target.userPackageDescription = Utils.findRequiredViewAsType(source, R.id.amfam_insurance_user_package_description, "field 'userPackageDescription'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    InsurancePageMyPlanViewHolder target = this.target;
    // A second unbind throws, because the first call sets target to null before it clears the
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPackageDescription = null;
  }
}
