package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import uk.co.elnero.android.core_android.ui.CustomTextView;

import uk.co.elnero.retail.android.R;

/**
 * Its fields are filled by the bind call in BaseSectionHeaderViewHolder during super, so they are
 * set once the constructor returns.
 */
public class CameraEventHeaderHolder extends BaseSectionHeaderViewHolder {

    @BindView(R.id.item_camera_event_header)
    public LinearLayout eventDateLayout;
    @BindView(R.id.item_camera_event_header_text)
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
