package uk.co.elnero.android.feature_add_device;

/**
 * View, destination and navigation action ids for the add-device feature, all sharing the 0x7f0a
 * prefix. Ids must stay unique within the app because views and navigation look them up by this
 * value alone.
 */
public final class R$id {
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
