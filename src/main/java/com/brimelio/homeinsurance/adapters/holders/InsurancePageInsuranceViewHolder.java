/*
 * Holder for an insurance description row that adds three clickable text views to the description
 * holder. InsurancePageInsuranceViewHolder_ViewBinding fills these fields from the row's view.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.BindView;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class InsurancePageInsuranceViewHolder extends InsurancePageDescriptionViewHolder {

    public InsurancePageInsuranceViewHolder(View itemView) {
        super(itemView);
    }

    @BindView(R.id.amfam_insurance_my_amfam_button)
    public CustomTextView myAmfamButton;
    @BindView(R.id.amfam_insurance_call_button)
    public CustomTextView callButton;
    @BindView(R.id.amfam_insurance_learn_more_button)
    public CustomTextView learnMoreButton;
}
