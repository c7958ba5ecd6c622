/*
 * Binds LeakbotInstallStepThreeFitFragment to its layout: fills fittingGif and routes the fitting
 * button's clicks to onNextClick. unbind undoes this once.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class LeakbotInstallStepThreeFitFragment_ViewBinding implements Unbinder {
  private LeakbotInstallStepThreeFitFragment target;

  private View fittingButtonView;

  public LeakbotInstallStepThreeFitFragment_ViewBinding(
      final LeakbotInstallStepThreeFitFragment target, View source) {
    this.target = target;

    View view;
    target.fittingGif = Utils.findRequiredViewAsType(source, R.id.leakbot_install_step_three_fitting_gif, "field 'fittingGif'", ImageView.class);
    // The button is used only for its click, so the view is kept here, not on the fragment.
    view = Utils.findRequiredView(source, R.id.leakbot_install_step_three_fitting_button, "method 'onNextClick'");
    fittingButtonView = view;
    // Debouncing stops a quick double tap from advancing two steps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    LeakbotInstallStepThreeFitFragment target = this.target;
    // Throws if bindings were cleared before, since target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fittingGif = null;

    // Removing the listener releases the fragment it captured.
    fittingButtonView.setOnClickListener(null);
    fittingButtonView = null;
  }
}
