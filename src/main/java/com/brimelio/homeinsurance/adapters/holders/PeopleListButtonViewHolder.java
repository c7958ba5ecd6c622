/*
 * Footer holder for a people list section with a clickable layout, its label and an info text.
 * PeopleListButtonViewHolder_ViewBinding binds each of them by id.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class PeopleListButtonViewHolder extends BaseSectionFooterViewHolder {

    public PeopleListButtonViewHolder(View itemView) {
        super(itemView);
    }

    @BindView(R.id.people_list_button_label)
    public CustomTextView buttonLabel;
    @BindView(R.id.people_list_button)
    public LinearLayout button;
    @BindView(R.id.people_list_trustees_info)
    public CustomTextView info;
}
