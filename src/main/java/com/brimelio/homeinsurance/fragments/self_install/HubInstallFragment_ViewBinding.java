/*
 * Wires the fragment's next and cancel views to onNextClick and onBackClick through debouncing
 * listeners. It keeps each view so that unbind can detach its listener again. Construction looks
 * both views up in source and fails if either is absent, and unbind may run only once.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class HubInstallFragment_ViewBinding implements Unbinder {
  private HubInstallFragment target;

  private View view7f0a05aa;

  private View view7f0a05a7;

  public HubInstallFragment_ViewBinding(final HubInstallFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.hub_install_next, "method 'onNextClick'");
    view7f0a05aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.hub_install_cancel, "method 'onBackClick'");
    view7f0a05a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  /**
   * Detaches both listeners and drops every reference. A second call finds target already null and
   * throws.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a05aa.setOnClickListener(null);
    view7f0a05aa = null;
    view7f0a05a7.setOnClickListener(null);
    view7f0a05a7 = null;
  }
}
