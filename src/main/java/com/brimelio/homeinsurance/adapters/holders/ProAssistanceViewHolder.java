/*
 * Holder for a professional's details: a select button and texts for name, address, city, rating
 * and profile link. Its only constructor is protected, takes no view and passes null to the
 * superclass. A view reaches the fields only through ProAssistanceViewHolder_ViewBinding.
 */
package com.brimelio.homeinsurance.adapters.holders;

import butterknife.BindView;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class ProAssistanceViewHolder extends BaseViewHolder {

    protected ProAssistanceViewHolder() {
        super(null);
    }

    @BindView(R.id.amfam_insturance_select_pro_button)
    public CustomTextView selectProButton;
    @BindView(R.id.amfam_insurance_pro_assistance_name)
    public CustomTextView proAssistanceName;
    @BindView(R.id.amfam_insurance_pro_assistance_address)
    public CustomTextView proAssistanceAddress;
    @BindView(R.id.amfam_insurance_pro_assistance_city)
    public CustomTextView proAssistanceCity;
    @BindView(R.id.amfam_insurance_pro_assistance_rating)
    public CustomTextView proAssistanceRating;
    @BindView(R.id.amfam_insurance_pro_assistance_link_profile)
    public CustomTextView proAssistanceLinkProfile;
}
