/*
 * Assigns the fragment's log text, progress bar and try-again button from source, failing if any
 * is absent or mistyped, and leaves click handling to the fragment. unbind resets those fields,
 * which the fragment's null checks rely on, and throws on a second call.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class StepConnectionProgressFragment_ViewBinding implements Unbinder {
  private StepConnectionProgressFragment target;

  public StepConnectionProgressFragment_ViewBinding(StepConnectionProgressFragment target,
      View source) {
    this.target = target;

    target.hubLog = Utils.findRequiredViewAsType(source, R.id.hub_step2_log, "field 'hubLog'", TextView.class);
    target.hubProgressBar = Utils.findRequiredViewAsType(source, R.id.hub_step2_progress, "field 'hubProgressBar'", ProgressBar.class);
    target.tryAgainButton = Utils.findRequiredView(source, R.id.hub_step2_try_again_button, "field 'tryAgainButton'");
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable after this.target is cleared.
    StepConnectionProgressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hubLog = null;
    target.hubProgressBar = null;
    target.tryAgainButton = null;
  }
}
