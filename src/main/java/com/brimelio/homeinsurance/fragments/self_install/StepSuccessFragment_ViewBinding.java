/*
 * Hooks the success fragment's button to onNextClick; no fields are bound, so unbind only detaches
 * the listener and marks the binding cleared, throwing if called twice.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class StepSuccessFragment_ViewBinding implements Unbinder {
  private StepSuccessFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View view7f0a05ac;

  public StepSuccessFragment_ViewBinding(final StepSuccessFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the button, because the method binding is required.
    view = Utils.findRequiredView(source, R.id.hub_introduction_next_button, "method 'onNextClick'");
    view7f0a05ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f0a05ac.setOnClickListener(null);
    view7f0a05ac = null;
  }
}
