/*
 * Looks up the four detail text views by id in the inflated layout and assigns them to the
 * fragment's fields, then clears all four on unbind. findRequiredViewAsType throws if a view is
 * missing or has another type, so the layout must contain all four ids as CustomTextView.
 */
package com.brimelio.homeinsurance.fragments.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class HualaiCameraAdvancedDiagnosticsFragment_ViewBinding implements Unbinder {

  private HualaiCameraAdvancedDiagnosticsFragment target;

  public HualaiCameraAdvancedDiagnosticsFragment_ViewBinding(
      HualaiCameraAdvancedDiagnosticsFragment target, View source) {
    this.target = target;

    // The description strings appear only in the exception thrown when a lookup fails.
    target.macAddress = Utils.findRequiredViewAsType(source, R.id.camera_mac_address_value,
        "field 'macAddress'", CustomTextView.class);
    target.network = Utils.findRequiredViewAsType(source, R.id.camera_network_value, "field 'network'",
        CustomTextView.class);
    target.ipAddress = Utils.findRequiredViewAsType(source, R.id.camera_ip_address_value,
        "field 'ipAddress'", CustomTextView.class);
    target.firmwareVersion = Utils.findRequiredViewAsType(source, R.id.camera_firmware_version_value,
        "field 'firmwareVersion'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    HualaiCameraAdvancedDiagnosticsFragment target = this.target;
    // Unbinding twice throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.macAddress = null;
    target.network = null;
    target.ipAddress = null;
    target.firmwareVersion = null;
  }
}
