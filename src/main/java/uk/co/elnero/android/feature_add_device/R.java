package uk.co.elnero.android.feature_add_device;

public final class R {

    /**
     * Resource ids for drawables used by the add-device feature. Each value is an int handle passed to
     * resource lookups, not image data. The 0x7f08 prefix groups all drawables, and an id must not be
     * reused across types or changed by hand, or lookups resolve to the wrong resource.
     */
    public static final class drawable {
    	public static final int background_toolbar = 0x7f0800ef;
    	public static final int camera_bridge_thumbnail = 0x7f08014c;
    	public static final int contact_batteries = 0x7f08018c;
    	public static final int contact_pin = 0x7f08018e;
    	/**
    	 * The connecting, connecting_fail and connecting_ok images form a set per sensor kind, so a
    	 * new sensor kind needs all three ids to show every connection state.
    	 */
    	public static final int door_connecting = 0x7f0801a8;
    	public static final int door_connecting_fail = 0x7f0801a9;
    	public static final int door_connecting_ok = 0x7f0801aa;
    	public static final int fibaro_flood = 0x7f0801db;
    	public static final int fibaro_motion = 0x7f0801dc;
    	public static final int fibaro_plug = 0x7f0801dd;
    	public static final int fibaro_smoke = 0x7f0801de;
    	public static final int leak_batteries = 0x7f0802d7;
    	public static final int leak_connecting = 0x7f0802d9;
    	public static final int leak_connecting_fail = 0x7f0802da;
    	public static final int leak_connecting_ok = 0x7f0802db;
    	public static final int leak_light = 0x7f0802dc;
    	public static final int leakbot_with_bg = 0x7f0802e3;
    	public static final int motion_batteries = 0x7f08031a;
    	public static final int motion_connecting = 0x7f08031b;
    	public static final int motion_connecting_fail = 0x7f08031c;
    	public static final int motion_connecting_ok = 0x7f08031d;
    	public static final int motion_pin = 0x7f08031e;
    	public static final int roost_garage_sensor_with_bg = 0x7f080387;
    	public static final int roost_leak_sensor_with_bg = 0x7f080388;
    	public static final int roost_smart_battery_with_bg = 0x7f08038b;
    	public static final int sense_contact_with_bg = 0x7f08039a;
    	public static final int sense_leak_with_bg = 0x7f08039c;
    	public static final int sense_motion_with_bg = 0x7f08039e;
    	public static final int smartcam_with_bg = 0x7f0803d2;
    }

    /**
     * View, destination and navigation action ids for the add-device feature, all sharing the 0x7f0a
     * prefix. Ids must stay unique within the app because views and navigation look them up by this
     * value alone.
     */
    public static final class id {
    	public static final int action_bar_title = 0x7f0a004a;
    	public static final int action_chat = 0x7f0a0052;
    	/**
    	 * Action ids are named source_to_target. Navigating with one from a fragment other than its
    	 * source does not follow that route, so moving a screen means updating the action it uses.
    	 */
    	public static final int action_deviceBatteryInstructionsFragment_to_deviceConnectInstructionsFragment = 0x7f0a0058;
    	public static final int action_deviceBatteryInstructionsFragment_to_selectDeviceFragment = 0x7f0a0059;
    	public static final int action_deviceConnectInstructionsFragment_to_deviceConnectionFragment = 0x7f0a005a;
    	public static final int action_deviceConnectInstructionsFragment_to_selectDeviceFragment = 0x7f0a005b;
    	/**
    	 * This action's target is spelled with a capital D, while the destination id
    	 * deviceSetupInfoFragment is lower case. Code must use the names exactly as they stand here.
    	 */
    	public static final int action_deviceConnectionCompletedFragment_to_DeviceSetupInfoFragment = 0x7f0a005c;
    	public static final int action_deviceConnectionCompletedFragment_to_deviceLocationFragment = 0x7f0a005d;
    	public static final int action_deviceConnectionCompletedFragment_to_selectDeviceFragment = 0x7f0a005e;
    	public static final int action_deviceConnectionFragment_to_deviceConnectionCompletedFragment = 0x7f0a005f;
    	public static final int action_deviceConnectionFragment_to_selectDeviceFragment = 0x7f0a0060;
    	/**
    	 * The four leak-sensor tips chain one to two to three to four, and four returns to device
    	 * selection. Only tip one has its own destination id, since it is the entry point reached from
    	 * selectDeviceFragment.
    	 */
    	public static final int action_leakSensorInstallationTipFour_to_selectDeviceFragment2 = 0x7f0a0070;
    	public static final int action_leakSensorInstallationTipOne_to_leakSensorInstallationTipTwo = 0x7f0a0071;
    	public static final int action_leakSensorInstallationTipThree_to_leakSensorInstallationTipFour = 0x7f0a0072;
    	public static final int action_leakSensorInstallationTipTwo_to_leakSensorInstallationTipThree = 0x7f0a0073;
    	public static final int action_selectDeviceFragment_to_deviceBatteryInstructionsFragment = 0x7f0a0087;
    	public static final int action_selectDeviceFragment_to_leakSensorInstallationTipOne = 0x7f0a0088;
    	public static final int action_selectDeviceFragment_to_selectSmartcamBridgeFragment = 0x7f0a0089;
    	public static final int action_selectDeviceFragment_to_smartcamBridgeInstructionsFragment = 0x7f0a008a;
    	public static final int action_selectDeviceFragment_to_smartcamInstallationTipFragment = 0x7f0a008b;
    	public static final int action_selectSmartcamBridgeFragment_to_deviceBatteryInstructionsFragment = 0x7f0a008c;
    	public static final int action_selectSmartcamBridgeFragment_to_smartcamBridgeInstructionsFragment = 0x7f0a008d;
    	public static final int barrierTop = 0x7f0a0152;
    	public static final int btn_im_ready = 0x7f0a01f2;
    	public static final int chosenRoom = 0x7f0a0373;
    	public static final int confirm_button = 0x7f0a03a3;
    	public static final int constraintLayout2 = 0x7f0a03ac;
    	public static final int constraintLayout3 = 0x7f0a03ad;
    	public static final int customTextView = 0x7f0a03d7;
    	public static final int description = 0x7f0a040a;
    	/**
    	 * Destination ids are what the navigation graph and the action ids above refer to, so renaming
    	 * one breaks every action that targets it.
    	 */
    	public static final int deviceBatteryInstructionsFragment = 0x7f0a0412;
    	public static final int deviceConnectInstructionsFragment = 0x7f0a0417;
    	public static final int deviceConnectionCompletedFragment = 0x7f0a0419;
    	public static final int deviceConnectionFragment = 0x7f0a041a;
    	public static final int deviceLocationFragment = 0x7f0a0421;
    	public static final int deviceNameInput = 0x7f0a0423;
    	public static final int deviceSetupInfoFragment = 0x7f0a0428;
    	public static final int drops_image = 0x7f0a047a;
    	public static final int frameLayout = 0x7f0a0546;
    	public static final int imageView = 0x7f0a05c8;
    	public static final int infoText = 0x7f0a05e9;
    	public static final int info_icon = 0x7f0a05ec;
    	public static final int info_image = 0x7f0a05ed;
    	public static final int info_text = 0x7f0a05ef;
    	public static final int info_text1 = 0x7f0a05f0;
    	public static final int info_text2 = 0x7f0a05f1;
    	public static final int installationTime = 0x7f0a05f9;
    	public static final int iv_location_icon = 0x7f0a06bf;
    	public static final int iv_thumbnail = 0x7f0a06c6;
    	public static final int leakSensorInstallationTipOne = 0x7f0a06e4;
    	public static final int mainScrollViewContent = 0x7f0a079a;
    	public static final int main_scroll_view = 0x7f0a079d;
    	public static final int nav_host_fragment = 0x7f0a084f;
    	public static final int place_header = 0x7f0a08c8;
    	public static final int places_text = 0x7f0a08c9;
    	/**
    	 * progressBar and progress_bar, and likewise infoText and info_text, are distinct ids with
    	 * distinct values. Looking up the wrong spelling finds a different view or none at all.
    	 */
    	public static final int progressBar = 0x7f0a08eb;
    	public static final int progress_bar = 0x7f0a08ec;
    	public static final int roomName = 0x7f0a0929;
    	public static final int rvLocationRecyclerView = 0x7f0a0943;
    	public static final int rvSelectDeviceResults = 0x7f0a0945;
    	public static final int rvSmartcamBridgesResults = 0x7f0a0947;
    	public static final int rv_groups = 0x7f0a0949;
    	public static final int scrollView = 0x7f0a095d;
    	public static final int selectDeviceFragment = 0x7f0a097d;
    	public static final int selectSmartcamBridgeFragment = 0x7f0a097f;
    	public static final int settings_icon = 0x7f0a09b6;
    	public static final int smartcamBridgeInstructionsFragment = 0x7f0a09fa;
    	public static final int smartcamInstallationTipFragment = 0x7f0a09fb;
    	public static final int swipeContainer = 0x7f0a0a5d;
    	public static final int tip_text = 0x7f0a0abd;
    	public static final int title = 0x7f0a0abf;
    	public static final int tvInstructions = 0x7f0a0b1a;
    	public static final int tvTitle = 0x7f0a0b22;
    	public static final int tv_name = 0x7f0a0b40;
    }

    /**
     * Layout ids for the add-device screens, all sharing the 0x7f0d prefix. Each value selects the
     * layout to inflate, so a wrong constant inflates a different screen without any compile error.
     */
    public static final class layout {
    	public static final int action_bar_layout = 0x7f0d001d;
    	public static final int add_new_device_activity = 0x7f0d0052;
    	public static final int add_new_device_fragment = 0x7f0d0053;
    	public static final int camera_item = 0x7f0d0088;
    	public static final int device_battery_instructions_fragment = 0x7f0d00ae;
    	public static final int device_connect_fragment = 0x7f0d00af;
    	public static final int device_connect_instructions_fragment = 0x7f0d00b0;
    	public static final int device_connection_completed_fragment = 0x7f0d00b1;
    	/**
    	 * The help fragment content layouts come one per sensor kind: contact, leak and motion.
    	 */
    	public static final int device_contact_sensor_help_fragment_content = 0x7f0d00b2;
    	public static final int device_family = 0x7f0d00b4;
    	public static final int device_help_fragment = 0x7f0d00b6;
    	public static final int device_item = 0x7f0d00b7;
    	public static final int device_leak_help_fragment_content = 0x7f0d00b8;
    	public static final int device_location_fragment = 0x7f0d00b9;
    	public static final int device_motion_sensor_help_fragment_content = 0x7f0d00ba;
    	public static final int fragment_leak_sensor_installation_tip_four = 0x7f0d00f9;
    	public static final int fragment_leak_sensor_installation_tip_one = 0x7f0d00fa;
    	public static final int fragment_leak_sensor_installation_tip_three = 0x7f0d00fb;
    	public static final int fragment_leak_sensor_installation_tip_two = 0x7f0d00fc;
    	public static final int fragment_smartcam_installation_tip = 0x7f0d0130;
    	public static final int leak_sensor_tip_button_item = 0x7f0d01da;
    	public static final int location_item = 0x7f0d01e6;
    	public static final int select_device_fragment = 0x7f0d026c;
    	public static final int select_smartcam_bridge_fragment = 0x7f0d0270;
    	public static final int smartcam_bridge_instructions_fragment = 0x7f0d0288;
    }

    /**
     * Menu id for the help action; the 0x7f0e prefix marks it as a menu resource.
     */
    public static final class menu {
    	public static final int menu_help = 0x7f0e0007;
    }

    /**
     * Id of the navigation graph that holds all add-device destinations and actions.
     */
    public static final class navigation {
    	public static final int add_new_device_graph = 0x7f100000;
    }

    /**
     * String resource ids for the add-device texts, all sharing the 0x7f13 prefix. Each value is a
     * lookup key, not the text itself.
     */
    public static final class string {
    	public static final int leak_sensor_dms_info = 0x7f1305f3;
    	public static final int sense_pack_contact_sensor = 0x7f1307cd;
    	public static final int sense_pack_install_add_device = 0x7f1307cf;
    	/**
    	 * Battery and connect instruction strings come per sensor kind, as contact, motion and water.
    	 * Water connect instructions are split into three parts, so all three must be shown, in order,
    	 * for the full text.
    	 */
    	public static final int sense_pack_install_batteries_contact_text = 0x7f1307d0;
    	public static final int sense_pack_install_batteries_contact_title = 0x7f1307d1;
    	public static final int sense_pack_install_batteries_motion_text = 0x7f1307d2;
    	public static final int sense_pack_install_batteries_motion_title = 0x7f1307d3;
    	public static final int sense_pack_install_batteries_water_text = 0x7f1307d4;
    	public static final int sense_pack_install_batteries_water_title = 0x7f1307d5;
    	public static final int sense_pack_install_connect_device = 0x7f1307d8;
    	public static final int sense_pack_install_connect_instructions_contact = 0x7f1307d9;
    	public static final int sense_pack_install_connect_instructions_motion = 0x7f1307da;
    	public static final int sense_pack_install_connect_instructions_water_part1 = 0x7f1307dd;
    	public static final int sense_pack_install_connect_instructions_water_part2 = 0x7f1307de;
    	public static final int sense_pack_install_connect_instructions_water_part3 = 0x7f1307df;
    	/**
    	 * The fail and success strings pair with the connecting_fail and connecting_ok drawables for
    	 * the result screen.
    	 */
    	public static final int sense_pack_install_connection_fail_instruction = 0x7f1307e1;
    	public static final int sense_pack_install_connection_success_instruction = 0x7f1307e2;
    	public static final int sense_pack_install_device_info = 0x7f1307e3;
    	public static final int sense_pack_install_error_title = 0x7f1307e5;
    	public static final int sense_pack_install_link_smartcam = 0x7f1307e7;
    	public static final int sense_pack_install_select_location = 0x7f1307ed;
    	public static final int sense_pack_install_successful_title = 0x7f1307ee;
    	public static final int sense_pack_leak_sensor = 0x7f1307f5;
    	public static final int sense_pack_motion_sensor = 0x7f1307f8;
    }
}
