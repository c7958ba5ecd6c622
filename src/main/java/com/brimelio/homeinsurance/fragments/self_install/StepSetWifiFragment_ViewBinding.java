/*
 * Connects StepSetWifiFragment's four view fields to the inflated layout and routes taps on the
 * show-password icon to onShowPasswordClick. The constructor throws if a required view is missing
 * or has the wrong type. unbind clears the fields, detaches the click listener and may run only
 * once.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import uk.co.elnero.retail.android.R;

public class StepSetWifiFragment_ViewBinding implements Unbinder {
  private StepSetWifiFragment target;

  /**
   * Keeps the icon view so unbind can still remove its listener after the fragment's field is
   * cleared.
   */
  private View view7f0a05b7;

  public StepSetWifiFragment_ViewBinding(final StepSetWifiFragment target, View source) {
    this.target = target;

    View view;
    target.ssidInput = Utils.findRequiredViewAsType(source, R.id.hub_step3_ssid, "field 'ssidInput'", MaterialEditText.class);
    target.wifiPassword = Utils.findRequiredViewAsType(source, R.id.hub_step3_wifi_password, "field 'wifiPassword'", MaterialEditText.class);
    target.nextButton = Utils.findRequiredView(source, R.id.hub_step3_next, "field 'nextButton'");
    // One lookup serves both the field and the click handler, so the error message names both.
    view = Utils.findRequiredView(source, R.id.hub_step3_wifi_show_password, "field 'shoePassImage' and method 'onShowPasswordClick'");
    target.shoePassImage = Utils.castView(view, R.id.hub_step3_wifi_show_password, "field 'shoePassImage'", ImageView.class);
    view7f0a05b7 = view;
    // Debouncing drops rapid repeat taps, so one quick double tap toggles the mask only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowPasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    StepSetWifiFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ssidInput = null;
    target.wifiPassword = null;
    target.nextButton = null;
    target.shoePassImage = null;

    view7f0a05b7.setOnClickListener(null);
    view7f0a05b7 = null;
  }
}
