/*
 * Base child row of an expandable list that binds its views on construction.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.ButterKnife;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public class InsurancePageDescriptionViewHolder extends ChildViewHolder {
    public InsurancePageDescriptionViewHolder(View itemView) {
        super(itemView);
        // ButterKnife picks the binding by the runtime class, so a subclass's fields are filled
        // here.
        ButterKnife.bind(this, itemView);
    }
}
