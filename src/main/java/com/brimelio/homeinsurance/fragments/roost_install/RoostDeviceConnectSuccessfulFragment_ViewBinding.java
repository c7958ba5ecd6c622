/*
 * Butter Knife binding for RoostDeviceConnectSuccessfulFragment. The constructor looks up each
 * @BindView id in the inflated layout and assigns it to the matching fragment field, and unbind
 * clears those fields again.
 */
package com.brimelio.homeinsurance.fragments.roost_install;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.retail.android.R;

public class RoostDeviceConnectSuccessfulFragment_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null marks the bindings as cleared.
   */
  private RoostDeviceConnectSuccessfulFragment target;

  public RoostDeviceConnectSuccessfulFragment_ViewBinding(
      RoostDeviceConnectSuccessfulFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed. A missing id, or a view of another class, makes Utils
    // throw with the field named in the description string, so the fragment never starts with a
    // null binding.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", ViewGroup.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", EditText.class);
    target.deviceRoomName = Utils.findRequiredViewAsType(source, R.id.device_room_name, "field 'deviceRoomName'", TextView.class);
    target.deviceRoomChooser = Utils.findRequiredViewAsType(source, R.id.device_room_chooser, "field 'deviceRoomChooser'", LinearLayout.class);
    target.deviceRoomChooserUnderline = Utils.findRequiredViewAsType(source, R.id.device_room_chooser_underline, "field 'deviceRoomChooserUnderline'", FrameLayout.class);
    target.saveDetailsButton = Utils.findRequiredViewAsType(source, R.id.save_details_button, "field 'saveDetailsButton'", TextView.class);
    // The roost_device_ok image and the roost_instalation_success_message text map to fields with
    // different names, deviceImage and message. Renaming either side means updating both the
    // annotation and this line.
    target.deviceImage = Utils.findRequiredViewAsType(source, R.id.roost_device_ok, "field 'deviceImage'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.roost_instalation_success_message, "field 'message'", TextView.class);
    target.batteryInfoPopup = Utils.findRequiredViewAsType(source, R.id.roost_battery_info_popup, "field 'batteryInfoPopup'", LinearLayout.class);
    target.gotIt = Utils.findRequiredViewAsType(source, R.id.got_it, "field 'gotIt'", TextView.class);
    target.infoPopupTitle = Utils.findRequiredViewAsType(source, R.id.roost_battery_info_popup_title, "field 'infoPopupTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RoostDeviceConnectSuccessfulFragment target = this.target;
    // A second unbind fails loudly instead of quietly nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Detaches the target before clearing its fields, so this binding keeps no reference to the
    // fragment.
    this.target = null;

    // Nulling every view field lets the fragment drop its view hierarchy. Any use of these fields
    // after unbind throws NullPointerException.
    target.mainView = null;
    target.deviceName = null;
    target.deviceRoomName = null;
    target.deviceRoomChooser = null;
    target.deviceRoomChooserUnderline = null;
    target.saveDetailsButton = null;
    target.deviceImage = null;
    target.message = null;
    target.batteryInfoPopup = null;
    target.gotIt = null;
    target.infoPopupTitle = null;
  }
}
