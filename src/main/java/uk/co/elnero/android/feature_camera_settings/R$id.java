package uk.co.elnero.android.feature_camera_settings;

/**
 * View, destination and navigation action IDs used by this feature's layouts and navigation graph.
 * No value here should be stored or sent anywhere, because a rebuild with different resources can
 * renumber them.
 */
public final class R$id {
  /**
   * Navigation action IDs name a source and a target destination. Pass them to navigate() only
   * while the source destination is current, or navigation rejects the action.
   */
  public static final int action_cameraSettingsFragment_to_cameraAdvancedDiagnosticsFragment =
      0x7f0a004e;

  public static final int action_cameraSettingsFragment_to_cameraLocationFragment = 0x7f0a004f;

  public static final int action_cameraSettingsFragment_to_firmwareUpdateAvailableFragment =
      0x7f0a0050;

  /**
   * A menu item ID for the chat action, kept apart from the action_X_to_Y navigation entries
   * despite the shared prefix.
   */
  public static final int action_chat = 0x7f0a0052;

  /**
   * These three actions chain the firmware update screens: available, then install, then complete
   * or failed.
   */
  public static final int action_firmwareUpdateAvailableFragment_to_firmwareUpdateInstallFragment =
      0x7f0a0063;

  public static final int action_firmwareUpdateInstallFragment_to_firmwareUpdateCompleteFragment =
      0x7f0a0064;

  public static final int action_firmwareUpdateInstallFragment_to_firmwareUpdateFailedFragment =
      0x7f0a0065;

  /**
   * The entries below are view IDs from the fragment layouts. Each is unique within a layout but
   * may be reused across layouts.
   */
  public static final int add_your_location_section = 0x7f0a00c5;

  public static final int advanced_diagnostics_divider = 0x7f0a00d5;

  public static final int advanced_diagnostics_divider2 = 0x7f0a00d6;

  public static final int advanced_diagnostics_divider3 = 0x7f0a00d7;

  public static final int advanced_diagnostics_divider4 = 0x7f0a00d8;

  public static final int advanced_diagnostics_firmware_version_text = 0x7f0a00d9;

  public static final int advanced_diagnostics_header = 0x7f0a00db;

  public static final int advanced_diagnostics_ip_address_text = 0x7f0a00dc;

  public static final int advanced_diagnostics_mac_address_text = 0x7f0a00de;

  public static final int advanced_diagnostics_network_text = 0x7f0a00e0;

  /**
   * A destination ID in camera_settings_graph, which is distinct from the action IDs that lead to
   * or from it.
   */
  public static final int cameraSettingsFragment = 0x7f0a020e;

  public static final int camera_location_progress_bar = 0x7f0a0282;

  public static final int camera_location_recycler_view = 0x7f0a0284;

  public static final int camera_location_text = 0x7f0a0286;

  public static final int camera_settings_basic_configuration_header = 0x7f0a02b8;

  public static final int camera_settings_buttons_section = 0x7f0a02bb;

  public static final int camera_settings_co_alarm_detection_text = 0x7f0a02bd;

  public static final int camera_settings_device_name_text = 0x7f0a02bf;

  public static final int camera_settings_device_settings_header = 0x7f0a02c1;

  public static final int camera_settings_firmware_text = 0x7f0a02c3;

  public static final int camera_settings_image_quality_text = 0x7f0a02cb;

  public static final int camera_settings_info_dialog = 0x7f0a02cc;

  public static final int camera_settings_info_dialog_body = 0x7f0a02cd;

  public static final int camera_settings_info_dialog_button = 0x7f0a02ce;

  public static final int camera_settings_info_dialog_title = 0x7f0a02cf;

  public static final int camera_settings_layout_divider = 0x7f0a02d0;

  public static final int camera_settings_layout_divider2 = 0x7f0a02d1;

  public static final int camera_settings_layout_divider3 = 0x7f0a02d2;

  public static final int camera_settings_layout_divider4 = 0x7f0a02d3;

  public static final int camera_settings_location_pin = 0x7f0a02d5;

  public static final int camera_settings_location_text = 0x7f0a02d6;

  public static final int camera_settings_loud_noise_detection_text = 0x7f0a02e0;

  public static final int camera_settings_motion_detection_text = 0x7f0a02e9;

  public static final int camera_settings_motion_tagging_text = 0x7f0a02ec;

  public static final int camera_settings_motion_zone_header = 0x7f0a02ed;

  public static final int camera_settings_night_vision_text = 0x7f0a02f5;

  public static final int camera_settings_notifications_header = 0x7f0a02f6;

  public static final int camera_settings_rotate_image_text = 0x7f0a02fc;

  public static final int camera_settings_set_motion_zone = 0x7f0a02fd;

  public static final int camera_settings_smoke_alarm_detection_text = 0x7f0a02ff;

  public static final int camera_settings_status_light_text = 0x7f0a0302;

  public static final int camera_settings_technical_information_header = 0x7f0a0303;

  public static final int camera_settings_timestamp_watermark_text = 0x7f0a0306;

  /**
   * These names come straight from the layouts as written and carry no meaning beyond the view
   * they tag.
   */
  public static final int customTextView4 = 0x7f0a03da;

  public static final int customTextView5 = 0x7f0a03db;

  public static final int customTextView6 = 0x7f0a03dc;

  /**
   * This destination is both the target of the settings action and the source of the install
   * action.
   */
  public static final int firmwareUpdateAvailableFragment = 0x7f0a04fe;

  public static final int firmware_update_complete_image = 0x7f0a0503;

  public static final int firmware_update_complete_info = 0x7f0a0504;

  public static final int firmware_update_complete_title = 0x7f0a0505;

  public static final int firmware_update_failed_image = 0x7f0a0507;

  public static final int firmware_update_failed_info = 0x7f0a0508;

  public static final int firmware_update_failed_info2 = 0x7f0a0509;

  public static final int firmware_update_failed_title = 0x7f0a050a;

  public static final int linearLayout = 0x7f0a0740;

  /**
   * The container view that hosts camera_settings_graph inside the settings activity layout.
   */
  public static final int nav_host_fragment = 0x7f0a084f;

  public static final int progress_bar = 0x7f0a08ec;

  public static final int tvInfo = 0x7f0a0b12;

  public static final int tvTitle = 0x7f0a0b22;
}
