package uk.co.elnero.android.feature_add_device;

/**
 * Resource ids for drawables used by the add-device feature. Each value is an int handle passed to
 * resource lookups, not image data. The 0x7f08 prefix groups all drawables, and an id must not be
 * reused across types or changed by hand, or lookups resolve to the wrong resource.
 */
public final class R$drawable {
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
