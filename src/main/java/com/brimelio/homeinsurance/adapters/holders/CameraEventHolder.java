package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import mobile.sarproj.com.layout.SwipeLayout;

import uk.co.elnero.android.core_android.ui.CustomTextView;

import uk.co.elnero.retail.android.R;

/**
 * All fields are filled by the bind call in BaseSectionItemViewHolder, so the layout must hold
 * every id bound for this holder.
 */
public class CameraEventHolder extends BaseSectionItemViewHolder {
    @BindView(R.id.item_camera_event_image)
    public ImageView eventImage;
    @BindView(R.id.item_camera_event_name)
    public CustomTextView eventName;
    @BindView(R.id.item_camera_event_playback_icon)
    public ImageView eventPlaybackIcon;
    @BindView(R.id.item_camera_event_time_icon)
    public ImageView eventTimeIcon;
    @BindView(R.id.item_camera_event_time)
    public CustomTextView eventTime;
    @BindView(R.id.item_camera_event_thumbnail)
    public ImageView eventThumbnail;
    /**
     * Kept as a plain View because the binding takes the divider without a type check.
     */
    @BindView(R.id.item_camera_divider)
    public View eventDivider;
    @BindView(R.id.event_item)
    public RelativeLayout eventItem;
    @BindView(R.id.swipe_layout)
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
