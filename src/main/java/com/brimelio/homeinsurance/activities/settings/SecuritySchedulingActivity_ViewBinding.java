/*
 * Binds the scheduling activity's views to its fields by id, and clears them again on unbind. The
 * one-argument constructor searches under the activity window's decor view, and the two-argument
 * one under any given root. Unbind may run only once, after which every bound field is null.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.super_rabbit.wheel_picker.WheelPicker;

import uk.co.elnero.retail.android.R;

public class SecuritySchedulingActivity_ViewBinding implements Unbinder {
  private SecuritySchedulingActivity target;

  public SecuritySchedulingActivity_ViewBinding(SecuritySchedulingActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SecuritySchedulingActivity_ViewBinding(SecuritySchedulingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under the source view or the view has another type.
    // The quoted text names the field in that error message.
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.security_scheduling_switch_layout, "field 'switchLayout'", LinearLayout.class);
    target.securitySchedulingSwitch = Utils.findRequiredViewAsType(source, R.id.security_scheduling_switch, "field 'securitySchedulingSwitch'", SwitchCompat.class);
    target.pickersLayout = Utils.findRequiredViewAsType(source, R.id.pickers_layout, "field 'pickersLayout'", LinearLayout.class);
    target.armHours = Utils.findRequiredViewAsType(source, R.id.arm_hours_number, "field 'armHours'", WheelPicker.class);
    target.armMinutes = Utils.findRequiredViewAsType(source, R.id.arm_minutes_number, "field 'armMinutes'", WheelPicker.class);
    target.disarmHours = Utils.findRequiredViewAsType(source, R.id.disarm_hours_number, "field 'disarmHours'", WheelPicker.class);
    target.disarmMinutes = Utils.findRequiredViewAsType(source, R.id.disarm_minutes_number, "field 'disarmMinutes'", WheelPicker.class);
    // blurBackground is declared as a plain View, so this lookup has no type check.
    target.blurBackground = Utils.findRequiredView(source, R.id.blur_background, "field 'blurBackground'");
    target.saveScheduleButton = Utils.findRequiredViewAsType(source, R.id.save_schedule_button, "field 'saveScheduleButton'", TextView.class);
    target.infoButton = Utils.findRequiredViewAsType(source, R.id.scheduling_info_layout, "field 'infoButton'", RelativeLayout.class);
    target.armAmPmPicker = Utils.findRequiredViewAsType(source, R.id.arm_am_pm_picker, "field 'armAmPmPicker'", WheelPicker.class);
    target.disarmAmPmPicker = Utils.findRequiredViewAsType(source, R.id.disarm_am_pm_picker, "field 'disarmAmPmPicker'", WheelPicker.class);
  }

  @Override
  public void unbind() {
    SecuritySchedulingActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so later use of them in
    // the activity meets null.
    target.switchLayout = null;
    target.securitySchedulingSwitch = null;
    target.pickersLayout = null;
    target.armHours = null;
    target.armMinutes = null;
    target.disarmHours = null;
    target.disarmMinutes = null;
    target.blurBackground = null;
    target.saveScheduleButton = null;
    target.infoButton = null;
    target.armAmPmPicker = null;
    target.disarmAmPmPicker = null;
  }
}
