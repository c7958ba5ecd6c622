/*
 * Connects the settings fragment of an online camera to its layout. The constructor finds each
 * required view in the given root, checks its class where one is named, and assigns it to the
 * fragment field of the same name; it also puts a click listener on the name-edit view that calls
 * onEditName. unbind undoes this by nulling every field, detaching that listener and forgetting
 * the view it was on. The fragment's fields must stay non-private with the names and types used
 * here, and every id must exist in the layout, or binding fails when the view is created.
 */
package com.brimelio.homeinsurance.fragments.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimelio.homeinsurance.ui.text_views.SettingsEditText;

import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.retail.android.R;

public class HualaiCameraSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null state is what lets unbind detect a
   * repeated call.
   */
  private HualaiCameraSettingsFragment target;

  /**
   * Keeps the name-edit view, which has no field on the fragment, so unbind can still remove its
   * listener.
   */
  private View view7f0a021a;

  public HualaiCameraSettingsFragment_ViewBinding(final HualaiCameraSettingsFragment target,
      View source) {
    this.target = target;

    // Holds the one view that receives a listener instead of being stored in a fragment field.
    View view;
    // Plain findRequiredView keeps the View type, while the AsType lookups also check the class,
    // so the view behind an id typed CustomTextView must really be one.
    target.infoDialog = Utils.findRequiredView(source, R.id.camera_settings_info_dialog, "field 'infoDialog'");
    target.infoDialogTitle = Utils.findRequiredViewAsType(source, R.id.camera_settings_info_dialog_title, "field 'infoDialogTitle'", CustomTextView.class);
    target.infoDialogBody = Utils.findRequiredViewAsType(source, R.id.camera_settings_info_dialog_body, "field 'infoDialogBody'", CustomTextView.class);
    target.infoDialogButton = Utils.findRequiredViewAsType(source, R.id.camera_settings_info_dialog_button, "field 'infoDialogButton'", CustomTextView.class);
    // Each setting row binds an info view plus its controls: night vision and image quality use
    // separate text options, one per choice.
    target.nightVisionInfo = Utils.findRequiredView(source, R.id.camera_night_vision_info, "field 'nightVisionInfo'");
    target.nightVisionAuto = Utils.findRequiredViewAsType(source, R.id.camera_night_vision_switch_auto, "field 'nightVisionAuto'", CustomTextView.class);
    target.nightVisionOn = Utils.findRequiredViewAsType(source, R.id.camera_night_vision_switch_on, "field 'nightVisionOn'", CustomTextView.class);
    target.nightVisionOff = Utils.findRequiredViewAsType(source, R.id.camera_night_vision_switch_off, "field 'nightVisionOff'", CustomTextView.class);
    target.imageQualityInfo = Utils.findRequiredView(source, R.id.camera_image_quality_info, "field 'imageQualityInfo'");
    target.imageQualityHd = Utils.findRequiredViewAsType(source, R.id.camera_image_quality_switch_hd, "field 'imageQualityHd'", CustomTextView.class);
    target.imageQualitySd = Utils.findRequiredViewAsType(source, R.id.camera_image_quality_switch_sd, "field 'imageQualitySd'", CustomTextView.class);
    // Timestamp, status light, rotate image and motion tagging each pair an info view with a
    // SwitchCompat.
    target.timestampInfo = Utils.findRequiredView(source, R.id.camera_timestamp_watermark_info, "field 'timestampInfo'");
    target.timestampSwitch = Utils.findRequiredViewAsType(source, R.id.camera_timestamp_watermark_switch, "field 'timestampSwitch'", SwitchCompat.class);
    target.statusLightInfo = Utils.findRequiredView(source, R.id.camera_status_light_info, "field 'statusLightInfo'");
    target.statusLightSwitch = Utils.findRequiredViewAsType(source, R.id.camera_status_light_switch, "field 'statusLightSwitch'", SwitchCompat.class);
    target.rotateImageInfo = Utils.findRequiredView(source, R.id.camera_rotate_image_info, "field 'rotateImageInfo'");
    target.rotateImageSwitch = Utils.findRequiredViewAsType(source, R.id.camera_rotate_image_switch, "field 'rotateImageSwitch'", SwitchCompat.class);
    target.motionTaggingInfo = Utils.findRequiredView(source, R.id.camera_motion_tagging_info, "field 'motionTaggingInfo'");
    target.motionTaggingSwitch = Utils.findRequiredViewAsType(source, R.id.camera_motion_tagging_switch, "field 'motionTaggingSwitch'", SwitchCompat.class);
    // Motion and loud noise detection each bind a switch, the layout that holds the sensitivity
    // control, and a SeekBar.
    target.motionDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.camera_motion_detection_switch, "field 'motionDetectionSwitch'", SwitchCompat.class);
    target.motionDetectionSensitivityLayout = Utils.findRequiredViewAsType(source, R.id.camera_motion_detection_sensitivity_layout, "field 'motionDetectionSensitivityLayout'", RelativeLayout.class);
    target.motionDetectionSeekBar = Utils.findRequiredViewAsType(source, R.id.camera_motion_detection_sensitivity_seek_bar, "field 'motionDetectionSeekBar'", SeekBar.class);
    target.loudNoiseDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.camera_loud_noise_detection_switch, "field 'loudNoiseDetectionSwitch'", SwitchCompat.class);
    target.loudNoiseDetectionSensitivityLayout = Utils.findRequiredViewAsType(source, R.id.camera_loud_noise_detection_sensitivity_layout, "field 'loudNoiseDetectionSensitivityLayout'", RelativeLayout.class);
    target.loudNoiseDetectionSeekBar = Utils.findRequiredViewAsType(source, R.id.camera_loud_noise_detection_sensitivity_seek_bar, "field 'loudNoiseDetectionSeekBar'", SeekBar.class);
    // The smoke and CO alarm rows bind their containing layout as well as the switch, so the
    // fragment can address the whole row.
    target.smokeAlarmDetectionLayout = Utils.findRequiredViewAsType(source, R.id.camera_smoke_alarm_detection_layout, "field 'smokeAlarmDetectionLayout'", RelativeLayout.class);
    target.smokeAlarmDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.camera_smoke_alarm_detection_switch, "field 'smokeAlarmDetectionSwitch'", SwitchCompat.class);
    target.coAlarmDetectionLayout = Utils.findRequiredViewAsType(source, R.id.camera_co_alarm_detection_layout, "field 'coAlarmDetectionLayout'", RelativeLayout.class);
    target.coAlarmDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.camera_co_alarm_detection_switch, "field 'coAlarmDetectionSwitch'", SwitchCompat.class);
    // name and location use the same ids that the offline fragment's binding looks up.
    target.name = Utils.findRequiredViewAsType(source, R.id.camera_device_name_value, "field 'name'", SettingsEditText.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.camera_location_value, "field 'location'", CustomTextView.class);
    // The firmware row binds its text, status label and arrow image separately.
    target.firmwareUpdateButton = Utils.findRequiredViewAsType(source, R.id.camera_firmware_text, "field 'firmwareUpdateButton'", CustomTextView.class);
    target.firmwareUpdateStatus = Utils.findRequiredViewAsType(source, R.id.camera_firmware_status, "field 'firmwareUpdateStatus'", CustomTextView.class);
    target.firmwareArrow = Utils.findRequiredViewAsType(source, R.id.camera_firmware_arrow, "field 'firmwareArrow'", ImageView.class);
    target.advancedDiagnosticsButton = Utils.findRequiredViewAsType(source, R.id.camera_advanced_diagnostics_text, "field 'advancedDiagnosticsButton'", CustomTextView.class);
    target.helpAndFaqLayout = Utils.findRequiredViewAsType(source, R.id.camera_help_and_faq_layout, "field 'helpAndFaqLayout'", RelativeLayout.class);
    target.helpAndFaqButton = Utils.findRequiredViewAsType(source, R.id.camera_help_and_faq_text, "field 'helpAndFaqButton'", CustomTextView.class);
    target.rebootDeviceButton = Utils.findRequiredViewAsType(source, R.id.camera_reboot_device_button, "field 'rebootDeviceButton'", CustomTextView.class);
    target.removeDeviceButton = Utils.findRequiredViewAsType(source, R.id.camera_remove_device_button, "field 'removeDeviceButton'", CustomTextView.class);
    // The motion zone views, the boost icon and the activity zone header are bound with the
    // concrete layout and view classes the fragment declares.
    target.motionZoneSection = Utils.findRequiredViewAsType(source, R.id.motion_zone_section, "field 'motionZoneSection'", LinearLayout.class);
    target.motionZoneButton = Utils.findRequiredViewAsType(source, R.id.motion_zone_button, "field 'motionZoneButton'", RelativeLayout.class);
    target.motionZoneStatus = Utils.findRequiredViewAsType(source, R.id.motion_zone_status, "field 'motionZoneStatus'", TextView.class);
    target.boostIcon = Utils.findRequiredViewAsType(source, R.id.boost_icon, "field 'boostIcon'", ImageView.class);
    target.activityZoneHeader = Utils.findRequiredViewAsType(source, R.id.activity_zone_header, "field 'activityZoneHeader'", CustomTextView.class);
    // The basic configuration section binds its header, arrow and container separately.
    target.basicConfigHeader = Utils.findRequiredViewAsType(source, R.id.camera_basic_configuration_section, "field 'basicConfigHeader'", RelativeLayout.class);
    target.basicConfigArrow = Utils.findRequiredViewAsType(source, R.id.camera_basic_configuration_arrow, "field 'basicConfigArrow'", ImageView.class);
    target.basicConfigContainer = Utils.findRequiredViewAsType(source, R.id.camera_basic_configuration_container, "field 'basicConfigContainer'", RelativeLayout.class);
    target.motionZoneTitleContainer = Utils.findRequiredViewAsType(source, R.id.motion_zone_title, "field 'motionZoneTitleContainer'", LinearLayout.class);
    // The description names a method rather than a field, so a missing view is reported against
    // onEditName.
    view = Utils.findRequiredView(source, R.id.camera_device_name_edit, "method 'onEditName'");
    view7f0a021a = view;
    // DebouncingOnClickListener drops further clicks until a re-enable task posted after the first
    // click has run, so a quick double tap calls onEditName only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditName();
      }
    });
  }

  @Override
  public void unbind() {
    HualaiCameraSettingsFragment target = this.target;
    // Throws on a second call, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so the fragment keeps no reference to a view tree
    // that has been torn down.
    target.infoDialog = null;
    target.infoDialogTitle = null;
    target.infoDialogBody = null;
    target.infoDialogButton = null;
    target.nightVisionInfo = null;
    target.nightVisionAuto = null;
    target.nightVisionOn = null;
    target.nightVisionOff = null;
    target.imageQualityInfo = null;
    target.imageQualityHd = null;
    target.imageQualitySd = null;
    target.timestampInfo = null;
    target.timestampSwitch = null;
    target.statusLightInfo = null;
    target.statusLightSwitch = null;
    target.rotateImageInfo = null;
    target.rotateImageSwitch = null;
    target.motionTaggingInfo = null;
    target.motionTaggingSwitch = null;
    target.motionDetectionSwitch = null;
    target.motionDetectionSensitivityLayout = null;
    target.motionDetectionSeekBar = null;
    target.loudNoiseDetectionSwitch = null;
    target.loudNoiseDetectionSensitivityLayout = null;
    target.loudNoiseDetectionSeekBar = null;
    target.smokeAlarmDetectionLayout = null;
    target.smokeAlarmDetectionSwitch = null;
    target.coAlarmDetectionLayout = null;
    target.coAlarmDetectionSwitch = null;
    target.name = null;
    target.location = null;
    target.firmwareUpdateButton = null;
    target.firmwareUpdateStatus = null;
    target.firmwareArrow = null;
    target.advancedDiagnosticsButton = null;
    target.helpAndFaqLayout = null;
    target.helpAndFaqButton = null;
    target.rebootDeviceButton = null;
    target.removeDeviceButton = null;
    target.motionZoneSection = null;
    target.motionZoneButton = null;
    target.motionZoneStatus = null;
    target.boostIcon = null;
    target.activityZoneHeader = null;
    target.basicConfigHeader = null;
    target.basicConfigArrow = null;
    target.basicConfigContainer = null;
    target.motionZoneTitleContainer = null;

    // The listener is removed before the reference is dropped; otherwise the view would keep
    // holding a listener that in turn holds the fragment.
    view7f0a021a.setOnClickListener(null);
    view7f0a021a = null;
  }
}
