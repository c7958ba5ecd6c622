/*
 * Connects SubscriptionViewPurchaseFragment to its layout. The constructor assigns the subscribe
 * button, price text, expand icon and expandable text to the fragment's fields, failing if any
 * view is missing or of another type. It also attaches click listeners that call
 * onExpandableButtonClick and onCloseButtonClick. The clicked views are kept in fields so that
 * unbind can remove those listeners.
 */
package com.brimelio.homeinsurance.fragments.subscription;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

/**
 * Butterknife subscription purchase fragment.
 */

public class SubscriptionViewPurchaseFragment_ViewBinding implements Unbinder {
  private SubscriptionViewPurchaseFragment target;

  private View expandableButtonView;
  /**
   * The close button has no matching fragment field, so this reference is the only one kept to it.
   */
  private View closeButtonView;

  public SubscriptionViewPurchaseFragment_ViewBinding(SubscriptionViewPurchaseFragment target,
      View source) {
    this.target = target;

    target.subscription = Utils.findRequiredViewAsType(source, R.id.show_subscription, "field 'subscription'", TextView.class);
    target.titlePriceText = Utils.findRequiredViewAsType(source, R.id.boost_subcription_info_price, "field 'titlePriceText'", TextView.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.expandable_button, "field 'expandableButton' and method 'onExpandableButtonClick'");
    target.expandableButton = Utils.castView(view, R.id.expandable_button, "field 'expandableButton'", ImageView.class);
    expandableButtonView = view;
    // The debouncing listener drops a click that follows another in quick succession, so a double
    // tap does not toggle the text twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpandableButtonClick();
      }
    });
    target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandable_text_view, "field 'expandableTextView'", ExpandableTextView.class);
    view = Utils.findRequiredView(source, io.intercom.android.R.id.close_button, "method 'onCloseButtonClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SubscriptionViewPurchaseFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscription = null;
    target.titlePriceText = null;
    target.expandableButton = null;
    target.expandableTextView = null;

    // Removing the listeners drops their captured reference to target, so the views no longer call
    // into a fragment whose fields are now null.
    expandableButtonView.setOnClickListener(null);
    expandableButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
