/*
 * Connects SubscriptionViewConfirmationFragment to its layout. The constructor finds done_button
 * in source and assigns it to doneButton as a TextView, failing if the view is missing or of
 * another type, and unbind clears that field again.
 */
package com.brimelio.homeinsurance.fragments.subscription;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

/**
 * Butterknife subscription confirmation fragment.
 */

public class SubscriptionViewConfirmationFragment_ViewBinding implements Unbinder {
  private SubscriptionViewConfirmationFragment target;

  public SubscriptionViewConfirmationFragment_ViewBinding(SubscriptionViewConfirmationFragment target,
      View source) {
    this.target = target;

    target.doneButton = Utils.findRequiredViewAsType(source, R.id.done_button, "field 'doneButton'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionViewConfirmationFragment target = this.target;
    // A second unbind throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doneButton = null;
  }
}
