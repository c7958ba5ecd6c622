/*
 * Wires RequestUrgentAssistanceDialog to its layout. The constructor finds the title, both
 * sections and both radio groups by id, and routes back_button and next_button clicks through
 * debouncing listeners to backButtonOnClick and nextButtonOnClick. unbind clears those fields and
 * both listeners.
 */
package com.brimelio.homeinsurance.fragments.dialog;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class RequestUrgentAssistanceDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds it null and throws IllegalStateException.
   */
  private RequestUrgentAssistanceDialog target;

  /**
   * The back button, kept so that unbind can detach its listener.
   */
  private View view7f0a0149;

  /**
   * The next button, kept for the same reason.
   */
  private View view7f0a0863;

  @UiThread
  public RequestUrgentAssistanceDialog_ViewBinding(RequestUrgentAssistanceDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent, so every id bound here must exist in the layout that
    // the dialog's getLayout returns.
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.serviceTypeSection = Utils.findRequiredView(source, R.id.service_type_section, "field 'serviceTypeSection'");
    target.taskTypeSection = Utils.findRequiredView(source, R.id.task_type_section, "field 'taskTypeSection'");
    target.serviceTypeRadioButtonGroup = Utils.findRequiredViewAsType(source, R.id.service_type_radio_button_group, "field 'serviceTypeRadioButtonGroup'", RadioGroup.class);
    target.taskTypeRadioButtonGroup = Utils.findRequiredViewAsType(source, R.id.task_type_radio_button_group, "field 'taskTypeRadioButtonGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backButtonOnClick'");
    view7f0a0149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button, "method 'nextButtonOnClick'");
    view7f0a0863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButtonOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestUrgentAssistanceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.serviceTypeSection = null;
    target.taskTypeSection = null;
    target.serviceTypeRadioButtonGroup = null;
    target.taskTypeRadioButtonGroup = null;

    // Removing the listeners drops their hold on the dialog, which each anonymous listener
    // captures as target.
    view7f0a0149.setOnClickListener(null);
    view7f0a0149 = null;
    view7f0a0863.setOnClickListener(null);
    view7f0a0863 = null;
  }
}
