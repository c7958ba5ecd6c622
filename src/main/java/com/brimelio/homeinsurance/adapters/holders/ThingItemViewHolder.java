/*
 * Holds the seventeen views of a thing list row. Eight are bound to list_things_ ids for the
 * status colour, icon, title, description, status text, status icon, divider and an enclosing
 * LinearLayout. A ConstraintLayout at list_things_sense_pack_layout, an EventFlipper and seven
 * views bound to short ids make up the rest. ThingItemViewHolder_ViewBinding assigns all of these
 * public fields and nulls them on unbind.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.events_flipper.EventFlipper;
import uk.co.elnero.retail.android.R;

public class ThingItemViewHolder extends BaseSectionItemViewHolder {

    @BindView(R.id.list_things_linear_layout)
    public LinearLayout otherDeviceLinearLayout;

    @BindView(R.id.list_things_status_color)
    public View statusColor;

    @BindView(R.id.list_things_imageView_icon)
    public ImageView imageView;

    @BindView(R.id.list_things_textView_title)
    public TextView textViewTitle;

    @BindView(R.id.list_things_textView_desc)
    public TextView textViewDesc;

    @BindView(R.id.list_things_textView_status)
    public TextView textViewStatus;

    @BindView(R.id.list_things_status_icon)
    public ImageView deviceStatusIcon;

    @BindView(R.id.list_things_items_divider)
    public View itemDivider;

    /**
     * Typed ConstraintLayout despite its name, matching the cast used in the binding.
     */
    @BindView(R.id.list_things_sense_pack_layout)
    public ConstraintLayout senseDeviceLinearLayout;

    /**
     * Fields from here down carry the names of their ids as they stand, and the binding's error
     * messages quote those names.
     */
    @BindView(R.id.iv_device)
    public ImageView iv_device;

    @BindView(R.id.tv_device)
    public CustomTextView tv_device;

    @BindView(R.id.tv_location)
    public CustomTextView tv_location;

    @BindView(R.id.event_flipper)
    public EventFlipper eventFlipper;

    @BindView(R.id.tv_last_update)
    public CustomTextView tv_last_update;

    @BindView(R.id.tv_temp)
    public CustomTextView tv_temp;

    @BindView(R.id.tv_time)
    public CustomTextView tv_time;

    @BindView(R.id.tv_humidity)
    public CustomTextView tv_humidity;

    public ThingItemViewHolder(View itemView) {
        super(itemView);
    }
}
