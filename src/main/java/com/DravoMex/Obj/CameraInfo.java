/*
 * Holds the client-side state of one networked camera: its identity and connection fields, video
 * and alarm settings, storage and recording status, and the last video frame. Most members are
 * plain getters and setters, but a few setters clamp or map their input: sensitivities to 1..100,
 * resolution to a width and height, frame rate to 10 or 15, and the tracking values. saveCamInfo
 * turns a chosen set of fields into a JSON string and loadCamInfo reads the same keys back, while
 * copySomeInfo copies nearly the same set from another instance. The last frame is kept in memory
 * and written to or read from a PNG named after the MAC under C.lastImagePath. Instances are
 * identified by MAC: equals and the static list lookups all compare getMac().
 */
package com.DravoMex.Obj;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.DravoMex.utils.C;
import com.DravoMex.utils.CommonMethod;
import com.DravoMex.utils.Log;
import com.DravoMex.utils.SPTools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Fields are plain and not guarded by locks; only saveLastImage synchronizes, and it does so on
 * the bitmap. Identity is the MAC alone, so two instances with the same MAC but different settings
 * compare equal.
 */
public class CameraInfo {
	/**
	 * The trailing spaces in this tag appear in every log line this class writes.
	 */
	private static final String TAG = "CameraInfo  ";

	/**
	 * These are the resolution codes setResolution recognizes; any other code is treated like
	 * RESOLUTION_16_9_1920x1080 for width and height.
	 */
	public static final int RESOLUTION_16_9_1920x1080 = 1;
	public static final int RESOLUTION_16_9_640x360 = 2;

	public static final int ALARM_ZONE_TYPE_FULL = 0;
	public static final int ALARM_ZONE_TYPE_IN = 1;
	public static final int ALARM_ZONE_TYPE_OUT = 2;

	/**
	 * FUNCTION_OFF is also the initial value and the fallback for autoTrackingType.
	 */
	public static final int FUNCTION_NOT_SET = 0;
	public static final int FUNCTION_ON = 1;
	public static final int FUNCTION_OFF = 2;

	public static final int RECORD_TYPE_CONTINUSE = 1;
	public static final int RECORD_TYPE_MOTION = 2;
	public static final int RECORD_TYPE_NOT_RECORD = 3;

	/**
	 * These values are used by flipHor, flipVer and nightVisionStatus; FUNCTION_AUTO also passes
	 * the check in setAutoTrackingType, where it shares the value 3 with MOVE_TRACKING_BODY.
	 */
	public static final int FUNCTION_NORMAL = 1;// 正常
	public static final int FUNCTION_FLIP = 2;// 翻转
	public static final int FUNCTION_AUTO = 3;// 自动

	// 自动追踪灵敏度
	public static final int TRACKING_SENSITIVITY_HIGH = 1;// 高
	/**
	 * setAutoTrackingSensitive keeps values from 1 to 3 and falls back to this one.
	 */
	public static final int TRACKING_SENSITIVITY_MEDIUM = 2;// 中

	// 自动追踪
	public static final int MOVE_TRACKING_MOVE = 1;// 移动幅度
	/**
	 * This has the same value as FUNCTION_OFF (2), so autoTrackingType, which starts at
	 * FUNCTION_OFF, also starts at this value.
	 */
	public static final int MOVE_TRACKING_OFF = 2;// 关
	public static final int MOVE_TRACKING_BODY = 3;// 人形

	public static final int RESET_POSITION_HOR = 1;
	public static final int RESET_POSITION_VER = 2;
	public static final int RESET_POSITION_HOR_VER = 3;

	public final static int CAMERA_TYPE_XIAO_YUAN = 1;

	public final static int SAMPLE_RATE = 8000;

	private Logo logo;

	public final static int REPLAY_TYPE_RECORD = 1;
	public final static int REPLAY_TYPE_TIMELAPSE = 2;

	/**
	 * setFrameRate only ever produces FrameRate_15 or FrameRate_10; a frameRate of 20 can only
	 * come in through loadCamInfo or copySomeInfo, which assign the field directly.
	 */
	public final static int FrameRate_20 = 20;
	public final static int FrameRate_15 = 15;
	public final static int FrameRate_10 = 10;

	private String cameraName = "";
	private String productModel = "";
	private String productType = "";
	/**
	 * An empty value makes getNickName fall back to the MAC, and getNameList overwrites an empty
	 * one with the MAC.
	 */
	private String nickName = "";// 用户设置

	private String firmwareVersion = "";
	private String hardwareVersion = "";

	/**
	 * getConn_username fills this and keeps it. copySomeInfo and loadCamInfo set it to the MAC,
	 * and that makes the next getConn_username call generate a new one.
	 */
	private String conn_username = "";
	/**
	 * This stays empty until getConn_pwd fills it with a random UUID. saveCamInfo does not write
	 * it, so an object restored through loadCamInfo generates its own.
	 */
	private String conn_pwd = "";

	private String mac = "";
	private String ssid = "";
	private String ip = "";
	private String miDid = "";
	private String enr = "";
	/**
	 * This is stored in JSON under the key p2p_type. loadCamInfo reads it with optInt, so a string
	 * without the key yields 0, which is also the initial value.
	 */
	private int p2pType = 0;
	private String p2pID = "";

	private int cameraType = CAMERA_TYPE_XIAO_YUAN;
	private String algorithmVersion = "";

	private String server = "";
	private String connectType = "";

	/**
	 * Each axis is stored separately, using the FUNCTION_NORMAL, FUNCTION_FLIP and FUNCTION_AUTO
	 * values.
	 */
	private int flipHor = FUNCTION_NORMAL;
	private int flipVer = FUNCTION_NORMAL;

	private int frameRate = FrameRate_15;
	private int bitRate = 125;

	private boolean isOpen = true;
	private boolean isOnline = true;
	private boolean isOwner = false;

	private boolean isSoundAlarmEnable = true;// 声音报警
	private boolean isMotionAlarmEnable = true;// 移动侦测
	private boolean isSmokeAlarmEnable = true;// 烟雾报警
	private boolean isCOAlarmEnable = true;// 一氧化碳报警

	private boolean pushSwitch = true;

	/**
	 * resolution, videoWidth and videoHeight must agree. Only setResolution sets all three
	 * together, and both copySomeInfo and loadCamInfo go through it.
	 */
	private int resolution = RESOLUTION_16_9_1920x1080;
	private int videoWidth = 1920;
	private int videoHeight = 1080;

	private int nightVisionStatus = FUNCTION_AUTO;// 夜视
	private boolean networkLightStatus = true;// 网络状态指示灯, 指示当时摄像机的熄灭状态

	/**
	 * Both sensitivities are kept within 1 to 100 by their setters; the default of 50 already lies
	 * in that range.
	 */
	private int soundSensitivity = 50;
	private int motionSensitivity = 50;

	/**
	 * The channel readiness flags are saved and copied like settings, so a restored object reports
	 * the ready state it had when it was saved.
	 */
	private boolean isControlChannelReady = false;
	private boolean isVideoChannelReady = false;
	private boolean isAudioChannelReady = false;
	private boolean hasSDCard = false;
	private boolean isContinuousRecordEnabled = true;
	private boolean isDynamicRecordEnabled = false;
	private boolean isOverwriteContinuousRecordEnable = false;
	private long availableSDCardVolume = 0;
	private long totalSDCardVolume = 0;
	private boolean hasUSBFlash = false;
	private long availableUSBFlashVolume = 0;
	private long totalUSBFlashVolume = 0;
	private boolean isUSBFlashContinuousRecordEnable = false;
	private boolean isUSBFlashRecordOnEventEnable = false;
	private boolean isStoreFirmwareLogToSDCard = false;
	private boolean isStoreFirmwareLogToUSBFlash = false;
	private boolean isOpenTelnet = false;
	private boolean hasRunningAutoRecordTask = false;
	private long runningAutoRecordStartTimeInUTCSec = 0;
	private long runningAutoRecordEndTimeInUTCSec = 0;
	private boolean hasRunningManualRecordTask = false;
	private long runningManualRecordStartTimeInUTCSec = 0;
	private long runningManualRecordEndTimeInUTCSec = 0;
	private int alarmBeginTime = 0;
	private int alarmDurationTime = 0;
	private boolean isOSDDisplay = true;// On Screen Data 帧率和分辨率显示
	private boolean isLivingInTransferMode = false;
	private boolean isMuteInTransgerMode = false;
	private int usbFlashState = 0;
	private int sdcardState = 1;

	// 自动追踪类型 1是移动幅度 2是 关 3人形
	private int autoTrackingType = FUNCTION_OFF;

	private boolean cruiseEnable = false;

	private boolean recordSound = true;

	// 自动追踪灵敏度
	private int autoTrackingSensitive = TRACKING_SENSITIVITY_MEDIUM;

	/**
	 * An empty string means the timezone is unknown. copySomeInfo and loadCamInfo never replace a
	 * known timezone with an empty one.
	 */
	private String timezone = "";

	// 用户列表
	private String ownerName = "";
	/**
	 * setUserlist and copySomeInfo replace this reference rather than copying the list, so the
	 * list may be shared with a caller or with another CameraInfo.
	 */
	private ArrayList<User> userlist = new ArrayList<>();

	// 最后一次视频画面
	private Bitmap lastImage = null;
	// 标定上下限幅度
	private int upAngle;
	private int downAngle;
	/**
	 * This field is initialized from a constant declared just below it, which Java allows for
	 * compile-time static constants.
	 */
	private int calibrationType = CALIBRATION_TYPE_OFF;
	public static final int CALIBRATION_TYPE_OFF = 0;
	public static final int CALIBRATION_TYPE_VER = 1;
	public static final int CALIBRATION_TYPE_BOTH = 2;

	/**
	 * The defaults are x 25, y 25, x percentage 50 and y percentage 50, the same values and order
	 * that getDefaultAlarmZoneParam returns.
	 */
	private int alarmZoneType = ALARM_ZONE_TYPE_FULL;
	private int alarmZoneX = 25;
	private int alarmZoneY = 25;
	private int alarmZoneXPercentage = 50;
	private int alarmZoneYPercentage = 50;

	private boolean showTrackingBorder = true;
	/**
	 * This is saved under protocolVer and also copied by copySomeInfo.
	 */
	private int protocolVer = 1;// 版本

	/**
	 * These state fields change only through their own setters; saveCamInfo, loadCamInfo and
	 * copySomeInfo leave them untouched.
	 */
	private int voltage_state;
	private int rssi_state;
	private int conn_state;
	private int power_switch;
	private int open_close_state;
	private String voltage = "";
	private String rssi = "";
	private String parent_device_mac = "";
	// 消息推送开关
	private boolean singleDevicePush = true;
	private boolean eventSwitch = true;
	private boolean IRLEDStatus = false;
	private long first_activation_ts = 0;
	private long first_binding_ts = 0;

	/**
	 * As with the fields above, these flags are neither saved, loaded nor copied.
	 */
	private boolean dongleLightSwitchFunction = false;
	private boolean dongleLightSwitch = false;

	public static final String PAN_FULL_FUNC_VER = "4.10.0.32";

	public int getUpAngle() {
		return upAngle;
	}

	public void setUpAngle(int upAngle) {
		this.upAngle = upAngle;
	}

	public int getDownAngle() {
		return downAngle;
	}

	public void setDownAngle(int downAngle) {
		this.downAngle = downAngle;
	}

	@Deprecated
	public String getCameraName() {
		return cameraName;
	}

	@Deprecated
	public void setCameraName(String cameraName) {
		this.cameraName = cameraName;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	/**
	 * In AP mode (C.isAPMode) the stored ip is ignored and a fixed address is returned; otherwise
	 * the method returns the ip as last set, which may be empty.
	 */
	public String getIP() {
		if (C.isAPMode) {
			return "10.42.0.1";
		}

		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	/**
	 * Derives a four-character user name when the field is null, empty or still equal to the MAC,
	 * and stores it so later calls return the same value. When C.logTime is set, its last four
	 * characters are used, so a logTime ending in "ab12" gives "ab12". Without it, characters 9 to
	 * 12 of the current millisecond count are used, which for a 13-digit count are its last four
	 * digits.
	 */
	public String getConn_username() {
		if (conn_username == null || conn_username.equals("") || conn_username.equals(mac)) {
			String logTime = C.logTime;
			if (logTime != null) {
				int len = logTime.length();
				conn_username = logTime.substring(len - 4, C.logTime.length());
			} else {
				String tmp = System.currentTimeMillis() + "";
				conn_username = tmp.substring(9, 13);
			}
		}
		return conn_username;
	}

	/**
	 * The checks run in order: same reference, then null, then exact class, so a subclass instance
	 * is never equal to a CameraInfo. After that only the MACs are compared.
	 */
	@Override
	public boolean equals(Object obj) {
		// 自反性
		if (this == obj)
			return true;

		if (obj == null)
			return false;

		// 类型
		if (this.getClass() != obj.getClass())
			return false;

		CameraInfo info = (CameraInfo) obj;
		// Two null MACs count as equal, and all other fields are ignored.
		return this.getMac() == null ? info.getMac() == null : this.getMac().equals(info.getMac());
	}

	/**
	 * Generates a random UUID string on the first call and returns that same string on every later
	 * call on this object.
	 */
	public String getConn_pwd() {
		if (conn_pwd.equals(""))
			conn_pwd = UUID.randomUUID().toString();
		return conn_pwd;
	}

	public int getAlarmBeginTime() {
		return alarmBeginTime;
	}

	public void setAlarmBeginTime(int alarmBeginTime) {
		this.alarmBeginTime = alarmBeginTime;
	}

	public int getAlarmDurationTime() {
		return alarmDurationTime;
	}

	public void setAlarmDurationTime(int alarmDurationTime) {
		this.alarmDurationTime = alarmDurationTime;
	}

	/**
	 * Returns the MAC when nickName is empty but does not store it. For objects made by
	 * demoCamNickName the MAC is empty, so an empty nickName there yields an empty string.
	 */
	public String getNickName() {
		if (nickName.equals(""))
			return mac;
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getEnr() {
		return enr;
	}

	public void setEnr(String enr) {
		this.enr = enr;
	}

	public String getP2pID() {
		return p2pID;
	}

	public void setP2pID(String p2pID) {
		this.p2pID = p2pID;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public boolean isSoundAlarmEnable() {
		return isSoundAlarmEnable;
	}

	public void setSoundAlarmEnable(boolean isSoundAlarmEnable) {
		this.isSoundAlarmEnable = isSoundAlarmEnable;
	}

	public boolean getMotionAlarmEnable() {
		return isMotionAlarmEnable;
	}

	public void setMotionAlarmEnable(boolean isMotionAlarmEnable) {
		this.isMotionAlarmEnable = isMotionAlarmEnable;
	}

	public boolean getPushSwitch() {
		return pushSwitch;
	}

	public void setPushSwitch(boolean pushSwitch) {
		this.pushSwitch = pushSwitch;
	}

	public int getResolution() {
		return resolution;
	}

	public void setResolution(int resolution) {
		this.resolution = resolution;
		// Width and height are derived here so callers never set them separately. For example,
		// RESOLUTION_16_9_640x360 (2) gives 640x360, while 1, 0 or any unknown code gives
		// 1920x1080 and resolution still keeps the code as passed.
		switch (resolution) {
		case RESOLUTION_16_9_640x360:
			videoWidth = 640;
			videoHeight = 360;
			break;
		case RESOLUTION_16_9_1920x1080:
			videoWidth = 1920;
			videoHeight = 1080;
			break;

		default:
			videoWidth = 1920;
			videoHeight = 1080;
			break;
		}
	}

	public int getVideoWidth() {
		return videoWidth;
	}

	public int getVideoHeight() {
		return videoHeight;
	}

	public int getNightVisionStatus() {
		return nightVisionStatus;
	}

	public void setNightVisionStatus(int nightVisionStatus) {
		this.nightVisionStatus = nightVisionStatus;
	}

	public int getSoundSensitivity() {
		return soundSensitivity;
	}

	public void setSoundSensitivity(int soundSensitivity) {
		// Values are clamped into 1..100: 0 or any negative becomes 1 and anything above 100
		// becomes 100, so 0 gives 1, 150 gives 100 and 37 stays 37.
		if (soundSensitivity <= 0) {
			this.soundSensitivity = 1;
		} else if (soundSensitivity > 100) {
			this.soundSensitivity = 100;
		} else {
			this.soundSensitivity = soundSensitivity;
		}

	}

	public int getMotionSensitivity() {
		return motionSensitivity;
	}

	public void setMotionSensitivity(int motionSensitivity) {
		// This uses the same clamping as setSoundSensitivity: -5 becomes 1 and 101 becomes 100.
		if (motionSensitivity <= 0) {
			this.motionSensitivity = 1;
		} else if (motionSensitivity > 100) {
			this.motionSensitivity = 100;
		} else {
			this.motionSensitivity = motionSensitivity;
		}
	}

	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}

	public String getConnectType(String hardwareVersion) {
		return connectType;
	}

	public void setConnectType(String connectType, String hardwareVersion) {
		this.connectType = connectType;
	}

	public void setProductModel(String productModel) {
		this.productModel = productModel;
	}

	public String getProductModel() {
		return productModel;
	}

	public void setHardwareVersion(String hardwareVersion) {
		this.hardwareVersion = hardwareVersion;
	}

	public String getHardwareVersion() {
		return hardwareVersion;
	}

	public int getCameraType() {
		return cameraType;
	}

	public void setCameraType(int cameraType) {
		this.cameraType = cameraType;
	}

	@Override
	public String toString() {
		// Fields are read directly, so conn_username and conn_pwd show their stored values,
		// possibly empty, without triggering the generation done by their getters.
		return "CameraInfo [cameraName=" + cameraName + ", mac=" + mac + ", ip=" + ip + ", conn_username="
				+ conn_username + ", conn_pwd=" + conn_pwd + ", nickName=" + nickName + ", enr=" + enr + ", p2pID="
				+ p2pID + ", ssid=" + ssid + ", isSoundAlarmEnable=" + isSoundAlarmEnable + ", isMotionAlarmEnable="
				+ isMotionAlarmEnable + ", pushSwitch=" + pushSwitch + ", resolution=" + resolution + ", videoWidth="
				+ videoWidth + ", videoHeight=" + videoHeight + ", nightVisionStatus=" + nightVisionStatus
				+ ", soundSensitivity=" + soundSensitivity + ", motionSensitivity=" + motionSensitivity + ", type="
				+ cameraType + ", productModel=" + productModel + ", firmwareVersion=" + firmwareVersion
				+ ", hardwareVersion=" + hardwareVersion + "]";
	}

	public boolean isHasSDCard() {
		return hasSDCard;
	}

	public void setHasSDCard(boolean hasSDCard) {
		this.hasSDCard = hasSDCard;
		// Every change to the SD card flag is logged, and copySomeInfo and loadCamInfo log theirs
		// the same way.
		Log.d(TAG, "setHasSDCard: to " + hasSDCard);
	}

	public boolean isContinuousRecordEnabled() {
		return isContinuousRecordEnabled;
	}

	public void setContinuousRecordEnabled(boolean isContinuousRecordEnabled) {
		this.isContinuousRecordEnabled = isContinuousRecordEnabled;
	}

	public boolean isDynamicRecordEnabled() {
		return isDynamicRecordEnabled;
	}

	public void setDynamicRecordEnabled(boolean isDynamicRecordEnabled) {
		this.isDynamicRecordEnabled = isDynamicRecordEnabled;
	}

	public long getAvailableSDCardVolume() {
		return availableSDCardVolume;
	}

	public void setAvailableSDCardVolume(long availableSDCardVolume) {
		this.availableSDCardVolume = availableSDCardVolume;
	}

	public boolean isUSBFlashContinuousRecordEnable() {
		return isUSBFlashContinuousRecordEnable;
	}

	public boolean isUSBFlashRecordOnEventEnable() {
		return isUSBFlashRecordOnEventEnable;
	}

	public boolean isStoreFirmwareLogToSDCard() {
		return isStoreFirmwareLogToSDCard;
	}

	public void setStoreFirmwareLogToSDCard(boolean isStoreFirmwareLogToSDCard) {
		this.isStoreFirmwareLogToSDCard = isStoreFirmwareLogToSDCard;
	}

	public boolean isStoreFirmwareLogToUSBFlash() {
		return isStoreFirmwareLogToUSBFlash;
	}

	public void setStoreFirmwareLogToUSBFlash(boolean isStoreFirmwareLogToUSBFlash) {
		this.isStoreFirmwareLogToUSBFlash = isStoreFirmwareLogToUSBFlash;
	}

	public int getFilpHor() {
		return flipHor;
	}

	public void setFilpHor(int filpHor) {
		this.flipHor = filpHor;
	}

	public int getFilpVer() {
		return flipVer;
	}

	public void setFilpVer(int filpVer) {
		this.flipVer = filpVer;
	}

	public boolean isControlChannelReady() {
		return isControlChannelReady;
	}

	public void setIsControlChannelReady(boolean isControlChannelReady) {
		this.isControlChannelReady = isControlChannelReady;
	}

	public boolean isVideoChannelReady() {
		return isVideoChannelReady;
	}

	public void setIsVideoChannelReady(boolean isVideoChannelReady) {
		this.isVideoChannelReady = isVideoChannelReady;
	}

	public boolean isAudioChannelReady() {
		return isAudioChannelReady;
	}

	public void setIsAudioChannelReady(boolean isAudioChannelReady) {
		this.isAudioChannelReady = isAudioChannelReady;
	}

	/**
	 * Copies identity, video settings, storage status and online state from camInfo. It does not
	 * copy conn_pwd, lastImage, logo, the sensitivities, the alarm enables, the push switch, the
	 * alarm times, calibration or tracking settings. A null camInfo throws at the first log line.
	 */
	public void copySomeInfo(CameraInfo camInfo) {
		Log.d(TAG, "copySomeInfo camInfo=" + camInfo.mac);
		this.mac = camInfo.mac;
		// conn_username takes the MAC rather than camInfo's user name, so the next
		// getConn_username call generates a new one.
		this.conn_username = camInfo.mac;
		this.p2pID = camInfo.p2pID;
		this.enr = camInfo.enr;

		this.bitRate = camInfo.bitRate;
		// This goes through setResolution so that videoWidth and videoHeight follow the copied
		// code.
		this.setResolution(camInfo.resolution);
		this.flipHor = camInfo.flipHor;
		this.flipVer = camInfo.flipVer;
		this.nightVisionStatus = camInfo.nightVisionStatus;
		this.networkLightStatus = camInfo.networkLightStatus;
		this.isOSDDisplay = camInfo.isOSDDisplay;
		this.isStoreFirmwareLogToSDCard = camInfo.isStoreFirmwareLogToSDCard;
		this.isStoreFirmwareLogToUSBFlash = camInfo.isStoreFirmwareLogToUSBFlash;
		this.isOpenTelnet = camInfo.isOpenTelnet;
		this.firmwareVersion = camInfo.firmwareVersion;
		this.productModel = camInfo.productModel;
		this.productType = camInfo.productType;
		this.hardwareVersion = camInfo.hardwareVersion;

		this.isControlChannelReady = camInfo.isControlChannelReady;
		this.isAudioChannelReady = camInfo.isAudioChannelReady;
		this.isVideoChannelReady = camInfo.isVideoChannelReady;
		this.isContinuousRecordEnabled = camInfo.isContinuousRecordEnabled;
		this.isDynamicRecordEnabled = camInfo.isDynamicRecordEnabled;
		this.frameRate = camInfo.frameRate;
		this.hasSDCard = camInfo.hasSDCard;
		Log.d(TAG, "copySomeInfo setHasSDCard: to " + hasSDCard);

		this.sdcardState = camInfo.sdcardState;
		this.totalSDCardVolume = camInfo.totalSDCardVolume;
		this.availableSDCardVolume = camInfo.availableSDCardVolume;
		this.hasUSBFlash = camInfo.hasUSBFlash;
		this.usbFlashState = camInfo.usbFlashState;
		this.totalUSBFlashVolume = camInfo.totalUSBFlashVolume;
		this.availableUSBFlashVolume = camInfo.availableUSBFlashVolume;
		this.nickName = camInfo.nickName;
		// The list reference is shared, so a user added through either object's getUserlist shows
		// up in both.
		this.userlist = camInfo.userlist;
		this.ssid = camInfo.ssid;
		this.ip = camInfo.ip;
		this.ownerName = camInfo.ownerName;
		// An empty source timezone leaves this object's own value in place.
		if (!camInfo.timezone.equals("")) {
			this.timezone = camInfo.timezone;
		}
		this.isOwner = camInfo.isOwner;
		this.isOpen = camInfo.isOpen;
		this.isOnline = camInfo.isOnline;

		// 录音状态
		this.recordSound = camInfo.recordSound;

		// 警戒区域信息相关
		this.alarmZoneType = camInfo.alarmZoneType;
		this.alarmZoneX = camInfo.alarmZoneX;
		this.alarmZoneY = camInfo.alarmZoneY;
		this.alarmZoneXPercentage = camInfo.alarmZoneXPercentage;
		this.alarmZoneYPercentage = camInfo.alarmZoneYPercentage;

		// 指令集版本
		this.protocolVer = camInfo.protocolVer;
		this.p2pType = camInfo.p2pType;
	}

	public long getTotalSDCardVolume() {
		return totalSDCardVolume;
	}

	public void setTotalSDCardVolume(long totalSDCardVolume) {
		this.totalSDCardVolume = totalSDCardVolume;
	}

	public void setOverwriteContinuousRecordEnable(boolean isOverwriteContinuousRecordEnable) {
		this.isOverwriteContinuousRecordEnable = isOverwriteContinuousRecordEnable;
	}

	public void setNetworkLightStatus(boolean nls) {
		networkLightStatus = nls;
	}

	public boolean getNetworkLightStatus() {
		return networkLightStatus;
	}

	public int getFrameRate() {
		return frameRate;
	}

	public void setFrameRate(int frameRate) {
		// Maps any input to one of two rates: 0 or anything above 12 gives 15, and anything else,
		// including negatives, gives 10. For example, 20 gives 15, 12 gives 10 and 8 gives 10.
		if (frameRate == 0 || frameRate > 12) {
			this.frameRate = FrameRate_15;
		} else {
			this.frameRate = FrameRate_10;
		}
	}

	public void setHasRunningAutoRecordTask(boolean hasRunningAutoRecordTask) {
		this.hasRunningAutoRecordTask = hasRunningAutoRecordTask;
	}

	public void setRunningAutoRecordStartTimeInUTCSec(long runningAutoRecordStartTimeInUTCSec) {
		this.runningAutoRecordStartTimeInUTCSec = runningAutoRecordStartTimeInUTCSec;
	}

	public void setRunningAutoRecordEndTimeInUTCSec(long runningAutoRecordEndTimeInUTCSec) {
		this.runningAutoRecordEndTimeInUTCSec = runningAutoRecordEndTimeInUTCSec;
	}

	public boolean isHasRunningAutoRecordTask() {
		return hasRunningAutoRecordTask;
	}

	public long getRunningAutoRecordStartTimeInUTCSec() {
		return runningAutoRecordStartTimeInUTCSec;
	}

	public long getRunningAutoRecordEndTimeInUTCSec() {
		return runningAutoRecordEndTimeInUTCSec;
	}

	public void setHasRunningManualRecordTask(boolean hasRunningManualRecordTask) {
		this.hasRunningManualRecordTask = hasRunningManualRecordTask;
	}

	public void setRunningManualRecordStartTimeInUTCSec(long runningManualRecordStartTimeInUTCSec) {
		this.runningManualRecordStartTimeInUTCSec = runningManualRecordStartTimeInUTCSec;
	}

	public void setRunningManualRecordEndTimeInUTCSec(long runningManualRecordEndTimeInUTCSec) {
		this.runningManualRecordEndTimeInUTCSec = runningManualRecordEndTimeInUTCSec;
	}

	public boolean isHasRunningManualRecordTask() {
		return hasRunningManualRecordTask;
	}

	public long getRunningManualRecordStartTimeInUTCSec() {
		return runningManualRecordStartTimeInUTCSec;
	}

	public long getRunningManualRecordEndTimeInUTCSec() {
		return runningManualRecordEndTimeInUTCSec;
	}

	public void setOSDDisplay(boolean enable) {
		isOSDDisplay = enable;
	}

	public boolean isOSDDisplay() {
		return isOSDDisplay;
	}

	public String getMiDid() {
		return miDid;
	}

	public void setMiDid(String miDid) {
		this.miDid = miDid;
	}

	public int getBitRate() {
		return bitRate;
	}

	public void setBitRate(int bitRate) {
		Log.i(TAG, " setBitRate=" + bitRate);
		this.bitRate = bitRate;
	}

	public boolean isLivingInTransferMode() {
		return isLivingInTransferMode;
	}

	public void setLivingInTransferMode(boolean isLivingInTransferMode) {
		this.isLivingInTransferMode = isLivingInTransferMode;
	}

	public boolean isMuteInTransgerMode() {
		return isMuteInTransgerMode;
	}

	public void setMuteInTransgerMode(boolean isMuteInTransgerMode) {
		this.isMuteInTransgerMode = isMuteInTransgerMode;
	}

	public int getSdcardState() {
		return sdcardState;
	}

	public void setSdcardState(int sdcardState) {
		this.sdcardState = sdcardState;
	}

	public int getAutoTrackingType() {
		return autoTrackingType;
	}

	public void setAutoTrackingType(int type) {
		// Keeps 1, 2 or 3 (MOVE_TRACKING_MOVE, MOVE_TRACKING_OFF, FUNCTION_AUTO) and turns
		// anything else into FUNCTION_OFF, which is 2; so 5 gives 2 and 0 gives 2.
		if (type == FUNCTION_AUTO || type == MOVE_TRACKING_MOVE || type == MOVE_TRACKING_OFF) {
			this.autoTrackingType = type;
		} else {
			autoTrackingType = FUNCTION_OFF;
		}

	}

	public void setCruiseEnable(boolean enable) {
		this.cruiseEnable = enable;
	}

	public boolean isCruiseEnable() {
		return cruiseEnable;
	}

	public int getAutoTrackingSensitive() {
		return autoTrackingSensitive;
	}

	public void setAutoTrackingSensitive(int autoTrackingSensitive) {
		// The accepted range is 1 to 3, so 2 is kept while 0 or 4 becomes
		// TRACKING_SENSITIVITY_MEDIUM (2).
		if (autoTrackingSensitive >= TRACKING_SENSITIVITY_HIGH
				&& autoTrackingSensitive <= 3) {
			this.autoTrackingSensitive = autoTrackingSensitive;
		} else {
			this.autoTrackingSensitive = TRACKING_SENSITIVITY_MEDIUM;
		}
	}

	public boolean isOpen() {
		return isOpen;
	}

	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}

	public boolean isOnline() {
		return isOnline;
	}

	public void setOnline(boolean isOnline) {
		this.isOnline = isOnline;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public boolean isOwner() {
		return isOwner;
	}

	public void setOwner(boolean isOwner) {
		this.isOwner = isOwner;
	}

	public String getTimezone() {
		return timezone;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public Logo getLogo() {
		return logo;
	}

	public void setLogo(Logo logo) {
		this.logo = logo;
	}

	/**
	 * Builds a demo entry with its nickName set and an empty MAC. Because equals compares only the
	 * MAC, every such demo object equals every other one, and getRotateSpeed gives them all the
	 * same key.
	 */
	public static CameraInfo demoCamNickName(String demoCamName) {
		CameraInfo obj = new CameraInfo();
		obj.setNickName(demoCamName);
		obj.setMac("");
		return obj;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public ArrayList<User> getUserlist() {
		return userlist;
	}

	/**
	 * Stores the list as given and sets ownerName to the nickname of the first user whose role is
	 * "1". An empty list, or one with no such user, leaves ownerName as it was. A null list throws
	 * as soon as the loop starts.
	 */
	public void setUserlist(ArrayList<User> userlist) {
		this.userlist = userlist;
		for (User user : userlist) {
			if (user.getRole().equals("1")) {
				ownerName = user.getNickname();
				break;
			}
		}
	}

	/**
	 * 获取上次启动看护时的视频画面
	 */
	public Bitmap getLastIFrame() {
		// This returns only the in-memory frame; unlike getLastImage, it never reads the PNG file.
		return lastImage;
	}

	/**
	 * Returns the in-memory frame when there is one; otherwise it decodes C.lastImagePath + mac +
	 * ".png", the path saveLastImage writes, at reduced size. The decoded bitmap is not stored in
	 * lastImage, so each call without an in-memory frame decodes the file again. It returns null
	 * when the file is missing or decoding throws.
	 */
	public Bitmap getLastImage() {
		Log.i(TAG, "===getLastImage==========" + this.mac);
		if (lastImage != null) {
			return lastImage;
		}
		String fileName = C.lastImagePath + mac + ".png";
		File imgFile = new File(fileName);
		try {
			if (imgFile.exists()) {
				Log.i(TAG, "===============exists:" + imgFile.getPath());
				Bitmap bitmap = null;
				BitmapFactory.Options opt = new BitmapFactory.Options();
				opt.inPreferredConfig = Bitmap.Config.RGB_565;
				// tmpOpt is the same Options object as opt, so both the RGB_565 config and the
				// sample size apply to the decode.
				BitmapFactory.Options tmpOpt = opt;
				// A sample size of 2 halves each dimension, so a 1920x1080 file comes back as
				// 960x540, and RGB_565 stores it at 2 bytes per pixel.
				tmpOpt.inSampleSize = 2;
				bitmap = BitmapFactory.decodeFile(fileName, tmpOpt);
				return bitmap;
			} else {
				Log.i(TAG, "==============not exists" + fileName);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			Log.e(TAG, "getLastImage: " + ex.getMessage());
		}

		return null;
	}

	/**
	 * Searches the list in order by MAC. When nothing matches, it returns a new CameraInfo whose
	 * MAC and nickname are both the given mac, without adding it to the list.
	 */
	public static CameraInfo getCameraInfoFromList(String mac, List<CameraInfo> list) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getMac().equals(mac))
				return list.get(i);
		}
		CameraInfo camInfo = new CameraInfo();
		camInfo.setMac(mac);
		camInfo.setNickName(mac);
		return camInfo;
	}

	/**
	 * Uses the same MAC match as getCameraInfoFromList and returns the first matching position, or
	 * -1 when there is none.
	 */
	public static int getIndexFromList(String mac, List<CameraInfo> list) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getMac().equals(mac))
				return i;
		}
		return -1;
	}

	public void setLastImage(Bitmap lastImage) {
		this.lastImage = lastImage;
	}

	/**
	 * Writes the in-memory frame to C.lastImagePath as mac + ".png", the file getLastImage falls
	 * back to; it does nothing when no frame is set.
	 */
	public void saveLastImage() {
		if (lastImage != null) {
			// Locking on the bitmap object makes concurrent saves of the same bitmap run one at a
			// time. The inner check reads the field again because setLastImage may have cleared it
			// after the outer check.
			synchronized (lastImage) {
				if (this.lastImage != null) {
					CommonMethod.saveImage(C.lastImagePath, this.mac + ".png", this.lastImage, null, 2);
				} else {
					android.util.Log.e(TAG, "saveLastImage:  lastImage is null");
				}
			}
		}
	}

	public boolean isHasUSBFlash() {
		return hasUSBFlash;
	}

	public void setHasUSBFlash(boolean hasUSBFlash) {
		this.hasUSBFlash = hasUSBFlash;
	}

	public long getAvailableUSBFlashVolume() {
		return availableUSBFlashVolume;
	}

	public void setAvailableUSBFlashVolume(long availableUSBFlashVolume) {
		this.availableUSBFlashVolume = availableUSBFlashVolume;
	}

	public long getTotalUSBFlashVolume() {
		return totalUSBFlashVolume;
	}

	public void setTotalUSBFlashVolume(long totalUSBFlashVolume) {
		this.totalUSBFlashVolume = totalUSBFlashVolume;
	}

	public boolean isOpenTelnet() {
		return isOpenTelnet;
	}

	public void setOpenTelnet(boolean isOpenTelnet) {
		this.isOpenTelnet = isOpenTelnet;
	}

	public int getUsbFlashState() {
		return usbFlashState;
	}

	public void setUsbFlashState(int usbFlashState) {
		this.usbFlashState = usbFlashState;
	}

	public String getAlgorithmVersion() {
		return algorithmVersion;
	}

	public void setAlgorithmVersion(String algorithmVersion) {
		this.algorithmVersion = algorithmVersion;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	/**
	 * Returns display names in list order with duplicates dropped, so two cameras with the same
	 * nickname give one entry. As a side effect, it writes the MAC into any camera's null or empty
	 * nickName. A null list gives an empty result.
	 */
	public static ArrayList<String> getNameList(ArrayList<CameraInfo> camListBackup) {
		ArrayList<String> nameList = new ArrayList<String>();
		if (camListBackup == null)
			return nameList;

		for (CameraInfo camInfo : camListBackup) {
			if (camInfo.nickName == null || camInfo.nickName.equals("")) {
				camInfo.nickName = camInfo.mac;// 如果设备名为空,则显示mac地址
			}
			if (!nameList.contains(camInfo.nickName))
				nameList.add(camInfo.nickName);

		}
		return nameList;
	}

	public boolean isSmokeAlarmEnable() {
		return isSmokeAlarmEnable;
	}

	public void setSmokeAlarmEnable(boolean isSmokeAlarmEnable) {
		this.isSmokeAlarmEnable = isSmokeAlarmEnable;
	}

	public boolean isCOAlarmEnable() {
		return isCOAlarmEnable;
	}

	public void setCOAlarmEnable(boolean isCOAlarmEnable) {
		this.isCOAlarmEnable = isCOAlarmEnable;
	}

	/**
	 * Writes the same keys that loadCamInfo reads, with productModel stored as "model" and p2pType
	 * as "p2p_type". A JSONException is logged, and the keys put before it are still returned.
	 * conn_pwd, the sensitivities, the alarm enables, tracking, calibration and the image are not
	 * written.
	 */
	public String saveCamInfo() {
		Log.d(TAG, "saveCamInfo camInfo=" + this.mac);
		JSONObject jobj = new JSONObject();
		try {
			jobj.put("mac", this.mac);
			jobj.put("conn_username", this.conn_username);
			jobj.put("p2pID", this.p2pID);
			jobj.put("enr", this.enr);
			jobj.put("bitRate", this.bitRate);
			jobj.put("resolution", this.resolution);
			jobj.put("flipHor", this.flipHor);
			jobj.put("flipVer", this.flipVer);
			jobj.put("nightVisionStatus", this.nightVisionStatus);
			jobj.put("networkLightStatus", this.networkLightStatus);
			jobj.put("isOSDDisplay", this.isOSDDisplay);
			jobj.put("isStoreFirmwareLogToSDCard", this.isStoreFirmwareLogToSDCard);
			jobj.put("isStoreFirmwareLogToUSBFlash", this.isStoreFirmwareLogToUSBFlash);
			jobj.put("isOpenTelnet", this.isOpenTelnet);
			jobj.put("firmwareVersion", this.firmwareVersion);
			jobj.put("model", this.productModel);
			jobj.put("productType", this.productType);
			jobj.put("hardwareVersion", this.hardwareVersion);

			jobj.put("isControlChannelReady", this.isControlChannelReady);
			jobj.put("isAudioChannelReady", this.isAudioChannelReady);
			jobj.put("isVideoChannelReady", this.isVideoChannelReady);
			jobj.put("isContinuousRecordEnabled", this.isContinuousRecordEnabled);
			jobj.put("isDynamicRecordEnabled", this.isDynamicRecordEnabled);
			jobj.put("frameRate", this.frameRate);
			jobj.put("hasSDCard", this.hasSDCard);

			jobj.put("sdcardState", this.sdcardState);
			jobj.put("totalSDCardVolume", this.totalSDCardVolume);
			jobj.put("availableSDCardVolume", this.availableSDCardVolume);
			jobj.put("hasUSBFlash", this.hasUSBFlash);
			jobj.put("usbFlashState", this.usbFlashState);
			jobj.put("totalUSBFlashVolume", this.totalUSBFlashVolume);
			jobj.put("availableUSBFlashVolume", this.availableUSBFlashVolume);
			jobj.put("nickName", this.nickName);
			jobj.put("ssid", this.ssid);
			jobj.put("ip", this.ip);
			jobj.put("ownerName", this.ownerName);
			jobj.put("timezone", this.timezone);
			jobj.put("isOwner", this.isOwner);
			jobj.put("isOpen", this.isOpen);
			jobj.put("isOnline", this.isOnline);

			// 录音状态
			jobj.put("recordSound", this.recordSound);

			// 警戒区域信息相关
			jobj.put("alarmZoneType", this.alarmZoneType);
			jobj.put("alarmZoneX", this.alarmZoneX);
			jobj.put("alarmZoneY", this.alarmZoneY);
			jobj.put("alarmZoneXPercentage", this.alarmZoneXPercentage);
			jobj.put("alarmZoneYPercentage", this.alarmZoneYPercentage);

			// 指令集版本
			jobj.put("protocolVer", this.protocolVer);

			// This key is the only one loadCamInfo reads as optional; every other key must be
			// present for the load to complete.
			jobj.put("p2p_type", p2pType);

		} catch (JSONException e) {
			e.printStackTrace();
			Log.e(TAG, "saveCamInfo exception=" + e.getMessage());
		}

		return jobj.toString();
	}

	/**
	 * Reads a string produced by saveCamInfo and assigns the fields in the same order. Null or
	 * empty input, or text that fails to parse, leaves the object unchanged. A missing or mistyped
	 * key throws, is logged and ends the assignments, so the earlier fields keep their new values
	 * and the later ones keep their old values.
	 */
	public void loadCamInfo(String camInfoStr) {
		if (camInfoStr == null || camInfoStr.equals("")) {
			Log.e(TAG, "loadCamInfo camInfoStr is null");
			return;
		}

		JSONObject jobj = null;
		JSONTokener jsonTokener = new JSONTokener(camInfoStr);
		try {
			jobj = (JSONObject) jsonTokener.nextValue();
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e(TAG, "loadCamInfo get jobj exception: " + e.getMessage());
		}

		if (jobj == null) {
			Log.e(TAG, "loadCamInfo jobj is null");
			return;
		}

		try {
			// Reading "mac" for the log comes first, so a string without it changes nothing.
			Log.d(TAG, "loadCamInfo camInfo=" + jobj.getString("mac"));
			this.mac = jobj.getString("mac");
			// conn_username is set to the MAC rather than to the saved conn_username, so the saved
			// value is not restored and getConn_username generates a new one.
			this.conn_username = jobj.getString("mac");
			this.p2pID = jobj.getString("p2pID");
			this.enr = jobj.getString("enr");
			this.bitRate = jobj.getInt("bitRate");
			// This goes through setResolution so that videoWidth and videoHeight are rebuilt from
			// the code.
			this.setResolution(jobj.getInt("resolution"));
			this.flipHor = jobj.getInt("flipHor");
			this.flipVer = jobj.getInt("flipVer");
			this.nightVisionStatus = jobj.getInt("nightVisionStatus");
			this.networkLightStatus = jobj.getBoolean("networkLightStatus");
			this.isOSDDisplay = jobj.getBoolean("isOSDDisplay");
			this.isStoreFirmwareLogToSDCard = jobj.getBoolean("isStoreFirmwareLogToSDCard");
			this.isStoreFirmwareLogToUSBFlash = jobj.getBoolean("isStoreFirmwareLogToUSBFlash");
			this.isOpenTelnet = jobj.getBoolean("isOpenTelnet");
			this.firmwareVersion = jobj.getString("firmwareVersion");
			this.productModel = jobj.getString("model");
			this.productType = jobj.getString("productType");
			this.hardwareVersion = jobj.getString("hardwareVersion");

			this.isControlChannelReady = jobj.getBoolean("isControlChannelReady");
			this.isAudioChannelReady = jobj.getBoolean("isAudioChannelReady");
			this.isVideoChannelReady = jobj.getBoolean("isVideoChannelReady");
			this.isContinuousRecordEnabled = jobj.getBoolean("isContinuousRecordEnabled");
			this.isDynamicRecordEnabled = jobj.getBoolean("isDynamicRecordEnabled");
			// The value is assigned directly without setFrameRate, so a stored 20 stays 20 instead
			// of being mapped to 15.
			this.frameRate = jobj.getInt("frameRate");
			this.hasSDCard = jobj.getBoolean("hasSDCard");
			Log.d(TAG, "loadCamInfo setHasSDCard: to " + hasSDCard);
			this.sdcardState = jobj.getInt("sdcardState");
			this.totalSDCardVolume = jobj.getLong("totalSDCardVolume");
			this.availableSDCardVolume = jobj.getLong("availableSDCardVolume");
			this.hasUSBFlash = jobj.getBoolean("hasUSBFlash");
			this.usbFlashState = jobj.getInt("usbFlashState");
			this.totalUSBFlashVolume = jobj.getLong("totalUSBFlashVolume");
			this.availableUSBFlashVolume = jobj.getLong("availableUSBFlashVolume");

			this.nickName = jobj.getString("nickName");
			this.ssid = jobj.getString("ssid");
			this.ip = jobj.getString("ip");
			this.ownerName = jobj.getString("ownerName");
			String tz = jobj.getString("timezone");
			// An empty stored timezone keeps the current value, matching copySomeInfo.
			if (!tz.equals("")) {
				this.timezone = tz;
			}
			this.isOwner = jobj.getBoolean("isOwner");
			this.isOpen = jobj.getBoolean("isOpen");
			this.isOnline = jobj.getBoolean("isOnline");

			// 录音状态
			this.recordSound = jobj.getBoolean("recordSound");

			// 警戒区域信息相关
			this.alarmZoneType = jobj.getInt("alarmZoneType");
			this.alarmZoneX = jobj.getInt("alarmZoneX");
			this.alarmZoneY = jobj.getInt("alarmZoneY");
			this.alarmZoneXPercentage = jobj.getInt("alarmZoneXPercentage");
			this.alarmZoneYPercentage = jobj.getInt("alarmZoneYPercentage");

			// 指令集版本
			this.protocolVer = jobj.getInt("protocolVer");

			// optInt returns 0 when the key is absent, the same as p2pType's initial value.
			this.p2pType = jobj.optInt("p2p_type");

		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "loadCamInfo exception=" + e.getMessage());
		}
	}

	public static int[] getDefaultAlarmZoneParam() {
		// The order is x, y, x percentage, y percentage, matching getAlarmAreaInfo and
		// setAlarmZoneParam(int[]). A new array is built on each call, so a caller can change it
		// freely.
		return new int[] { 25, 25, 50, 50 };
	}

	public int getCalibrationType() {
		return calibrationType;
	}

	public void setCalibrationType(int calibrationType) {
		this.calibrationType = calibrationType;
	}

	public boolean isShowTrackingBorder() {
		return showTrackingBorder;
	}

	public void setShowBorder(boolean showBorder) {
		this.showTrackingBorder = showBorder;
	}

	public int getRotateSpeed(Context mContext, int defaultSpeed) {
		// The value is stored through SPTools under "rotate_speed" followed by the MAC, so each
		// camera keeps its own, and defaultSpeed is passed as the fallback. Objects with an empty
		// MAC all share the key "rotate_speed".
		return SPTools.getIntValue(mContext, "rotate_speed" + getMac(), defaultSpeed);
	}

	public void setRotateSpeed(Context mContext, int rotateSpeed) {
		SPTools.setIntValue(mContext, "rotate_speed" + getMac(), rotateSpeed);
	}

	public boolean isRecordSound() {
		return recordSound;
	}

	public void setRecordSound(boolean recordSound) {
		this.recordSound = recordSound;
	}

	public int getAlarmZoneType() {
		return alarmZoneType;
	}

	public void setAlarmZoneType(int alarmZoneType) {
		this.alarmZoneType = alarmZoneType;
	}

	public int getAlarmZoneX() {
		return alarmZoneX;
	}

	/**
	 * The Integer argument is unboxed, so a null throws NullPointerException.
	 */
	public void setAlarmZoneX(Integer startX) {
		this.alarmZoneX = startX;
	}

	public int getAlarmZoneY() {
		return alarmZoneY;
	}

	public void setAlarmZoneY(Integer startY) {
		this.alarmZoneY = startY;
	}

	public int getAlarmZoneXPercentage() {
		return alarmZoneXPercentage;
	}

	public void setAlarmZoneXPercentage(Integer rateX) {
		this.alarmZoneXPercentage = rateX;
	}

	public int getAlarmZoneYPercentage() {
		return alarmZoneYPercentage;
	}

	public void setAlarmZoneYPercentage(Integer rateY) {
		this.alarmZoneYPercentage = rateY;
	}

	public int[] getAlarmAreaInfo() {
		// Returns a fresh array on each call; changing it does not change the fields.
		return new int[] { alarmZoneX, alarmZoneY, alarmZoneXPercentage, alarmZoneYPercentage };
	}

	/**
	 * The four values are stored without any range check.
	 */
	public void setAlarmZoneParam(int x, int y, int alarmZoneXPercentage, int alarmZoneYPercentage) {
		this.alarmZoneX = x;
		this.alarmZoneY = y;
		this.alarmZoneXPercentage = alarmZoneXPercentage;
		this.alarmZoneYPercentage = alarmZoneYPercentage;

	}

	public void setAlarmZoneParam(int[] param) {
		// A null array or one shorter than 4 is silently ignored, and any elements after index 3
		// are not used.
		if (param == null || param.length < 4) {
			return;
		}
		this.alarmZoneX = param[0];
		this.alarmZoneY = param[1];
		this.alarmZoneXPercentage = param[2];
		this.alarmZoneYPercentage = param[3];
	}

	public int getProtocolVer() {
		return protocolVer;
	}

	public void setProtocolVer(int protocolVer) {
		this.protocolVer = protocolVer;
	}

	public int getVoltage_state() {
		return voltage_state;
	}

	public void setVoltage_state(int voltage_state) {
		this.voltage_state = voltage_state;
	}

	public int getRssi_state() {
		return rssi_state;
	}

	public void setRssi_state(int rssiState) {
		this.rssi_state = rssiState;
	}

	public int getConn_state() {
		return conn_state;
	}

	public void setConn_state(int conn_state) {
		this.conn_state = conn_state;
	}

	public int getPower_switch() {
		return power_switch;
	}

	public void setPower_switch(int power_switch) {
		this.power_switch = power_switch;
	}

	public int getOpen_close_state() {
		return open_close_state;
	}

	public void setOpen_close_state(int open_close_state) {
		this.open_close_state = open_close_state;
	}

	public String getVoltage() {
		return voltage;
	}

	public void setVoltage(String voltage) {
		this.voltage = voltage;
	}

	public String getRssi() {
		return rssi;
	}

	public void setRssi(String rssi) {
		this.rssi = rssi;
	}

	public String getParent_device_mac() {
		return parent_device_mac;
	}

	public void setParent_device_mac(String parent_device_mac) {
		this.parent_device_mac = parent_device_mac;
	}

	public boolean isSingleDevicePush() {
		return singleDevicePush;
	}

	public void setSingleDevicePush(boolean singleDevicePush) {
		this.singleDevicePush = singleDevicePush;
	}

	public boolean isEventSwitch() {
		return eventSwitch;
	}

	public void setEventSwitch(boolean eventSwitch) {
		this.eventSwitch = eventSwitch;
	}

	public boolean isIRLEDStatus() {
		return IRLEDStatus;
	}

	public void setIRLEDStatus(boolean IRLEDStatus) {
		this.IRLEDStatus = IRLEDStatus;
	}

	public long getFirst_activation_ts() {
		return first_activation_ts;
	}

	public void setFirst_activation_ts(long first_activation_ts) {
		this.first_activation_ts = first_activation_ts;
	}

	public long getFirst_binding_ts() {
		return first_binding_ts;
	}

	public void setFirst_binding_ts(long first_binding_ts) {
		this.first_binding_ts = first_binding_ts;
	}

	public boolean isDongleLightSwitchFunction() {
		return dongleLightSwitchFunction;
	}

	public void setDongleLightSwitchFunction(boolean dongleLightSwitchFunction) {
		this.dongleLightSwitchFunction = dongleLightSwitchFunction;
	}

	public boolean isDongleLightSwitch() {
		return dongleLightSwitch;
	}

	public void setDongleLightSwitch(boolean dongleLightSwitch) {
		this.dongleLightSwitch = dongleLightSwitch;
	}

	public void setP2pType(int p2pType) {
		this.p2pType = p2pType;
	}

	public int getP2pType() {
		return this.p2pType;
	}

	/**
	 * Each constant carries a value string and a short name string. getName returns the second
	 * constructor argument, which differs from the built-in name(): TUTK.name() is "TUTK" while
	 * TUTK.getName() is "tutk". The p2pType field in this class is a plain int, and no conversion
	 * to or from this enum happens here.
	 */
	public enum P2PType {
		
		TUTK("6", "tutk"),
		SY("7", "shangyun");
		
		private final String value;
		
		private final String name;
		
		private P2PType(String value, String name) {
			this.value = value;
			this.name = name;
		}
		
		public String getValue() {
			return this.value;
		}
		
		public String getName() {
			return this.name;
		}
		
	}

}
