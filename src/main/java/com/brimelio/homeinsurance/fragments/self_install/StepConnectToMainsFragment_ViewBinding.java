/*
 * Links the step-one next and back views to onNextClick and onBackClick through debouncing
 * listeners. Each view is held in its own field so that unbind can detach it, and the lookups fail
 * if either id is missing from source.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class StepConnectToMainsFragment_ViewBinding implements Unbinder {
  private StepConnectToMainsFragment target;

  private View view7f0a05ae;

  private View view7f0a05ad;

  public StepConnectToMainsFragment_ViewBinding(final StepConnectToMainsFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.hub_step1_next, "method 'onNextClick'");
    // The shared local is overwritten by the next lookup, so each view must be stored in its field
    // first.
    view7f0a05ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.hub_step1_back, "method 'onBackClick'");
    view7f0a05ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a05ae.setOnClickListener(null);
    view7f0a05ae = null;
    view7f0a05ad.setOnClickListener(null);
    view7f0a05ad = null;
  }
}
