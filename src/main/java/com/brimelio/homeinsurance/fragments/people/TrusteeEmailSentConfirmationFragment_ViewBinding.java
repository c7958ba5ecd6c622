/*
 * Connects the confirmation fragment to its layout. The constructor looks up the message view and
 * the button in the source view, and wires a debounced click on the button to
 * confirmationButtonOnClick. unbind reverses each of these steps.
 */
package com.brimelio.homeinsurance.fragments.people;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class TrusteeEmailSentConfirmationFragment_ViewBinding implements Unbinder {
  private TrusteeEmailSentConfirmationFragment target;

  private View confirmationEmailButtonView;

  public TrusteeEmailSentConfirmationFragment_ViewBinding(
      final TrusteeEmailSentConfirmationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view is
    // not a CustomTextView.
    target.confirmationMessage = Utils.findRequiredViewAsType(source, R.id.confirmation_message, "field 'confirmationMessage'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.confirmation_email_button, "method 'confirmationButtonOnClick'");
    confirmationEmailButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so finish is not triggered twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.confirmationButtonOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    TrusteeEmailSentConfirmationFragment target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmationMessage = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    confirmationEmailButtonView.setOnClickListener(null);
    confirmationEmailButtonView = null;
  }
}
