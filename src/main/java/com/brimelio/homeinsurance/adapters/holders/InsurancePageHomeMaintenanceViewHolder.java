package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.BindView;

import uk.co.elnero.android.core_android.ui.CustomTextView;

/**
 * Maintenance section with a notify button, a header and a description.
 */
public class InsurancePageHomeMaintenanceViewHolder extends InsurancePageDescriptionViewHolder {

    @BindView
    public CustomTextView notifyMeButton;
    @BindView
    public CustomTextView header;
    @BindView
    public CustomTextView description;

    public InsurancePageHomeMaintenanceViewHolder(View itemView) {
        super(itemView);
    }

}
