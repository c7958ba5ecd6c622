package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import uk.co.elnero.android.core_android.ui.CustomTextView;

/**
 * Its fields are filled by the bind call in BaseSectionHeaderViewHolder during super, so they are
 * set once the constructor returns.
 */
public class CameraEventHeaderHolder extends BaseSectionHeaderViewHolder {

    @BindView
    public LinearLayout eventDateLayout;
    @BindView
    public CustomTextView date;

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public CameraEventHeaderHolder(View itemView) {
        super(itemView);
    }
}
