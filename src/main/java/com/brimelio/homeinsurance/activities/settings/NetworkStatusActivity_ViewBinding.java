/*
 * Binds NetworkStatusActivity's two checkboxes and two status texts by id and wires the
 * troubleshooting and Wi-Fi buttons to their click methods, then undoes all of it on unbind. The
 * single-argument constructor uses the window's decor view as the root. Both buttons get
 * debouncing listeners. Their views are kept in fields of this class because the activity has no
 * fields for them, and unbind needs them to remove the listeners.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class NetworkStatusActivity_ViewBinding implements Unbinder {
  private NetworkStatusActivity target;

  private View troubleshootingButtonView;

  private View wifiButtonView;

  public NetworkStatusActivity_ViewBinding(NetworkStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NetworkStatusActivity_ViewBinding(final NetworkStatusActivity target, View source) {
    this.target = target;

    // Reused for both buttons; each view is copied into its own field before the next lookup.
    View view;
    target.calbleCheckbox = Utils.findRequiredViewAsType(source, R.id.settings_network_status_cable_checkbox, "field 'calbleCheckbox'", CheckBox.class);
    target.wifiCheckbox = Utils.findRequiredViewAsType(source, R.id.settings_network_status_wifi_checkbox, "field 'wifiCheckbox'", CheckBox.class);
    target.wifiStatus = Utils.findRequiredViewAsType(source, R.id.settings_network_status_wifi_ssid, "field 'wifiStatus'", TextView.class);
    target.cableStatus = Utils.findRequiredViewAsType(source, R.id.settings_network_status_cable_status, "field 'cableStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settings_network_status_troubleshooting_button, "method 'onTroubleshootingButtonClicked'");
    troubleshootingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTroubleshootingButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_network_status_wifi_button, "method 'onWifiButtonClicked'");
    wifiButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWifiButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NetworkStatusActivity target = this.target;
    // A second call throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calbleCheckbox = null;
    target.wifiCheckbox = null;
    target.wifiStatus = null;
    target.cableStatus = null;

    // Listeners are removed through the views kept at bind time, after the target's fields have
    // been cleared.
    troubleshootingButtonView.setOnClickListener(null);
    troubleshootingButtonView = null;
    wifiButtonView.setOnClickListener(null);
    wifiButtonView = null;

  }
}
