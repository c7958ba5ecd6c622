/*
 * Sets the registration fragment's log text, progress bar and try-again button from source,
 * failing if any is missing or of the wrong type. It does no click wiring of its own. unbind nulls
 * those three fields, which makes updateStatus and onError skip their view work, and it may be
 * called once.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class StepRegisterHubFragment_ViewBinding implements Unbinder {
  private StepRegisterHubFragment target;

  public StepRegisterHubFragment_ViewBinding(StepRegisterHubFragment target, View source) {
    this.target = target;

    target.hubLog = Utils.findRequiredViewAsType(source, R.id.hub_step2_log, "field 'hubLog'", TextView.class);
    target.hubProgressBar = Utils.findRequiredViewAsType(source, R.id.hub_step2_progress, "field 'hubProgressBar'", ProgressBar.class);
    target.tryAgainButton = Utils.findRequiredView(source, R.id.hub_step2_try_again_button, "field 'tryAgainButton'");
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be nulled after this.target is cleared.
    StepRegisterHubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hubLog = null;
    target.hubProgressBar = null;
    target.tryAgainButton = null;
  }
}
