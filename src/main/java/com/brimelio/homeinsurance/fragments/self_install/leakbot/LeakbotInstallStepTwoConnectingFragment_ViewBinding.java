/*
 * Binds LeakbotInstallStepTwoConnectingFragment's hubLog to its TextView; no click listeners are
 * attached. unbind clears the field and may run only once.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class LeakbotInstallStepTwoConnectingFragment_ViewBinding implements Unbinder {
  private LeakbotInstallStepTwoConnectingFragment target;

  public LeakbotInstallStepTwoConnectingFragment_ViewBinding(
      LeakbotInstallStepTwoConnectingFragment target, View source) {
    this.target = target;

    // Required view, so a layout lacking this ID fails during binding.
    target.hubLog = Utils.findRequiredViewAsType(source, R.id.leakbot_step_connection_log, "field 'hubLog'", TextView.class);
  }

  @Override
  public void unbind() {
    LeakbotInstallStepTwoConnectingFragment target = this.target;
    // A repeat call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hubLog = null;
  }
}
