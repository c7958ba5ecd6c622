package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import uk.co.elnero.android.core_android.ui.CustomTextView;

/**
 * Emergency section of the insurance page; its fields are bound by the inherited constructor.
 */
public class InsurancePageHomeEmergancyViewHolder extends InsurancePageDescriptionViewHolder {

    @BindView
    public CustomTextView getHelpButton;
    @BindView
    public TextView homeadvisorPolicyDescription;
    @BindView
    public View homeadvisorLogo;
    @BindView
    public CustomTextView insuranceDetailsButton;
    @BindView
    public CustomTextView insuranceReimbursementClaimButton;
    @BindView
    public CustomTextView insuranceProjectAdvisorInfo;
    @BindView
    public CustomTextView insuranceRequestUrgentAssistanceButton;
    @BindView
    public RecyclerView homeProfessionalRecyclerView;
    @BindView
    public LinearLayout requestUrgentAssistanceSection;
    @BindView
    public LinearLayout noHomeProfessionalAvailableSection;
    @BindView
    public LinearLayout homeProfessionalAvailableSection;

    /**
     * No extra work is needed after super, because the fields are bound there.
     */
    public InsurancePageHomeEmergancyViewHolder(View itemView) {
        super(itemView);
    }
}
