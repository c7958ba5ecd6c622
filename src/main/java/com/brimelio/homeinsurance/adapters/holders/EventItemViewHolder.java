package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

/**
 * One event row with icon, title, status, time, location, arrow and a container view.
 */
public class EventItemViewHolder extends BaseSectionItemViewHolder {

    @BindView
    public View circleImageView;
    @BindView
    public TextView textViewTitle;
    @BindView
    public TextView textViewStatus;
    @BindView
    public TextView textViewTime;
    @BindView
    public TextView textViewLocation;
    @BindView
    public ImageView arrow;
    @BindView
    public View linearLayout;

    public EventItemViewHolder(View itemView) {
        super(itemView);
    }


}
