/*
 * Holder for one person entry inside a list section. It holds the name text, the row's outer view
 * and a divider view.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import uk.co.elnero.retail.android.R;

public class PeopleItemViewHolder extends BaseSectionItemViewHolder {

    public PeopleItemViewHolder(View itemView) {
        super(itemView);
    }

    @BindView(R.id.tv_person)
    public TextView tv_person;

    @BindView(R.id.people_main_view)
    public View mainView;

    @BindView(R.id.person_item_list_divider)
    public View divider;
}
