/*
 * Binds a SubscriptionTrialAdViewHolder to five views under a source view and clears them on
 * unbind.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobile.sarproj.com.layout.SwipeLayout;

import uk.co.elnero.retail.android.R;

public class SubscriptionTrialAdViewHolder_ViewBinding implements Unbinder {
  private SubscriptionTrialAdViewHolder target;

  public SubscriptionTrialAdViewHolder_ViewBinding(SubscriptionTrialAdViewHolder target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
    // This id is cast to LinearLayout here but to ConstraintLayout in
    // SubscriptionAdViewHolder_ViewBinding. Each holder therefore needs a layout whose view at
    // dashboard_subscription_ad_layout has its own type.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.dashboard_subscription_ad_layout, "field 'mainView'", LinearLayout.class);
    target.bottomText = Utils.findRequiredViewAsType(source, R.id.trial_add_bottom_text, "field 'bottomText'", TextView.class);
    target.topText = Utils.findRequiredViewAsType(source, R.id.trial_add_top_text, "field 'topText'", TextView.class);
    // closeAdButton is fetched without a cast; only the presence of close_ad_button is checked.
    target.closeAdButton = Utils.findRequiredView(source, R.id.close_ad_button, "field 'closeAdButton'");
  }

  @Override
  public void unbind() {
    SubscriptionTrialAdViewHolder target = this.target;
    // A repeated unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.mainView = null;
    target.bottomText = null;
    target.topText = null;
    target.closeAdButton = null;
  }
}
