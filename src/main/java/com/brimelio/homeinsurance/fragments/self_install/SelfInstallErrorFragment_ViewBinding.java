/*
 * Fills the fragment's hubLog field and wires its try-again button to onTryAgainButtonClicked with
 * a debouncing listener. The lookups fail if a view is missing from source, so the layout must
 * contain both ids.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class SelfInstallErrorFragment_ViewBinding implements Unbinder {
  private SelfInstallErrorFragment target;

  private View view7f0a05b3;

  public SelfInstallErrorFragment_ViewBinding(final SelfInstallErrorFragment target, View source) {
    this.target = target;

    View view;
    target.hubLog = Utils.findRequiredViewAsType(source, R.id.hub_step2_log, "field 'hubLog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hub_step2_try_again_button, "method 'onTryAgainButtonClicked'");
    view7f0a05b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the fragment's hubLog can still
    // be reset after this.target is null. A repeated call throws.
    SelfInstallErrorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hubLog = null;

    view7f0a05b3.setOnClickListener(null);
    view7f0a05b3 = null;
  }
}
