/*
 * Finds the introduction's next button in source, failing if it is absent, and routes its
 * debounced clicks to onNextClick. The view is kept in view7f0a05ac so that unbind can remove that
 * listener.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class IntroductionFragment_ViewBinding implements Unbinder {
  private IntroductionFragment target;

  private View view7f0a05ac;

  public IntroductionFragment_ViewBinding(final IntroductionFragment target, View source) {
    this.target = target;

    View view;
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
    // This is meant for a single call: target is cleared first, so calling it again throws before
    // the view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a05ac.setOnClickListener(null);
    view7f0a05ac = null;
  }
}
