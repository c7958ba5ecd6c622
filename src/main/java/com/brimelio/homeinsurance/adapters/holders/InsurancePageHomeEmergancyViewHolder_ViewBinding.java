/*
 * Fills the eleven views of the emergency section holder from an item view, casting each to its
 * declared widget type except the logo, and nulls all eleven on unbind. Because the holder's base
 * constructor calls ButterKnife.bind, this constructor runs while the holder itself is still being
 * built.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class InsurancePageHomeEmergancyViewHolder_ViewBinding implements Unbinder {
  private InsurancePageHomeEmergancyViewHolder target;

  public InsurancePageHomeEmergancyViewHolder_ViewBinding(InsurancePageHomeEmergancyViewHolder target, View source) {
    this.target = target;

    // Lookups run top to bottom; the first missing id or type mismatch throws
    // IllegalStateException whose message names the quoted field, and fields assigned before it
    // stay set.
    target.getHelpButton = Utils.findRequiredViewAsType(source, R.id.amfam_insurance_get_help_button, "field 'getHelpButton'", CustomTextView.class);
    target.homeadvisorPolicyDescription = Utils.findRequiredViewAsType(source, R.id.homeadvisor_policy_description, "field 'homeadvisorPolicyDescription'", TextView.class);
    // Untyped lookup, so the logo may be any View subclass.
    target.homeadvisorLogo = Utils.findRequiredView(source, R.id.homeadvisor_logo, "field 'homeadvisorLogo'");
    target.insuranceDetailsButton = Utils.findRequiredViewAsType(source, R.id.amfam_insurance_details_button, "field 'insuranceDetailsButton'", CustomTextView.class);
    target.insuranceReimbursementClaimButton = Utils.findRequiredViewAsType(source, R.id.amfam_insurance_reimbursement_claim_button, "field 'insuranceReimbursementClaimButton'", CustomTextView.class);
    target.insuranceProjectAdvisorInfo = Utils.findRequiredViewAsType(source, R.id.amfam_insurance_project_advisor_info, "field 'insuranceProjectAdvisorInfo'", CustomTextView.class);
    target.insuranceRequestUrgentAssistanceButton = Utils.findRequiredViewAsType(source, R.id.amfam_request_urgent_assistance_button, "field 'insuranceRequestUrgentAssistanceButton'", CustomTextView.class);
    // Must be a RecyclerView or a subclass; the cast check in findRequiredViewAsType rejects
    // anything else.
    target.homeProfessionalRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_professionals_recyclerView, "field 'homeProfessionalRecyclerView'", RecyclerView.class);
    // The three sections must each be a LinearLayout in the layout, not just any ViewGroup.
    target.requestUrgentAssistanceSection = Utils.findRequiredViewAsType(source, R.id.request_urgent_assistance_section, "field 'requestUrgentAssistanceSection'", LinearLayout.class);
    target.noHomeProfessionalAvailableSection = Utils.findRequiredViewAsType(source, R.id.no_home_professional_available_section, "field 'noHomeProfessionalAvailableSection'", LinearLayout.class);
    target.homeProfessionalAvailableSection = Utils.findRequiredViewAsType(source, R.id.home_professional_available_section, "field 'homeProfessionalAvailableSection'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InsurancePageHomeEmergancyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before nulling the fields means a second unbind fails fast at the check
    // above.
    this.target = null;

    // Nulls each bound view so the holder no longer references the item view's children after
    // unbind.
    target.getHelpButton = null;
    target.homeadvisorPolicyDescription = null;
    target.homeadvisorLogo = null;
    target.insuranceDetailsButton = null;
    target.insuranceReimbursementClaimButton = null;
    target.insuranceProjectAdvisorInfo = null;
    target.insuranceRequestUrgentAssistanceButton = null;
    target.homeProfessionalRecyclerView = null;
    target.requestUrgentAssistanceSection = null;
    target.noHomeProfessionalAvailableSection = null;
    target.homeProfessionalAvailableSection = null;
  }
}
