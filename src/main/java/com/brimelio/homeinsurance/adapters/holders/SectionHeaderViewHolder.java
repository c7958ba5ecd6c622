/*
 * Holds a section header's title TextView, arrow ImageView and FrameLayout, found by the
 * list_header ids. SectionHeaderViewHolder_ViewBinding assigns these public fields and nulls them
 * on unbind.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import uk.co.elnero.retail.android.R;

public class SectionHeaderViewHolder extends BaseSectionHeaderViewHolder {

    @BindView(R.id.list_header_text)
    public TextView titleTextView;

    @BindView(R.id.list_header_arrow)
    public ImageView arrowHeader;

    @BindView(R.id.list_header_frame)
    public FrameLayout frame;

    public SectionHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
