/*
 * Wires RequestUrgentAssistanceApiCallDialog to its layout. The constructor looks up each required
 * view by id, stores it in the dialog's fields and routes ok_button clicks through a debouncing
 * listener to okOnClick. unbind undoes all of this.
 */
package com.brimelio.homeinsurance.fragments.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class RequestUrgentAssistanceApiCallDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so the null check there makes a second unbind throw
   * IllegalStateException.
   */
  private RequestUrgentAssistanceApiCallDialog target;

  /**
   * The OK button, kept so that unbind can remove its click listener.
   */
  private View view7f0a0880;

  @UiThread
  public RequestUrgentAssistanceApiCallDialog_ViewBinding(RequestUrgentAssistanceApiCallDialog target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the inflated view, naming the quoted
    // field or method in the message.
    target.dataWaitingInformation = Utils.findRequiredViewAsType(source, R.id.data_waiting_information, "field 'dataWaitingInformation'", CustomTextView.class);
    target.apiCallSection = Utils.findRequiredView(source, R.id.api_call_section, "field 'apiCallSection'");
    target.apiCallResultSection = Utils.findRequiredView(source, R.id.api_call_result_section, "field 'apiCallResultSection'");
    target.successInfo = Utils.findRequiredViewAsType(source, R.id.success_info, "field 'successInfo'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'okOnClick'");
    view7f0a0880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestUrgentAssistanceApiCallDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataWaitingInformation = null;
    target.apiCallSection = null;
    target.apiCallResultSection = null;
    target.successInfo = null;

    view7f0a0880.setOnClickListener(null);
    view7f0a0880 = null;
  }
}
