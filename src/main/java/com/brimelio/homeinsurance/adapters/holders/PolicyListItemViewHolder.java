/*
 * Holder for a policy list row with one text and a divider view, assigned by
 * PolicyListItemViewHolder_ViewBinding.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.BindView;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class PolicyListItemViewHolder extends BaseViewHolder {

    public PolicyListItemViewHolder(View itemView) {
        super(itemView);
    }

    @BindView(R.id.policy_list_item_text)
    public CustomTextView policyListItemText;

    /**
     * Any view type at this id fits.
     */
    @BindView(R.id.list_item_devider)
    public View listItemDevider;
}
