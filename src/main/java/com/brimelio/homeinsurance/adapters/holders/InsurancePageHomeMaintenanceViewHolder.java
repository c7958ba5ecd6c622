/*
 * Child row for the home maintenance section, holding a notify button, header and description, all
 * bound by the inherited constructor.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.BindView;

import uk.co.elnero.android.core_android.ui.CustomTextView;

import uk.co.elnero.retail.android.R;

public class InsurancePageHomeMaintenanceViewHolder extends InsurancePageDescriptionViewHolder {

    @BindView(R.id.amfam_insurance_notify_me_button)
    public CustomTextView notifyMeButton;
    @BindView(R.id.header)
    public CustomTextView header;
    /**
     * This id comes from a different library's R class than the other two fields.
     */
    @BindView(io.intercom.android.R.id.description)
    public CustomTextView description;

    public InsurancePageHomeMaintenanceViewHolder(View itemView) {
        super(itemView);
    }

}
