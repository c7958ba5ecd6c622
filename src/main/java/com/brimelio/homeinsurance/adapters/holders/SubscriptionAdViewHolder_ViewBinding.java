/*
 * Binds a SubscriptionAdViewHolder to seven views under a source view and releases them in unbind.
 * SubscriptionTrialAdViewHolder_ViewBinding looks up the same swipe_layout and
 * dashboard_subscription_ad_layout ids. Here the latter must be a ConstraintLayout, while that
 * class casts it to LinearLayout.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobile.sarproj.com.layout.SwipeLayout;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class SubscriptionAdViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; afterwards it signals that the bindings are gone.
   */
  private SubscriptionAdViewHolder target;

  public SubscriptionAdViewHolder_ViewBinding(SubscriptionAdViewHolder target, View source) {
    this.target = target;

    // Every lookup in this constructor is typed, so each id must exist under source and match its
    // stated class. The first failure throws with the quoted field name, and the fields after it
    // stay unassigned.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.dashboard_subscription_ad_layout, "field 'mainView'", ConstraintLayout.class);
    target.adTitle = Utils.findRequiredViewAsType(source, R.id.ad_title, "field 'adTitle'", CustomTextView.class);
    target.adDescription = Utils.findRequiredViewAsType(source, R.id.ad_description, "field 'adDescription'", CustomTextView.class);
    target.adImage = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'adImage'", ImageView.class);
    target.snoozeText = Utils.findRequiredViewAsType(source, R.id.snooze_text, "field 'snoozeText'", CustomTextView.class);
    // snoozeButton takes the view at right_view, so a layout change that renames that id breaks
    // this binding rather than the snooze id above.
    target.snoozeButton = Utils.findRequiredViewAsType(source, R.id.right_view, "field 'snoozeButton'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SubscriptionAdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind throw IllegalStateException.
    this.target = null;

    target.swipeLayout = null;
    target.mainView = null;
    target.adTitle = null;
    target.adDescription = null;
    target.adImage = null;
    target.snoozeText = null;
    target.snoozeButton = null;
  }
}
