/*
 * Binds LeakbotInstallStepOnePressFragment to its layout: fills pressGif and routes the button's
 * clicks to onNextClick. unbind clears both and may run only once.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class LeakbotInstallStepOnePressFragment_ViewBinding implements Unbinder {
  private LeakbotInstallStepOnePressFragment target;

  private View nextButtonView;

  public LeakbotInstallStepOnePressFragment_ViewBinding(
      final LeakbotInstallStepOnePressFragment target, View source) {
    this.target = target;

    View view;
    target.pressGif = Utils.findRequiredViewAsType(source, R.id.leakbot_install_step_one_press_gif, "field 'pressGif'", ImageView.class);
    // The button is bound only for its click, so the fragment has no field for it and only the
    // view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.leakbot_install_step_one_ready_to_connect_button, "method 'onNextClick'");
    nextButtonView = view;
    // Debounced so that a rapid double tap advances the flow by one step, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    LeakbotInstallStepOnePressFragment target = this.target;
    // Throws on a second unbind, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pressGif = null;

    // Detaching the listener releases its captured reference to the fragment.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
