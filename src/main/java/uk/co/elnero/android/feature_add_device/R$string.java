package uk.co.elnero.android.feature_add_device;

/**
 * String resource ids for the add-device texts, all sharing the 0x7f13 prefix. Each value is a
 * lookup key, not the text itself.
 */
public final class R$string {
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
