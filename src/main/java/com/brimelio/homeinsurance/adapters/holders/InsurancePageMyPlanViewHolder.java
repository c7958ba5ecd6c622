package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.BindView;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

/**
 * Holder for the user's plan description. Its only constructor is protected and passes the item
 * view on to the superclass.
 */
public class InsurancePageMyPlanViewHolder extends InsurancePageDescriptionViewHolder {

    protected InsurancePageMyPlanViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The binding requires this ID in the layout and throws if it is missing.
     */
    @BindView(R.id.amfam_insurance_user_package_description)
    public CustomTextView userPackageDescription;
}
