/*
 * Binds the step three intro fragment's fit button to onNextClick and detaches it in unbind.
 * Because the fragment has no bound fields, unbind clears only this class's state.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class LeakbotInstallStepThreeInitialFragment_ViewBinding implements Unbinder {
  private LeakbotInstallStepThreeInitialFragment target;

  private View fitButtonView;

  public LeakbotInstallStepThreeInitialFragment_ViewBinding(
      final LeakbotInstallStepThreeInitialFragment target, View source) {
    this.target = target;

    View view;
    // Lookup only for the click; the fragment holds no view fields.
    view = Utils.findRequiredView(source, R.id.leakbot_install_step_three_fit_button, "method 'onNextClick'");
    fitButtonView = view;
    // Debounced so one burst of taps calls onNextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Checks the field itself; since no fragment fields need clearing, no local copy of target is
    // taken.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fitButtonView.setOnClickListener(null);
    fitButtonView = null;
  }
}
