/*
 * Binds the device detail screen's fields to views under a root view and routes clicks on the save
 * button to onSaveButtonClick. Every lookup here is required, so a missing view, or one of the
 * wrong type, throws from the constructor instead of leaving a null field. unbind reverses this
 * work once: it nulls each field, detaches the save listener, and throws if called again.
 */
package com.brimelio.homeinsurance.activities.dashboards;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import io.intercom.android.R;

public class DeviceDetailActivity_ViewBinding implements Unbinder {
  private DeviceDetailActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View saveButtonView;

  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target) {
    // Searches the whole window's decor view, so the activity's layout must be in place before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceDetailActivity_ViewBinding(final DeviceDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.deviceDetailViewEdit = Utils.findRequiredViewAsType(source, uk.co.elnero.retail.android.R.id.device_details_name_input, "field 'deviceDetailViewEdit'", MaterialEditText.class);
    target.deviceDetailViewLocation = Utils.findRequiredViewAsType(source, uk.co.elnero.retail.android.R.id.device_details_location_input, "field 'deviceDetailViewLocation'", TextView.class);
    target.deviceDetailSensorInfo = Utils.findRequiredViewAsType(source, uk.co.elnero.retail.android.R.id.device_details_info_list, "field 'deviceDetailSensorInfo'", RecyclerView.class);
    target.deviceInfoSection = Utils.findRequiredView(source, uk.co.elnero.retail.android.R.id.device_details_info_section, "field 'deviceInfoSection'");
    target.audioVideoSection = Utils.findRequiredView(source, uk.co.elnero.retail.android.R.id.device_details_audio_video_section, "field 'audioVideoSection'");
    target.removeThingButton = Utils.findRequiredView(source, uk.co.elnero.retail.android.R.id.thing_details_remove_button, "field 'removeThingButton'");
    target.reconnectWifiButton = Utils.findRequiredView(source, uk.co.elnero.retail.android.R.id.thing_details_reconnect_wifi_button, "field 'reconnectWifiButton'");
    target.cameraResolution = Utils.findRequiredViewAsType(source, uk.co.elnero.retail.android.R.id.device_details_resolution, "field 'cameraResolution'", MaterialEditText.class);
    target.cameraQuality = Utils.findRequiredViewAsType(source, uk.co.elnero.retail.android.R.id.device_details_quality, "field 'cameraQuality'", MaterialEditText.class);
    target.cameraFPS = Utils.findRequiredViewAsType(source, uk.co.elnero.retail.android.R.id.device_details_fps, "field 'cameraFPS'", MaterialEditText.class);
    target.deadDeviceInfo = Utils.findRequiredView(source, uk.co.elnero.retail.android.R.id.device_details_dead_device_error, "field 'deadDeviceInfo'");
    target.reconnectWifiButtonExplanation = Utils.findRequiredViewAsType(source, uk.co.elnero.retail.android.R.id.thing_details_reconnect_with_wifi_explanation, "field 'reconnectWifiButtonExplanation'", TextView.class);
    // The save button has no field in the activity; it is looked up only to attach the click
    // handler.
    View view = Utils.findRequiredView(source, uk.co.elnero.retail.android.R.id.thing_details_save_button, "method 'onSaveButtonClick'");
    saveButtonView = view;
    // Butter Knife's debouncing listener filters rapid repeated taps before onSaveButtonClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to these views once the binding is
    // released.
    target.toolbar = null;
    target.deviceDetailViewEdit = null;
    target.deviceDetailViewLocation = null;
    target.deviceDetailSensorInfo = null;
    target.deviceInfoSection = null;
    target.audioVideoSection = null;
    target.removeThingButton = null;
    target.reconnectWifiButton = null;
    target.cameraResolution = null;
    target.cameraQuality = null;
    target.cameraFPS = null;
    target.deadDeviceInfo = null;
    target.reconnectWifiButtonExplanation = null;

    // Detaching the listener drops the anonymous listener, which holds the activity through the
    // captured target.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
