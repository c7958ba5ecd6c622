/*
 * Butter Knife binding that looks up the required section RecyclerView in the fragment's view,
 * assigns it to the fragment, and clears it again on unbind.
 */
package com.brimelio.homeinsurance.fragments.insurance;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class AmFamInsuranceFragment_ViewBinding implements Unbinder {
  private AmFamInsuranceFragment target;

  public AmFamInsuranceFragment_ViewBinding(AmFamInsuranceFragment target, View source) {
    this.target = target;

    target.amfamInsuranceSectionList = Utils.findRequiredViewAsType(source, R.id.amfam_insurance_section_list, "field 'amfamInsuranceSectionList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AmFamInsuranceFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amfamInsuranceSectionList = null;
  }
}
