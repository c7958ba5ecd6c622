/*
 * Holds the views of a swipeable ad row: the SwipeLayout, its ConstraintLayout content, the title,
 * description and snooze CustomTextViews, the ad image, and the right_view FrameLayout exposed as
 * snoozeButton. SubscriptionAdViewHolder_ViewBinding fills and clears these fields.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import mobile.sarproj.com.layout.SwipeLayout;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class SubscriptionAdViewHolder extends BaseViewHolder {

    @BindView(R.id.swipe_layout)
    public SwipeLayout swipeLayout;

    @BindView(R.id.dashboard_subscription_ad_layout)
    public ConstraintLayout mainView;

    @BindView(R.id.ad_title)
    public CustomTextView adTitle;

    @BindView(R.id.ad_description)
    public CustomTextView adDescription;

    @BindView(R.id.ad_image)
    public ImageView adImage;

    @BindView(R.id.snooze_text)
    public CustomTextView snoozeText;

    /**
     * Bound to the right_view id rather than an id named after the field, so any layout for this
     * holder must supply right_view as a FrameLayout.
     */
    @BindView(R.id.right_view)
    public FrameLayout snoozeButton;

    public SubscriptionAdViewHolder(View itemView) {
        super(itemView);
    }
}
