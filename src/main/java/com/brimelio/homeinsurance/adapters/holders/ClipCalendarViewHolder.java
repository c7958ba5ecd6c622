package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views are located by child position, not by id, so the day layout must keep this exact child
 * order.
 */
public class ClipCalendarViewHolder extends BaseViewHolder {

    public TextView dayOfMonth;
    public LinearLayout dayLayout;
    public View dayCircle;
    public FrameLayout eventDot;

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public ClipCalendarViewHolder(View itemView) {
        super(itemView);
        // The item view itself must be a LinearLayout; its first child a ViewGroup holding the
        // circle at index 0 and the day text at index 1; its second child a FrameLayout.
        dayLayout = (LinearLayout) itemView;
        dayOfMonth = (TextView)((ViewGroup) dayLayout.getChildAt(0)).getChildAt(1);
        dayCircle = ((ViewGroup) dayLayout.getChildAt(0)).getChildAt(0);
        eventDot = (FrameLayout) dayLayout.getChildAt(1);
    }
}
