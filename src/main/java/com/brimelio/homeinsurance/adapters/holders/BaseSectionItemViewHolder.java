package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;

import butterknife.ButterKnife;

import com.brimelio.homeinsurance.utils.stickyheaders.SectioningAdapter;

public class BaseSectionItemViewHolder extends SectioningAdapter.ItemViewHolder {

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public BaseSectionItemViewHolder(View itemView) {
        // Subclasses such as CameraEventHolder rely on this bind call to fill their annotated
        // fields.
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
