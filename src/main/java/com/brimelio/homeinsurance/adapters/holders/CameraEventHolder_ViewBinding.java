/*
 * Wires one camera event row holder to the nine views of its row, from the image and text fields
 * to the divider and the swipe container around the row. The constructor must run on the inflated
 * row before any holder field is read. Unbind afterwards returns every one of those fields to
 * null, so the holder no longer keeps the views.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobile.sarproj.com.layout.SwipeLayout;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class CameraEventHolder_ViewBinding implements Unbinder {
    private CameraEventHolder target;

    /**
     * Lookups run in field order. The first missing id stops the constructor with an exception and
     * leaves the fields after it unset.
     */
    public CameraEventHolder_ViewBinding(CameraEventHolder target, View source) {
        this.target = target;

        target.eventImage = Utils.findRequiredViewAsType(source, R.id.item_camera_event_image, "field 'eventImage'", ImageView.class);
        target.eventName = Utils.findRequiredViewAsType(source, R.id.item_camera_event_name, "field 'eventName'", CustomTextView.class);
        target.eventPlaybackIcon = Utils.findRequiredViewAsType(source, R.id.item_camera_event_playback_icon, "field 'eventPlaybackIcon'", ImageView.class);
        target.eventTimeIcon = Utils.findRequiredViewAsType(source, R.id.item_camera_event_time_icon, "field 'eventTimeIcon'", ImageView.class);
        target.eventTime = Utils.findRequiredViewAsType(source, R.id.item_camera_event_time, "field 'eventTime'", CustomTextView.class);
        target.eventThumbnail = Utils.findRequiredViewAsType(source, R.id.item_camera_event_thumbnail, "field 'eventThumbnail'", ImageView.class);
        // The divider keeps the plain View type, so this lookup only needs the id to exist and
        // makes no class check.
        target.eventDivider = Utils.findRequiredView(source, R.id.item_camera_divider, "field 'eventDivider'");
        target.eventItem = Utils.findRequiredViewAsType(source, R.id.event_item, "field 'eventItem'", RelativeLayout.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local lets the method null this.target early and still clear the holder's
        // fields through the local reference.
        CameraEventHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.eventImage = null;
        target.eventName = null;
        target.eventPlaybackIcon = null;
        target.eventTimeIcon = null;
        target.eventTime = null;
        target.eventThumbnail = null;
        target.eventDivider = null;
        target.eventItem = null;
        target.swipeLayout = null;
    }
}
