package uk.co.elnero.android.feature_camera_settings;

/**
 * String resource IDs. Resolve them through a Context so that the current locale applies, and do
 * not compare the raw integers with text.
 */
public final class R$string {
  /**
   * An on and off label pair for activity zones. Keep the two entries together when renaming.
   */
  public static final int activity_zones_off = 0x7f130062;

  public static final int activity_zones_on = 0x7f130063;

  /**
   * Title, body and both button labels for the beta feature prompt. They are meant to be shown as
   * one dialog.
   */
  public static final int camera_settings_beta_feature_dialog_body = 0x7f130198;

  public static final int camera_settings_beta_feature_dialog_leave_off = 0x7f130199;

  public static final int camera_settings_beta_feature_dialog_title = 0x7f13019a;

  public static final int camera_settings_beta_feature_dialog_turn_on = 0x7f13019b;

  public static final int camera_settings_firmware_up_to_date = 0x7f1301a6;

  public static final int camera_settings_firmware_update_available = 0x7f1301a7;

  /**
   * Each setting has a matching _title and _body pair for its info dialog, such as
   * image_quality_title with image_quality_body.
   */
  public static final int camera_settings_image_quality_body = 0x7f1301b1;

  public static final int camera_settings_image_quality_title = 0x7f1301b4;

  public static final int camera_settings_motion_tagging_body = 0x7f1301bb;

  public static final int camera_settings_motion_tagging_title = 0x7f1301bc;

  public static final int camera_settings_night_vision_body = 0x7f1301c2;

  public static final int camera_settings_night_vision_title = 0x7f1301c3;

  /**
   * The reboot and remove confirmation alerts each have title, message, confirm and cancel
   * strings.
   */
  public static final int camera_settings_reboot_device_alert_cancel = 0x7f1301c8;

  public static final int camera_settings_reboot_device_alert_message = 0x7f1301c9;

  public static final int camera_settings_reboot_device_alert_reboot = 0x7f1301ca;

  public static final int camera_settings_reboot_device_alert_title = 0x7f1301cb;

  public static final int camera_settings_remove_device_alert_cancel = 0x7f1301cd;

  public static final int camera_settings_remove_device_alert_delete = 0x7f1301ce;

  public static final int camera_settings_remove_device_alert_message = 0x7f1301cf;

  public static final int camera_settings_remove_device_alert_title = 0x7f1301d0;

  public static final int camera_settings_rotate_image_body = 0x7f1301d3;

  public static final int camera_settings_rotate_image_title = 0x7f1301d4;

  public static final int camera_settings_status_light_body = 0x7f1301db;

  public static final int camera_settings_status_light_title = 0x7f1301dc;

  public static final int camera_settings_timestamp_watermark_body = 0x7f1301de;

  public static final int camera_settings_timestamp_watermark_title = 0x7f1301df;

  public static final int camera_settings_toolbar_title = 0x7f1301e0;

  /**
   * The device_settings prefix marks the connection error dialog strings, set apart from the
   * camera_settings entries above.
   */
  public static final int device_settings_camera_connection_error_message = 0x7f1302a1;

  public static final int device_settings_camera_connection_error_positive_button_label = 0x7f1302a2;

  public static final int device_settings_camera_connection_error_title = 0x7f1302a3;
}
