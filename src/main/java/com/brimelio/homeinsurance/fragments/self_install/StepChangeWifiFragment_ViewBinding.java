/*
 * Assigns the fragment's log text, error progress bar and try-again button fields from source. It
 * fails if any view is absent or of the wrong type, and leaves click handling to the fragment.
 * unbind clears all three fields and may run only once.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class StepChangeWifiFragment_ViewBinding implements Unbinder {
  private StepChangeWifiFragment target;

  public StepChangeWifiFragment_ViewBinding(StepChangeWifiFragment target, View source) {
    this.target = target;

    target.hubLog = Utils.findRequiredViewAsType(source, R.id.hub_step2_log, "field 'hubLog'", TextView.class);
    target.hubErrorProgressBar = Utils.findRequiredViewAsType(source, R.id.hub_step2_progress_error, "field 'hubErrorProgressBar'", ProgressBar.class);
    target.tryAgainButton = Utils.findRequiredView(source, R.id.hub_step2_try_again_button, "field 'tryAgainButton'");
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null.
    StepChangeWifiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hubLog = null;
    target.hubErrorProgressBar = null;
    target.tryAgainButton = null;
  }
}
