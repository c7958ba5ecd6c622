/*
 * Holds the icon, title, status, time, location, arrow and container views of one event row in a
 * sectioned list.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import uk.co.elnero.retail.android.R;

public class EventItemViewHolder extends BaseSectionItemViewHolder {

    /**
     * Typed as View, not ImageView, so a caller must cast it before using any ImageView method on
     * it.
     */
    @BindView(R.id.list_events_imageView_icon)
    public View circleImageView;
    @BindView(R.id.list_events_textView_title)
    public TextView textViewTitle;
    @BindView(R.id.list_events_status)
    public TextView textViewStatus;
    @BindView(R.id.list_events_date)
    public TextView textViewTime;
    @BindView(R.id.list_events_location)
    public TextView textViewLocation;
    @BindView(R.id.list_events_arrow)
    public ImageView arrow;
    @BindView(R.id.main_view)
    public View linearLayout;

    public EventItemViewHolder(View itemView) {
        super(itemView);
    }


}
