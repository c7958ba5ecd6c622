package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import mobile.sarproj.com.layout.SwipeLayout;

import uk.co.elnero.android.core_android.ui.CustomTextView;

/**
 * All fields are filled by the bind call in BaseSectionItemViewHolder, so the layout must hold
 * every id bound for this holder.
 */
public class CameraEventHolder extends BaseSectionItemViewHolder {
    @BindView
    public ImageView eventImage;
    @BindView
    public CustomTextView eventName;
    @BindView
    public ImageView eventPlaybackIcon;
    @BindView
    public ImageView eventTimeIcon;
    @BindView
    public CustomTextView eventTime;
    @BindView
    public ImageView eventThumbnail;
    /**
     * Kept as a plain View because the binding takes the divider without a type check.
     */
    @BindView
    public View eventDivider;
    @BindView
    public RelativeLayout eventItem;
    @BindView
    public SwipeLayout swipeLayout;

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public CameraEventHolder(View itemView) {
        super(itemView);
    }
}
