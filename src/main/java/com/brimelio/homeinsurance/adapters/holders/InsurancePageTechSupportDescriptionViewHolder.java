/*
 * Holder for a tech-support description row that adds chat and call buttons and a working-hours
 * text to the description holder. InsurancePageTechSupportDescriptionViewHolder_ViewBinding fills
 * these fields.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.BindView;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class InsurancePageTechSupportDescriptionViewHolder extends InsurancePageDescriptionViewHolder {

    public InsurancePageTechSupportDescriptionViewHolder(View itemView) {
        super(itemView);
    }

    @BindView(R.id.amfam_insurance_chat_button)
    public CustomTextView chatButton;
    @BindView(R.id.amfam_insurance_call_button)
    public CustomTextView callButton;
    @BindView(R.id.support_working_hours)
    public CustomTextView supportWorkingHours;
}
