package uk.co.elnero.android.feature_add_device;

/**
 * Layout ids for the add-device screens, all sharing the 0x7f0d prefix. Each value selects the
 * layout to inflate, so a wrong constant inflates a different screen without any compile error.
 */
public final class R$layout {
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
