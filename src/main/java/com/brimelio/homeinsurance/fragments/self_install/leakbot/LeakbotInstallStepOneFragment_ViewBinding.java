/*
 * Binds LeakbotInstallStepOneFragment to its inflated layout, filling idEdit and nextButton and
 * routing button clicks to onNextClick. unbind reverses this, and it must be called at most once.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimelio.homeinsurance.ui.text_views.CustomMaterialEditText;

import uk.co.elnero.retail.android.R;

public class LeakbotInstallStepOneFragment_ViewBinding implements Unbinder {
  private LeakbotInstallStepOneFragment target;

  private View nextButtonView;

  /**
   * Both views are required, so a layout missing either ID fails here, named by the description
   * string, rather than later with a null field.
   */
  public LeakbotInstallStepOneFragment_ViewBinding(final LeakbotInstallStepOneFragment target,
      View source) {
    this.target = target;

    View view;
    target.idEdit = Utils.findRequiredViewAsType(source, R.id.leakbot_step_one_id, "field 'idEdit'", CustomMaterialEditText.class);
    // A single lookup serves both the nextButton field and the click handler, and the same View is
    // kept in nextButtonView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.leakbot_install_step_one_ready_to_connect_button, "field 'nextButton' and method 'onNextClick'");
    target.nextButton = Utils.castView(view, R.id.leakbot_install_step_one_ready_to_connect_button, "field 'nextButton'", TextView.class);
    nextButtonView = view;
    // The debouncing listener ignores a tap that arrives while an earlier click is still being
    // dispatched, so a double tap calls onNextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    LeakbotInstallStepOneFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idEdit = null;
    target.nextButton = null;

    // Removing the listener drops the anonymous class's reference to the fragment it captured.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
