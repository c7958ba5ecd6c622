/*
 * Holds the hour and min TextViews and the TimelineGridView of one timeline row.
 * TimelineHolder_ViewBinding fills and clears these fields.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.ui.timeline.TimelineGridView;

import uk.co.elnero.retail.android.R;

public class TimelineHolder extends BaseViewHolder {

    @BindView(R.id.time_line_hour)
    public TextView hour;

    @BindView(R.id.time_line_min)
    public TextView min;

    @BindView(R.id.time_line_state_grid)
    public TimelineGridView timelineCameraState;

    /**
     * Protected; it hands the base class a null item view.
     */
    protected TimelineHolder() {
        super(null);
    }
}
