/*
 * Looks up the Wi‑Fi settings link and the Next button in the layout and assigns them to the
 * fragment's fields; unbind clears both. Click handling is set up by the fragment in initButtons,
 * not here.
 */
package com.brimelio.homeinsurance.fragments.roost_install;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class RoostConnectDeviceFragment_ViewBinding implements Unbinder {
  private RoostConnectDeviceFragment target;

  public RoostConnectDeviceFragment_ViewBinding(RoostConnectDeviceFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is not a
    // TextView.
    target.showWifiSettings = Utils.findRequiredViewAsType(source, R.id.show_wifi_settings, "field 'showWifiSettings'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", TextView.class);
  }

  @Override
  public void unbind() {
    RoostConnectDeviceFragment target = this.target;
    // Clearing target right after this check makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showWifiSettings = null;
    target.nextButton = null;
  }
}
