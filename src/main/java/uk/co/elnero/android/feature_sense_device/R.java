package uk.co.elnero.android.feature_sense_device;

public final class R {

    public static final class color {

        public static final int colorAccent2 = 0x7f060080;
        public static final int colorAccent2_00 = 0x7f060082;
        public static final int colorAccent2_30 = 0x7f060083;
        public static final int colorAccent2_60 = 0x7f060084;
        public static final int colorAccent2_90 = 0x7f060085;
        public static final int colorSenseStatus = 0x7f0600cf;
        public static final int header_text_color = 0x7f060132;
        public static final int sense_blue_color = 0x7f06034a;
        public static final int sense_red_color = 0x7f06034d;
        public static final int sense_yellow_color = 0x7f06034e;
        public static final int transparent = 0x7f06038c;
    }

    public static final class drawable {

        public static final int background_toolbar = 0x7f0800ef;
        public static final int battery_background = 0x7f0800f1;
        public static final int celsius_active = 0x7f08015c;
        public static final int celsius_disactive = 0x7f08015d;
        public static final int circle_checked = 0x7f080166;
        public static final int closed = 0x7f080175;
        public static final int fahrenheit_active = 0x7f0801d9;
        public static final int fahrenheit_disactive = 0x7f0801da;
        public static final int humidity_drop = 0x7f080208;
        public static final int humidity_good = 0x7f080209;
        public static final int humidity_high = 0x7f08020a;
        public static final int humidity_low = 0x7f08020b;
        public static final int intercom_composer_white_circle = 0x7f08028d;
        public static final int leak = 0x7f0802d6;
        public static final int leak_clear = 0x7f0802d8;
        public static final int open = 0x7f08034a;
        public static final int person_red = 0x7f08034f;
        public static final int sense_contact = 0x7f080399;
        public static final int sense_leak = 0x7f08039b;
        public static final int sense_motion = 0x7f08039d;
        public static final int settings_humidity_info_pic = 0x7f0803a8;
        public static final int settings_icon_battery_critical = 0x7f0803aa;
        public static final int settings_icon_battery_full = 0x7f0803ac;
        public static final int settings_icon_battery_low = 0x7f0803ad;
        public static final int settings_icon_battery_middle = 0x7f0803ae;
        public static final int settings_icon_battery_offline = 0x7f0803af;
        public static final int settings_icon_wifi_full = 0x7f0803b1;
        public static final int settings_icon_wifi_low = 0x7f0803b2;
        public static final int settings_icon_wifi_offline = 0x7f0803b4;
        public static final int settings_info_battery = 0x7f0803b7;
        public static final int settings_info_signal = 0x7f0803b9;
        public static final int settings_temperature_info_pic = 0x7f0803bd;
        public static final int success_tick = 0x7f08042a;
        public static final int temp_cold = 0x7f08043c;
        public static final int temp_hot = 0x7f08043e;
        public static final int wifi_background = 0x7f080476;
    }

    public static final class id {

        public static final int action_bar_title = 0x7f0a004a;
        public static final int action_chat = 0x7f0a0052;
        public static final int action_senseContactSettingsFragment_to_deviceLocationFragment = 0x7f0a008e;
        public static final int action_senseContactSettingsFragment_to_senseDeviceSettingsHelpPageFragment = 0x7f0a008f;
        public static final int action_senseDeviceFeedFragment_to_senseContactSettingsFragment = 0x7f0a0090;
        public static final int action_senseDeviceFeedFragment_to_senseLeakSettingsFragment = 0x7f0a0091;
        public static final int action_senseDeviceFeedFragment_to_senseMotionSettingsFragment = 0x7f0a0092;
        public static final int action_senseLeakSettingsFragment_to_deviceLocationFragment = 0x7f0a0093;
        public static final int action_senseLeakSettingsFragment_to_senseDeviceSettingsHelpPageFragment = 0x7f0a0094;
        public static final int action_senseMotionSettingsFragment_to_deviceLocationFragment = 0x7f0a0095;
        public static final int action_senseMotionSettingsFragment_to_senseDeviceSettingsHelpPageFragment = 0x7f0a0096;
        public static final int cl_cleared = 0x7f0a0380;
        public static final int cl_detected = 0x7f0a0381;
        public static final int constraintLayout3 = 0x7f0a03ad;
        public static final int contactSensorNotificationSwitch = 0x7f0a03af;
        public static final int customTextView = 0x7f0a03d7;
        public static final int deviceBatteryStatus = 0x7f0a0413;
        public static final int deviceBatteryStatusContainer = 0x7f0a0414;
        public static final int deviceBatteryStatusIcon = 0x7f0a0415;
        public static final int deviceConnected = 0x7f0a0418;
        public static final int deviceConnectivityHeader = 0x7f0a041b;
        public static final int deviceHumidityAlerts = 0x7f0a041d;
        public static final int deviceId = 0x7f0a041e;
        public static final int deviceLocationFragment = 0x7f0a0421;
        public static final int deviceName = 0x7f0a0422;
        public static final int deviceNotificationHeader = 0x7f0a0424;
        public static final int deviceNotificationSwitch = 0x7f0a0425;
        public static final int devicePushNotificationSeparator = 0x7f0a0426;
        public static final int deviceSettingsHeader = 0x7f0a0427;
        public static final int deviceSignalSeparator = 0x7f0a0429;
        public static final int deviceSignalStatus = 0x7f0a042a;
        public static final int deviceSignalStatusIcon = 0x7f0a042b;
        public static final int deviceTechnicalInformationHeader = 0x7f0a042d;
        public static final int deviceTemperatureAlerts = 0x7f0a042e;
        public static final int helpAndFAQs = 0x7f0a056d;
        public static final int helpAndFAQsArrow = 0x7f0a056e;
        public static final int humiditySeekBar = 0x7f0a05b9;
        public static final int iv_battery = 0x7f0a06b2;
        public static final int iv_cleared = 0x7f0a06b6;
        public static final int iv_cleared_time = 0x7f0a06b7;
        public static final int iv_connection = 0x7f0a06b8;
        public static final int iv_detected = 0x7f0a06b9;
        public static final int iv_detected_time = 0x7f0a06ba;
        public static final int iv_device = 0x7f0a06bb;
        public static final int iv_location = 0x7f0a06be;
        public static final int iv_noResults = 0x7f0a06c2;
        public static final int iv_settings = 0x7f0a06c4;
        public static final int iv_status = 0x7f0a06c5;
        public static final int iv_time = 0x7f0a06c7;
        public static final int locationText = 0x7f0a077d;
        public static final int locationTextLeak = 0x7f0a077e;
        public static final int locationTextMotion = 0x7f0a077f;
        public static final int motionDeviceNotificationsSwitch = 0x7f0a081c;
        public static final int nav_host_fragment = 0x7f0a084f;
        public static final int notifications_text = 0x7f0a087b;
        public static final int progressBar = 0x7f0a08eb;
        public static final int rvLocationRecyclerView = 0x7f0a0943;
        public static final int rvSenseEvents = 0x7f0a0946;
        public static final int rv_events = 0x7f0a0948;
        public static final int scroll_view = 0x7f0a095f;
        public static final int senseContactSettingsFragment = 0x7f0a098e;
        public static final int senseDeviceFeedFragment = 0x7f0a0990;
        public static final int senseDeviceSettingsHelpPageFragment = 0x7f0a0991;
        public static final int senseLeakSettingsFragment = 0x7f0a0992;
        public static final int senseMotionSettingsFragment = 0x7f0a0993;
        public static final int separator_fifth = 0x7f0a0999;
        public static final int separator_first = 0x7f0a099a;
        public static final int separator_fourth = 0x7f0a099b;
        public static final int separator_second = 0x7f0a099c;
        public static final int separator_sixth = 0x7f0a099d;
        public static final int separator_third = 0x7f0a099e;
        public static final int settingsDeleteDeviceAgreeButton = 0x7f0a09a4;
        public static final int settingsDeleteDeviceCancelButton = 0x7f0a09a5;
        public static final int settingsDeviceEditName = 0x7f0a09a6;
        public static final int settingsDeviceName = 0x7f0a09a7;
        public static final int settingsInfoBannerButton = 0x7f0a09aa;
        public static final int settingsInfoBannerText = 0x7f0a09ab;
        public static final int settingsInfoBannerTitle = 0x7f0a09ac;
        public static final int swipeContainer = 0x7f0a0a5d;
        public static final int temperatureSeekBar = 0x7f0a0a7d;
        public static final int tv_cleared = 0x7f0a0b2c;
        public static final int tv_detected = 0x7f0a0b30;
        public static final int tv_header = 0x7f0a0b37;
        public static final int tv_location = 0x7f0a0b3c;
        public static final int tv_noResults = 0x7f0a0b41;
        public static final int tv_status = 0x7f0a0b47;
        public static final int tv_status_summary = 0x7f0a0b48;
        public static final int v_bottom_connector = 0x7f0a0b6e;
        public static final int v_decorator = 0x7f0a0b6f;
        public static final int v_temp = 0x7f0a0b70;
        public static final int v_top_connector = 0x7f0a0b71;
        public static final int webView = 0x7f0a0b93;
    }

    public static final class layout {

        public static final int action_bar_layout = 0x7f0d001d;
        public static final int sense_contact_activity = 0x7f0d0271;
        public static final int sense_contact_event_item = 0x7f0d0272;
        public static final int sense_contact_settings_fragment = 0x7f0d0273;
        public static final int sense_device_feed_fragment = 0x7f0d0276;
        public static final int sense_device_location_fragment = 0x7f0d0277;
        public static final int sense_device_location_item = 0x7f0d0278;
        public static final int sense_device_settings_help_page_fragment = 0x7f0d0279;
        public static final int sense_events_day = 0x7f0d027a;
        public static final int sense_leak_event_item = 0x7f0d027b;
        public static final int sense_leak_settings_fragment = 0x7f0d027c;
        public static final int sense_motion_event_item = 0x7f0d027d;
        public static final int sense_motion_settings_fragment = 0x7f0d027e;
        public static final int settings_delete_device_dialog = 0x7f0d027f;
        public static final int settings_info_dialog = 0x7f0d0280;
    }

    public static final class menu {

        public static final int menu_help = 0x7f0e0007;
    }

    public static final class navigation {

        public static final int sense_device_graph = 0x7f100007;
    }

    public static final class string {

        public static final int celsius_symbol = 0x7f1301ff;
        public static final int contact_sensor_closed = 0x7f130226;
        public static final int contact_status_opened = 0x7f13022a;
        public static final int fahrenheit_symbol = 0x7f13035d;
        public static final int feed_device_battery_critical = 0x7f130364;
        public static final int feed_device_battery_low = 0x7f130365;
        public static final int feed_device_battery_low_short = 0x7f130366;
        public static final int feed_device_battery_ok = 0x7f130367;
        public static final int feed_device_offline = 0x7f130368;
        public static final int feed_device_online = 0x7f130369;
        public static final int feed_device_signal_low = 0x7f13036a;
        public static final int feed_device_signal_low_short = 0x7f13036b;
        public static final int feed_device_signal_ok = 0x7f13036c;
        public static final int feed_leak_clear = 0x7f13036d;
        public static final int feed_leak_cleared = 0x7f13036e;
        public static final int feed_leak_cold = 0x7f13036f;
        public static final int feed_leak_detected = 0x7f130370;
        public static final int feed_leak_high = 0x7f130371;
        public static final int feed_leak_hot = 0x7f130372;
        public static final int feed_leak_humidity_above = 0x7f130373;
        public static final int feed_leak_humidity_below = 0x7f130374;
        public static final int feed_leak_humidity_safe = 0x7f130375;
        public static final int feed_leak_leak = 0x7f130376;
        public static final int feed_leak_low = 0x7f130377;
        public static final int feed_leak_offline = 0x7f130378;
        public static final int feed_leak_ok = 0x7f130379;
        public static final int feed_leak_online = 0x7f13037a;
        public static final int feed_leak_temperature_above = 0x7f13037b;
        public static final int feed_leak_temperature_below = 0x7f13037c;
        public static final int feed_leak_temperature_safe = 0x7f13037d;
        public static final int feed_motion_cleared = 0x7f13037e;
        public static final int feed_motion_detected = 0x7f13037f;
        public static final int feed_no_contact_motion_events = 0x7f130380;
        public static final int feed_no_leak_events = 0x7f130381;
        public static final int feed_page_offline_info_popup_text = 0x7f130360;
        public static final int feed_page_offline_info_popup_title = 0x7f130361;
        public static final int help_page_support_contact_sensor_url = 0x7f1303fd;
        public static final int help_page_support_leak_sensor_url = 0x7f1303fe;
        public static final int help_page_support_motion_sensor_url = 0x7f1303ff;
        public static final int sense_pack_location = 0x7f1307f6;
        public static final int sense_pack_settings = 0x7f1307f9;
        public static final int settings_help_and_faqs_text = 0x7f13084d;
        public static final int settings_info_banner_battery_text = 0x7f130822;
        public static final int settings_info_banner_battery_title = 0x7f130823;
        public static final int settings_info_banner_humidity_text = 0x7f130824;
        public static final int settings_info_banner_humidity_title = 0x7f130825;
        public static final int settings_info_banner_signal_text = 0x7f130826;
        public static final int settings_info_banner_signal_title = 0x7f130827;
        public static final int settings_info_banner_temperature_text = 0x7f130828;
        public static final int settings_info_banner_temperature_title = 0x7f130829;
    }
}
