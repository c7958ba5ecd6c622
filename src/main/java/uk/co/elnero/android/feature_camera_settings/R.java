package uk.co.elnero.android.feature_camera_settings;

public final class R {

    /**
     * Color resource IDs for the switch states. Refer to them by field name, because the numbers can
     * change whenever resources change.
     */
    public static final class color {
      public static final int colorSwitchSelected = 0x7f0600db;

      public static final int colorSwitchUnchecked = 0x7f0600dc;
    }

    /**
     * Drawable resource IDs for the left, middle and right switch segment backgrounds.
     */
    public static final class drawable {
      /**
       * Android resource IDs follow the 0xPPTTEEEE layout. 0x7f is the app package, 08 is this
       * drawable type, and 042c is the entry index.
       */
      public static final int switch_price_background_left = 0x7f08042c;

      public static final int switch_price_background_right = 0x7f08042d;

      public static final int switch_transparent_background_left = 0x7f08042e;

      public static final int switch_transparent_background_middle = 0x7f08042f;

      public static final int switch_transparent_background_right = 0x7f080430;
    }

    /**
     * View, destination and navigation action IDs used by this feature's layouts and navigation graph.
     * No value here should be stored or sent anywhere, because a rebuild with different resources can
     * renumber them.
     */
    public static final class id {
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

    /**
     * Layout resource IDs. Type byte 0d marks layouts, as in 0x7f0d0083.
     */
    public static final class layout {
      public static final int camera_advanced_diagnostics_fragment = 0x7f0d0083;

      public static final int camera_firmware_update_available_fragment = 0x7f0d0084;

      public static final int camera_firmware_update_complete_fragment = 0x7f0d0085;

      public static final int camera_firmware_update_failed_fragment = 0x7f0d0086;

      public static final int camera_firmware_update_install_fragment = 0x7f0d0087;

      public static final int camera_location_fragment = 0x7f0d0089;

      /**
       * The row layout inflated once per entry in camera_location_recycler_view.
       */
      public static final int camera_location_item = 0x7f0d008a;

      /**
       * The activity layout, which holds nav_host_fragment. The fragment layouts below are inflated by
       * destinations in the graph.
       */
      public static final int camera_settings_activity = 0x7f0d008b;

      public static final int camera_settings_fragment = 0x7f0d008c;
    }

    /**
     * Menu resource IDs. Type byte 0e marks menus.
     */
    public static final class menu {
      public static final int menu_help = 0x7f0e0007;
    }

    /**
     * Navigation graph resource IDs. Type byte 10 marks navigation.
     */
    public static final class navigation {
      public static final int camera_settings_graph = 0x7f100003;
    }

    /**
     * String resource IDs. Resolve them through a Context so that the current locale applies, and do
     * not compare the raw integers with text.
     */
    public static final class string {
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
}
