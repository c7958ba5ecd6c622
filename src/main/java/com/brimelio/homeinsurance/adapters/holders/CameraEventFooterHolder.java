package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimelio.homeinsurance.utils.stickyheaders.SectioningAdapter;

import uk.co.elnero.retail.android.R;

/**
 * Extends the footer holder directly rather than BaseSectionFooterViewHolder, so it binds its own
 * fields below.
 */
public class CameraEventFooterHolder extends SectioningAdapter.FooterViewHolder {

    @BindView(R.id.item_camera_event_footer_layout)
    public LinearLayout footerLayout;
    @BindView(R.id.item_camera_event_footer_progress_bar)
    public ProgressBar progressBar;

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public CameraEventFooterHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
