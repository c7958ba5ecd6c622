/*
 * Connects SubscriptionViewFailFragment to its layout. The constructor looks up the message view
 * and the close button in source and assigns them as TextViews, failing if either is missing or of
 * another type, and unbind clears both fields.
 */
package com.brimelio.homeinsurance.fragments.subscription;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

/**
 * Butterknife subscription error fragment.
 */

public class SubscriptionViewFailFragment_ViewBinding implements Unbinder {
  private SubscriptionViewFailFragment target;

  public SubscriptionViewFailFragment_ViewBinding(SubscriptionViewFailFragment target,
      View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.subscription_fail_message, "field 'message'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, io.intercom.android.R.id.close_button, "field 'closeButton'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionViewFailFragment target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.closeButton = null;
  }
}
