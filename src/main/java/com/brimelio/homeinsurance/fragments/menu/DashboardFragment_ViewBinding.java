/*
 * Looks up each dashboard view by ID in the inflated root, casts it to its field type and assigns
 * it to the fragment. It also wires the add-device button to the fragment's addNewDeviceButton
 * method. unbind reverses this: it nulls the fields, detaches that click listener and refuses a
 * second call. A missing or wrongly typed view makes the constructor throw rather than leave a
 * field null.
 */
package com.brimelio.homeinsurance.fragments.menu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimelio.homeinsurance.ui.arming_switch.SwitchButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  /**
   * Keeps the one view given a click listener so unbind can detach it later.
   */
  private View view7f0a00c0;

  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    // Temporary holder for the view that is both assigned to a field and given a click handler.
    View view;
    // findRequiredViewAsType throws if the ID is missing or the view is not the requested class.
    // The quoted description names the field in that error.
    target.main_view = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'main_view'", ConstraintLayout.class);
    target.iv_first_cam_instructions = Utils.findRequiredViewAsType(source, R.id.iv_first_cam_instructions, "field 'iv_first_cam_instructions'", ImageView.class);
    target.tv_first_cam_instructions = Utils.findRequiredViewAsType(source, R.id.tv_first_cam_instructions, "field 'tv_first_cam_instructions'", CustomTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dashboard_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Bound as a plain View, so no type check is made.
    target.noInternetConnectionView = Utils.findRequiredView(source, R.id.dashboard_no_internet_connection_view, "field 'noInternetConnectionView'");
    target.homeAutoArmingStatusDescription = Utils.findRequiredViewAsType(source, R.id.home_auto_arming_status_description, "field 'homeAutoArmingStatusDescription'", TextView.class);
    target.homeTurnAutoArmingOnButton = Utils.findRequiredViewAsType(source, R.id.home_turn_auto_arming_on_button, "field 'homeTurnAutoArmingOnButton'", FrameLayout.class);
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
    target.statusSwitchAlarmDescription = Utils.findRequiredViewAsType(source, R.id.status_switch_alarm_description, "field 'statusSwitchAlarmDescription'", CustomTextView.class);
    target.statusSwitchAlarm = Utils.findRequiredViewAsType(source, R.id.status_switch_alarm, "field 'statusSwitchAlarm'", SwitchButton.class);
    target.switchProgress = Utils.findRequiredViewAsType(source, R.id.switch_progress, "field 'switchProgress'", ProgressBar.class);
    target.activeAlerts = Utils.findRequiredViewAsType(source, R.id.active_alert_recycler_view, "field 'activeAlerts'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_dashboard, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.geoFenceSection = Utils.findRequiredViewAsType(source, R.id.geo_fence_section, "field 'geoFenceSection'", LinearLayout.class);
    // The description names both the field and the method, because this view serves both.
    view = Utils.findRequiredView(source, R.id.add_new_device_button, "field 'addNewDeviceButton' and method 'addNewDeviceButton'");
    // Checks that the already-found view is a FloatingActionButton before assigning it.
    target.addNewDeviceButton = Utils.castView(view, R.id.add_new_device_button, "field 'addNewDeviceButton'", FloatingActionButton.class);
    view7f0a00c0 = view;
    // The debouncing listener drops rapid repeat clicks, so the handler is not started several
    // times by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the click to the fragment captured in the final constructor parameter.
        target.addNewDeviceButton();
      }
    });
    target.sensePopupInfoLayout = Utils.findRequiredViewAsType(source, R.id.sense_popup_info_layout, "field 'sensePopupInfoLayout'", LinearLayout.class);
    target.sensePopupInfoButton = Utils.findRequiredViewAsType(source, R.id.sense_popup_info_button, "field 'sensePopupInfoButton'", TextView.class);
    target.homeArmingSection = Utils.findRequiredViewAsType(source, R.id.home_arming_section, "field 'homeArmingSection'", LinearLayout.class);
    target.leakSensorInfoBanner = Utils.findRequiredViewAsType(source, R.id.leak_info_banner, "field 'leakSensorInfoBanner'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    // A repeated unbind throws instead of dereferencing cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views when the fragment's view is destroyed.
    target.main_view = null;
    target.iv_first_cam_instructions = null;
    target.tv_first_cam_instructions = null;
    target.recyclerView = null;
    target.noInternetConnectionView = null;
    target.homeAutoArmingStatusDescription = null;
    target.homeTurnAutoArmingOnButton = null;
    target.homeRecyclerView = null;
    target.statusSwitchAlarmDescription = null;
    target.statusSwitchAlarm = null;
    target.switchProgress = null;
    target.activeAlerts = null;
    target.swipeRefreshLayout = null;
    target.geoFenceSection = null;
    target.addNewDeviceButton = null;
    target.sensePopupInfoLayout = null;
    target.sensePopupInfoButton = null;
    target.homeArmingSection = null;
    target.leakSensorInfoBanner = null;

    // Detaching the listener drops the anonymous class's reference to the fragment held by the
    // button.
    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;
  }
}
