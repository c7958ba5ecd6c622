/*
 * Holds a row's main_view container plus its title and description TextViews.
 * SoftwareViewHolder_ViewBinding sets and clears these public fields.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import uk.co.elnero.retail.android.R;

public class SoftwareViewHolder extends BaseViewHolder {

    @BindView(R.id.main_view)
    public View mainView;

    @BindView(R.id.software_item_title)
    public TextView title;

    @BindView(R.id.software_item_description)
    public TextView description;

    public SoftwareViewHolder(View itemView) {
        super(itemView);
    }
}
