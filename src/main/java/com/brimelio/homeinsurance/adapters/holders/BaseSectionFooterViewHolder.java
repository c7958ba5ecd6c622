package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.ButterKnife;

import com.brimelio.homeinsurance.utils.stickyheaders.SectioningAdapter;

public class BaseSectionFooterViewHolder extends SectioningAdapter.FooterViewHolder {

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public BaseSectionFooterViewHolder(View itemView) {
        // The base holder must be built before binding so itemView is set when the annotated
        // fields of subclasses are filled.
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
