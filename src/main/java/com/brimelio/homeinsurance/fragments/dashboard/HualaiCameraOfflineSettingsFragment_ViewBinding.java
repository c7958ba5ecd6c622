/*
 * Connects the offline settings fragment to its layout: the constructor looks up five views in the
 * given root and writes them into the fragment's fields, and unbind sets those fields back to
 * null. A required lookup fails when an id is absent from the layout or, for typed lookups, when
 * the view has another class, so the layout and fields must stay in step.
 */
package com.brimelio.homeinsurance.fragments.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimelio.homeinsurance.ui.text_views.SettingsEditText;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class HualaiCameraOfflineSettingsFragment_ViewBinding implements Unbinder {
  private HualaiCameraOfflineSettingsFragment target;

  public HualaiCameraOfflineSettingsFragment_ViewBinding(
      HualaiCameraOfflineSettingsFragment target, View source) {
    this.target = target;

    target.cameraRefreshButton = Utils.findRequiredViewAsType(source, R.id.camera_settings_refresh_button, "field 'cameraRefreshButton'", CustomTextView.class);
    target.cameraRefreshProgressBar = Utils.findRequiredView(source, R.id.camera_reconnection_progress_bar, "field 'cameraRefreshProgressBar'");
    target.name = Utils.findRequiredViewAsType(source, R.id.camera_device_name_value, "field 'name'", SettingsEditText.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.camera_location_value, "field 'location'", CustomTextView.class);
    target.removeDeviceButton = Utils.findRequiredViewAsType(source, R.id.camera_remove_device_button, "field 'removeDeviceButton'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    HualaiCameraOfflineSettingsFragment target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraRefreshButton = null;
    target.cameraRefreshProgressBar = null;
    target.name = null;
    target.location = null;
    target.removeDeviceButton = null;
  }
}
