package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.ButterKnife;

import com.brimelio.homeinsurance.utils.stickyheaders.SectioningAdapter;

public class BaseSectionHeaderViewHolder extends SectioningAdapter.HeaderViewHolder {

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public BaseSectionHeaderViewHolder(View itemView) {
        // Binding here fills the annotated fields of subclasses such as CameraEventHeaderHolder,
        // so they need no bind call of their own.
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
