/*
 * Child row for the home emergency section of an insurance page, holding its buttons, policy
 * description, logo, professionals list and three layout sections. It binds nothing itself; the
 * inherited constructor binds these fields through ButterKnife.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import uk.co.elnero.android.core_android.ui.CustomTextView;

import uk.co.elnero.retail.android.R;

public class InsurancePageHomeEmergancyViewHolder extends InsurancePageDescriptionViewHolder {

    @BindView(R.id.amfam_insurance_get_help_button)
    public CustomTextView getHelpButton;
    @BindView(R.id.homeadvisor_policy_description)
    public TextView homeadvisorPolicyDescription;
    @BindView(R.id.homeadvisor_logo)
    public View homeadvisorLogo;
    @BindView(R.id.amfam_insurance_details_button)
    public CustomTextView insuranceDetailsButton;
    @BindView(R.id.amfam_insurance_reimbursement_claim_button)
    public CustomTextView insuranceReimbursementClaimButton;
    @BindView(R.id.amfam_insurance_project_advisor_info)
    public CustomTextView insuranceProjectAdvisorInfo;
    @BindView(R.id.amfam_request_urgent_assistance_button)
    public CustomTextView insuranceRequestUrgentAssistanceButton;
    @BindView(R.id.home_professionals_recyclerView)
    public RecyclerView homeProfessionalRecyclerView;
    @BindView(R.id.request_urgent_assistance_section)
    public LinearLayout requestUrgentAssistanceSection;
    @BindView(R.id.no_home_professional_available_section)
    public LinearLayout noHomeProfessionalAvailableSection;
    @BindView(R.id.home_professional_available_section)
    public LinearLayout homeProfessionalAvailableSection;

    /**
     * Fields are assigned during super(itemView) and have no initializers, so nothing resets them
     * afterwards; adding an initializer to any field would overwrite its bound view once super
     * returns.
     */
    public InsurancePageHomeEmergancyViewHolder(View itemView) {
        super(itemView);
    }
}
