/*
 * Binds LeakbotInstallStepRegistationErrorFragment to its layout: fills errorDescription and sends
 * clicks on the fit button to onNextClick. unbind reverses both and may run once.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class LeakbotInstallStepRegistationErrorFragment_ViewBinding implements Unbinder {
  private LeakbotInstallStepRegistationErrorFragment target;

  private View fitButtonView;

  public LeakbotInstallStepRegistationErrorFragment_ViewBinding(
      final LeakbotInstallStepRegistationErrorFragment target, View source) {
    this.target = target;

    View view;
    // Required view, so a layout without this ID fails at bind time instead of inside refreshText.
    target.errorDescription = Utils.findRequiredViewAsType(source, R.id.leakbot_install_step_registration_error_description_part_1, "field 'errorDescription'", TextView.class);
    // Only the click handler uses this button, so it is stored here and not on the fragment.
    view = Utils.findRequiredView(source, R.id.leakbot_install_step_registration_error_fit_button, "method 'onNextClick'");
    fitButtonView = view;
    // Debounced so a double tap calls proceed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    LeakbotInstallStepRegistationErrorFragment target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorDescription = null;

    // Clearing the listener drops its captured reference to the fragment.
    fitButtonView.setOnClickListener(null);
    fitButtonView = null;
  }
}
