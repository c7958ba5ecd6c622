/*
 * Assigns the six text views of a ProAssistanceViewHolder by id and clears them on unbind. The
 * view comes in as a constructor argument, separate from the holder, which is built without one.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class ProAssistanceViewHolder_ViewBinding implements Unbinder {
  private ProAssistanceViewHolder target;

  public ProAssistanceViewHolder_ViewBinding(ProAssistanceViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a CustomTextView, so the bound
    // layout must contain all six. An exception here stops the remaining assignments.
    target.selectProButton = Utils.findRequiredViewAsType(source, R.id.amfam_insturance_select_pro_button, "field 'selectProButton'", CustomTextView.class);
    target.proAssistanceName = Utils.findRequiredViewAsType(source, R.id.amfam_insurance_pro_assistance_name, "field 'proAssistanceName'", CustomTextView.class);
    target.proAssistanceAddress = Utils.findRequiredViewAsType(source, R.id.amfam_insurance_pro_assistance_address, "field 'proAssistanceAddress'", CustomTextView.class);
    target.proAssistanceCity = Utils.findRequiredViewAsType(source, R.id.amfam_insurance_pro_assistance_city, "field 'proAssistanceCity'", CustomTextView.class);
    target.proAssistanceRating = Utils.findRequiredViewAsType(source, R.id.amfam_insurance_pro_assistance_rating, "field 'proAssistanceRating'", CustomTextView.class);
    target.proAssistanceLinkProfile = Utils.findRequiredViewAsType(source, R.id.amfam_insurance_pro_assistance_link_profile, "field 'proAssistanceLinkProfile'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ProAssistanceViewHolder target = this.target;
    // Setting target to null before clearing the fields means a second unbind throws rather than
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectProButton = null;
    target.proAssistanceName = null;
    target.proAssistanceAddress = null;
    target.proAssistanceCity = null;
    target.proAssistanceRating = null;
    target.proAssistanceLinkProfile = null;
  }
}
