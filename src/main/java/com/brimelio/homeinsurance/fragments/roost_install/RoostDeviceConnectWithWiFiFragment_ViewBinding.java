/*
 * Butter Knife binding for RoostDeviceConnectWithWiFiFragment. The constructor assigns each of the
 * seven @BindView fields from the inflated layout, and unbind releases them.
 */
package com.brimelio.homeinsurance.fragments.roost_install;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class RoostDeviceConnectWithWiFiFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses it to detect a repeated call.
   */
  private RoostDeviceConnectWithWiFiFragment target;

  public RoostDeviceConnectWithWiFiFragment_ViewBinding(
      RoostDeviceConnectWithWiFiFragment target, View source) {
    this.target = target;

    // Every lookup is required and typed, so a missing id or a view of the wrong class throws at
    // bind time with the field named in the message.
    target.wifiName = Utils.findRequiredViewAsType(source, R.id.wifi_chooser_name, "field 'wifiName'", TextView.class);
    target.showWifiNetworksButton = Utils.findRequiredViewAsType(source, R.id.show_wifi_networks, "field 'showWifiNetworksButton'", LinearLayout.class);
    target.wifiPassword = Utils.findRequiredViewAsType(source, R.id.wifi_password, "field 'wifiPassword'", EditText.class);
    target.showPasswordButton = Utils.findRequiredViewAsType(source, R.id.show_password, "field 'showPasswordButton'", FrameLayout.class);
    target.showPasswordImage = Utils.findRequiredViewAsType(source, R.id.show_password_image, "field 'showPasswordImage'", ImageView.class);
    target.rememberPassword = Utils.findRequiredViewAsType(source, R.id.remember_password, "field 'rememberPassword'", CheckBox.class);
    target.connectButton = Utils.findRequiredViewAsType(source, R.id.connect_button, "field 'connectButton'", TextView.class);
  }

  @Override
  public void unbind() {
    RoostDeviceConnectWithWiFiFragment target = this.target;
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so listeners or network callbacks that touch
    // them must not run past unbind.
    target.wifiName = null;
    target.showWifiNetworksButton = null;
    target.wifiPassword = null;
    target.showPasswordButton = null;
    target.showPasswordImage = null;
    target.rememberPassword = null;
    target.connectButton = null;
  }
}
