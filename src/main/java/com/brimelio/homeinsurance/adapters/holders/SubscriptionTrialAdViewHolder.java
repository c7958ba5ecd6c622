/*
 * Holds the views of a swipeable trial ad row: the SwipeLayout, a LinearLayout body, top and
 * bottom TextViews, and a close control of any View type.
 * SubscriptionTrialAdViewHolder_ViewBinding assigns these fields and nulls them.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import mobile.sarproj.com.layout.SwipeLayout;

import uk.co.elnero.retail.android.R;

public class SubscriptionTrialAdViewHolder extends BaseViewHolder {

    @BindView(R.id.swipe_layout)
    public SwipeLayout swipeLayout;

    @BindView(R.id.dashboard_subscription_ad_layout)
    public LinearLayout mainView;

    @BindView(R.id.trial_add_bottom_text)
    public TextView bottomText;

    @BindView(R.id.trial_add_top_text)
    public TextView topText;

    @BindView(R.id.close_ad_button)
    public View closeAdButton;

    public SubscriptionTrialAdViewHolder(View itemView) {
        super(itemView);
    }
}
