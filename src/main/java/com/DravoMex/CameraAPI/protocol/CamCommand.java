/*
 * Builds the byte frames for commands sent to the camera: each static method packs its arguments
 * into a payload byte array and passes the command number, payload length and payload to
 * CamProtocolUtils.create, or to createLocal for the C-prefixed commands. No instance state is
 * kept; the only shared data are the parameter-key constants and defaultParamKeyList, which feed
 * the parameter query. Multi-byte fields are written at fixed offsets through ByteOperator
 * helpers, and most switch values are sent as 1 for on and 2 for off. The methods that reject
 * their input return null instead of a frame, so callers must check the result before sending it.
 */
package com.DravoMex.CameraAPI.protocol;

import com.DravoMex.Obj.CruisePosition;
import com.DravoMex.Obj.TimelapseTask;
import com.DravoMex.utils.ByteOperator;
import com.DravoMex.utils.Log;

import java.util.ArrayList;

public class CamCommand {
    private static final String TAG = "CamCommand  ";
    /**
     * Parameter keys for the K10020 query; each key is sent as a single byte, so all values stay
     * within 0x01..0x20.
     */
    public static final int PARAM_NETWORK_LIGHT = 0x01;
    public static final int PARAM_NIGHT_VISION = 0x02;
    public static final int PARAM_BIT_RATE = 0x03;
    public static final int PARAM_RESOLUTION = 0x04;
    public static final int PARAM_FRAME_RATE = 0x05;
    public static final int PARAM_FLIP_HOR = 0x06;//视频水平翻转
    public static final int PARAM_FLIP_VER = 0x07;//视频垂直翻转
    public static final int PARAM_OSD = 0x08;
    public static final int PARAM_LOG_SD = 0x09;//SD卡日志保存
    public static final int PARAM_LOG_UD = 0x0a;//udisk日志保存
    public static final int PARAM_TELNET = 0x0b;//telnet
    public static final int PARAM_RECORD = 0x0c;//record
    public static final int PARAM_MOTION_ALARM = 0x0d;
    public static final int PARAM_MOTION_LEVEL = 0x0e;//motion alarm.
    public static final int PARAM_SOUND_ALARM = 0x0f;//sound_alarm
    public static final int PARAM_SOUND_LEVEL = 0x10;//sound_alarm.
    public static final int PARAM_SMOKE_ALARM = 0x11;//smoke_alarm
    public static final int PARAM_CO_ALARM = 0x12;//co_alarm.
    public static final int PARAM_ALARM_BEGIN_TIME = 0x13;//alarmRecordBeginTime
    public static final int PARAM_ALARM_DURATION = 0x14;//alarmRecordDuration
    public static final int PARAM_SMART_FOUCS = 0x15;
    public static final int PARAM_TIMEZONE = 0x16;//timezone
    public static final int PARAM_SENSITIVE_MOTION_ALARM_VALUE = 0x17;//sensitive_motion_alarm_value
    public static final int PARAM_SENSITIVE_SOUND_ALARM_VALUE = 0x18;//sensitive_sound_alarm_value
    public static final int PARAM_ALARM_ZONE_TYPE = 0x19;
    public static final int PARAM_RECORD_SOUND = 0x1a;
    public static final int PARAM_TRACKING = 0x1b;
    public static final int PARAM_CRUISE = 0x1c;
    public static final int PARAM_ALARM_ZONE_X = 0x1d;
    public static final int PARAM_ALARM_ZONE_Y = 0x1e;
    public static final int PARAM_ALARM_ZONE_X_PERCENTAGE = 0x1f;
    public static final int PARAM_ALARM_ZONE_Y_PERCENTAGE = 0x20;

    /**
     * Holds 28 of the 32 keys; motion level (0x0e), sound level (0x10), alarm begin time (0x13)
     * and alarm duration (0x14) are not part of it, so K10020_getAllParam does not request them.
     */
    public static final int[] defaultParamKeyList = new int[]{PARAM_NETWORK_LIGHT, PARAM_NIGHT_VISION, PARAM_BIT_RATE, PARAM_RESOLUTION,
            PARAM_FRAME_RATE, PARAM_FLIP_HOR, PARAM_FLIP_VER, PARAM_OSD, PARAM_LOG_SD, PARAM_LOG_UD,
            PARAM_TELNET, PARAM_RECORD, PARAM_MOTION_ALARM,
            PARAM_SOUND_ALARM, PARAM_SMOKE_ALARM, PARAM_CO_ALARM,
            PARAM_SMART_FOUCS, PARAM_TIMEZONE,
            PARAM_SENSITIVE_MOTION_ALARM_VALUE, PARAM_SENSITIVE_SOUND_ALARM_VALUE,
            PARAM_ALARM_ZONE_TYPE, PARAM_RECORD_SOUND, PARAM_TRACKING, PARAM_CRUISE,
            PARAM_ALARM_ZONE_X, PARAM_ALARM_ZONE_Y, PARAM_ALARM_ZONE_X_PERCENTAGE, PARAM_ALARM_ZONE_Y_PERCENTAGE
    };

    public static byte[] K10000_connectRequest() {
        // Commands without a payload pass length 0 and a null array; the same pattern is used by
        // every getter below.
        return CamProtocolUtils.create(10000, 0, null);
    }

    /**
     * ap模式连接认证
     */
    public static byte[] K10002_connectAuth(byte[] r2, String wifiBSSID, boolean isWifiPlusReg, boolean isVideoLimit) {
        // The r2 block must be exactly 16 bytes; any other length logs and returns null without
        // building a frame, and a null r2 throws at .length.
        if (r2.length != 16) {
            Log.d("CamCommand   K10002_connectAuth", "r2 is null");
            return null;
        }
        // Payload layout: the r2 block at offset 0, the BSSID prefix copied from offset 16, and
        // the two flag bytes at 20 and 21, for 22 bytes in all.
        byte[] data = new byte[22];
        // A BSSID shorter than four characters gets "1234" appended, so the copy from source range
        // 0..3 always has enough characters to read.
        if (wifiBSSID.length() < 4) {
            wifiBSSID += "1234";
        }
        ByteOperator.byteArrayCopy(data, 0, r2, 0, 15);
        ByteOperator.byteArrayCopy(data, 16, wifiBSSID.getBytes(), 0, 3);
        // These two flags use 1 and 0, unlike most switches in this class, which use 1 and 2.
        data[20] = (byte) (isWifiPlusReg ? 1 : 0);
        data[21] = (byte) (isVideoLimit ? 1 : 0);

        return CamProtocolUtils.create(10002, 22, data);
    }

    public static byte[] K10010_channelControl(int targetChannel, boolean isEnableChannel) {
        byte[] data = new byte[2];
        data[0] = (byte) targetChannel;
        // Enabling sends 1 and disabling sends 2; the channel number is cut to its low 8 bits.
        data[1] = (byte) (isEnableChannel ? 1 : 2);
        return CamProtocolUtils.create(10010, data.length, data);
    }

    public static byte[] K10020_getParam(int[] paramKeyList) {
        // One count byte followed by one byte per key; for keys {1, 2, 3} the payload is {3, 1, 2,
        // 3}, 4 bytes. A count above 255 does not fit the byte and wraps.
        byte[] data = new byte[1 + paramKeyList.length];
        data[0] = (byte) paramKeyList.length;
        for (int i = 1; i <= paramKeyList.length; i++) {
            data[i] = (byte) paramKeyList[i - 1];
        }
        return CamProtocolUtils.create(10020, data.length, data);
    }

    /**
     * 所有参数都获取的时候调用
     */
    public static byte[] K10020_getAllParam() {
        // With the 28 default keys the payload is 29 bytes: the count 28 and then the keys in list
        // order.
        return K10020_getParam(defaultParamKeyList);
    }

    public static byte[] K10023_getBasicInfo() {
        return CamProtocolUtils.create(10023, 0, null);
    }

    public static byte[] K10030_getNetworkLightStatus() {
        return CamProtocolUtils.create(10030, 0, null);
    }

    public static byte[] K10032_setNetworkLightStatus(int value) {
        // The int is cast to a byte, so only its low 8 bits reach the camera.
        return CamProtocolUtils.create(10032, 1, new byte[]{(byte) value});
    }

    public static byte[] K10040_getNightVisionStatus() {
        return CamProtocolUtils.create(10040, 0, null);
    }

    public static byte[] K10042_setNightVisionStatus(int value) {
        return CamProtocolUtils.create(10042, 1, new byte[]{(byte) value});
    }

    public static byte[] K10050_getVideoParam() {
        return CamProtocolUtils.create(10050, 0, null);
    }

    /**
     * Payload of six bytes: a two-byte channel slot at 0..1, then bit rate, resolution, frame rate
     * and abRate, each cut to one byte.
     */
    public static byte[] K10052_setVideoParam(int videoChannel, int bitRate, int resolution, int frameRate, int abRate) {
        // the first two bytes are overwritten with the channel
        byte[] data = new byte[]{0, 0, (byte) bitRate, (byte) resolution, (byte) frameRate, (byte) abRate};
        ByteOperator.byteArrayCopy(data, 0, ByteOperator.intToByteArray2(videoChannel), 0, 1);
        return CamProtocolUtils.create(10052, data.length, data);
    }

    public static byte[] K10060_getAPEncrpytStatus() {
        return CamProtocolUtils.create(10060, 0, null);
    }

    public static byte[] K10062_setAPPwd(String ap_password) {
        // Sized as two header bytes plus one byte per character of the password.
        byte[] data = new byte[2 + ap_password.length()];
        // The first byte is always 1 and the second holds the password length, with the password
        // bytes from offset 2.
        data[0] = 1;
        data[1] = (byte) ap_password.length();
        ByteOperator.byteArrayCopy(data, 2, ap_password.getBytes(), 0, ap_password.length() - 1);
        return CamProtocolUtils.create(10062, data.length, data);
    }

    public static byte[] K10064_toEncryptAPMode() {
        return CamProtocolUtils.create(10064, 0, null);
    }

    /**
     * Index:0x2756
     */
    public static byte[] K10070_getOSDStatus() {
        return CamProtocolUtils.create(10070, 0, null);
    }

    /**
     * Index:0x2758
     */
    public static byte[] K10072_setCameraOSDDisplay(boolean isOsdDisplayed) {
        // Shown sends 1 and hidden sends 2.
        return CamProtocolUtils.create(10072, 1, new byte[]{(byte) (isOsdDisplayed ? 1 : 2)});
    }

    /**
     * Index:0x2760
     */
    public static byte[] K10080_getCameraLogStorage() {
        return CamProtocolUtils.create(10080, 0, null);
    }

    /**
     * Index:0x2762
     */
    public static byte[] K10082_setCameraLogStorage(boolean saveLog2SDCard, boolean saveLog2UDisk) {
        // Two bytes in fixed order: the SD card switch first, then the U disk switch, each 1 or 2.
        return CamProtocolUtils.create(10082, 2, new byte[]{(byte) (saveLog2SDCard ? 1 : 2), (byte) (saveLog2UDisk ? 1 : 2)});
    }

    public static byte[] K10092_setCameraTime(long timestampSetting) {
        // The long timestamp is narrowed to int, so only its low 32 bits are sent in the four-byte
        // payload.
        return CamProtocolUtils.create(10092, 4, ByteOperator.intToByteArray((int) timestampSetting));
    }

    public static byte[] K10120_getManualRecordStatus() {
        return CamProtocolUtils.create(10120, 0, null);
    }

    /**
     * @param manualRecordStatus 0x02:off 0x01:on
     * @param remainTimeSeconds  单位:秒
     */
    public static byte[] K10122_setManualRecordStatus(boolean manualRecordStatus, int remainTimeSeconds) {
        // Layout: the on/off byte at 0 and the remaining seconds in the four bytes from offset 1,
        // source range 0..3.
        byte[] data = new byte[5];
        data[0] = (byte) (manualRecordStatus ? 1 : 2);
        ByteOperator.byteArrayCopy(data, 1, ByteOperator.intToByteArray(remainTimeSeconds), 0, 3);
        return CamProtocolUtils.create(10122, data.length, data);
    }

    public static byte[] K10130_getTimeLapseStatus() {
        return CamProtocolUtils.create(10130, 0, null);
    }

    public static byte[] K10132_setTimeLapseTask(byte[] task) {
        // The task bytes go out unchanged and the length is taken from the array, so a null task
        // throws here.
        return CamProtocolUtils.create(10132, task.length, task);
    }

    public static byte[] K10140_getVideoClipList(int start_time, int end_time) {
        // Two four-byte values: the start time at offset 0 and the end time at offset 4.
        byte[] rawData = new byte[2 * 4];
        ByteOperator.byteArrayCopy(rawData, 0, ByteOperator.intToByteArray(start_time), 0, 3);
        ByteOperator.byteArrayCopy(rawData, 4, ByteOperator.intToByteArray(end_time), 0, 3);
        return CamProtocolUtils.create(10140, rawData.length, rawData);
    }

    /**
     * {channel(4byte),type1(1byte),time1(4byte),type2,time2...}
     */
    public static byte[] K10142_deleteVideoClip(int channel, ArrayList<TimelapseTask> timelapseTasks) {
        // Four bytes of channel plus five bytes per clip; two clips give 4 + 2 * 5 = 14 bytes, and
        // an empty list gives just the 4-byte channel.
        byte[] data = new byte[4 + timelapseTasks.size() * 5];
        Log.i(TAG, "============timelapseTasks.SEZE=====" + timelapseTasks.size() + "==data.length=" + data.length);
        ByteOperator.byteArrayCopy(data, 0, ByteOperator.intToByteArray(channel), 0, 3);
        // Write cursor for the entries; it starts right after the channel field.
        int fromIndex = 4;
        for (int i = 0; i < timelapseTasks.size(); i++) {
            // The type byte is written and the cursor moves one place, so the timestamp lands
            // right after it; for the first clip the type goes to 4 and the time to 5..8.
            data[fromIndex++] = (byte) timelapseTasks.get(i).getVideoType();
            ByteOperator.byteArrayCopy(data, fromIndex, ByteOperator.intToByteArray(timelapseTasks.get(i).getStartTimestampInSeconds()), 0, 3);
            // Skips the four timestamp bytes, so the next entry starts at 9 for the second clip.
            fromIndex += 4;
        }
        return CamProtocolUtils.create(10142, data.length, data);
    }


    public static byte[] K10150_replay(boolean switchStatus, int channel, int targetSec) {
        // Layout: the switch byte (1 or 2), the channel byte, then the target second in the four
        // bytes from offset 2.
        byte[] value = new byte[6];
        value[0] = (byte) (switchStatus ? 1 : 2);
        value[1] = (byte) channel;
        ByteOperator.byteArrayCopy(value, 2, ByteOperator.intToByteArray(targetSec), 0, 3);
        return CamProtocolUtils.create(10150, value.length, value);
    }

    /***
     * 获取Samba参数
     */
    public static byte[] K10160_getSambaParam() {
        return CamProtocolUtils.create(10160, 0, null);
    }

    /***
     * 设置Samba参数
     */
    public static byte[] K10162_setSambaParam(String hostName, String userName, String userPassword, String wifiName, String wifiPassword, String storagePath, String remark) {
        // Each of the seven strings takes one length byte plus its characters, so the total is 7
        // plus the sum of the lengths.
        int valueLength = 1 + hostName.length()
                + 1 + userName.length()
                + 1 + userPassword.length()
                + 1 + wifiName.length()
                + 1 + wifiPassword.length()
                + 1 + storagePath.length()
                + 1 + remark.length();

        byte[] value = new byte[valueLength];
        int offset = 0;
        // Each call returns the offset just past the field it wrote, so the fields are chained in
        // this fixed order and the camera reads them back in the same order.
        offset = setByteValueForSamba(value, offset, hostName);
        offset = setByteValueForSamba(value, offset, userName);
        offset = setByteValueForSamba(value, offset, userPassword);
        offset = setByteValueForSamba(value, offset, wifiName);
        offset = setByteValueForSamba(value, offset, wifiPassword);
        offset = setByteValueForSamba(value, offset, storagePath);
        // The return value is not needed here because remark is the last field and fills the
        // buffer to its end.
        setByteValueForSamba(value, offset, remark);

        return CamProtocolUtils.create(10162, valueLength, value);
    }

    // writes a length byte followed by the text bytes, returns the next offset
    private static int setByteValueForSamba(byte[] targetBytes, int initialOffset, String textValue) {
        // A single length byte holds the size, so only lengths 0..255 can be told apart on the
        // wire.
        targetBytes[initialOffset] = (byte) textValue.length();
        ByteOperator.byteArrayCopy(targetBytes, initialOffset + 1, textValue.getBytes(), 0, textValue.length() - 1);
        // For offset 0 and "nas" the length byte 3 goes at 0, the text at 1..3, and the method
        // returns 4.
        return initialOffset + 1 + textValue.length();
    }

    /***
     * 获取储存类型
     */
    public static byte[] K10164_getSambaStorageType() {
        return CamProtocolUtils.create(10164, 0, null);
    }

    public static byte[] K10166_setTimeLapseTask(int value) {
        // A single byte carrying the value, cut to its low 8 bits.
        return CamProtocolUtils.create(10166, 1, new byte[]{(byte) value});
    }

    /***
     * 获取Samba开关
     */
    public static byte[] K10168_getSambaStatus() {
        return CamProtocolUtils.create(10168, 0, null);
    }

    /***
     * 设置Samba开关
     */
    public static byte[] K10170_setSambaStatus(boolean OnOrOff) {
        // On sends 1 and off sends 2.
        return CamProtocolUtils.create(10170, 1, new byte[]{(byte) (OnOrOff ? 1 : 2)});
    }

    /***
     * 删除Samba
     */
    public static byte[] K10172_delCamSamba() {
        return CamProtocolUtils.create(10172, 0, null);
    }

    /***
     * 获取Samba链接是否成功的状态
     */
    public static byte[] K10174_getCamSambaConnectStatus() {
        return CamProtocolUtils.create(10174, 0, null);
    }

    /***
     * 获取Samba储存的时间间隔
     */
    public static byte[] K10176_getSambaStorageTime() {
        return CamProtocolUtils.create(10176, 0, null);
    }

    /***
     * 设置Samba储存的时间间隔
     */
    public static byte[] K10178_setSambaStorageTime(int[] values) {
        // Only the first four elements are sent, one byte each, so values must hold at least four
        // items or the access throws.
        return CamProtocolUtils.create(10178, 4, new byte[]{(byte) values[0], (byte) values[1], (byte) values[2], (byte) values[3]});
    }

    /***
     * 获取录像方式
     */
    public static byte[] K10190_getRecordType() {
        return CamProtocolUtils.create(10190, 0, null);
    }

    /***
     * 设置录像方式
     */
    public static byte[] K10192_setRecordType(int recordType) {
        return CamProtocolUtils.create(10192, 1, new byte[]{(byte) recordType});
    }

    /***
     * 获取移动侦测参数
     */
    public static byte[] K10200_getMotionAlarmParam() {
        return CamProtocolUtils.create(10200, 0, null);
    }

    /***
     * 设置移动侦测参数
     */
    public static byte[] K10202_setMotionAlarmParam(boolean enable, int sensitiveLevel) {
        // The switch byte (1 or 2) comes first, then the sensitivity level as one byte.
        return CamProtocolUtils.create(10202, 2, new byte[]{(byte) (enable ? 1 : 2), (byte) sensitiveLevel});
    }

    public static byte[] K10205_getMotionAlarmParam() {
        return CamProtocolUtils.create(10205, 0, null);
    }

    public static byte[] K10204_getMotionAlarmParam() {
        return CamProtocolUtils.create(10204, 0, null);
    }

    /***
     * 在线更新
     */
    public static byte[] K10220_update(String url, String verify) {
        // Two length bytes plus the characters of both strings.
        byte[] value = new byte[2 + url.length() + verify.length()];
        value[0] = (byte) url.length();
        ByteOperator.byteArrayCopy(value, 1, url.getBytes(), 0, url.length() - 1);
        // The length byte of verify sits right after the url text; a 10-character url puts it at
        // index 11, with verify starting at 12.
        value[url.length() + 1] = (byte) verify.length();
        ByteOperator.byteArrayCopy(value, url.length() + 2, verify.getBytes(), 0, verify.length() - 1);
        return CamProtocolUtils.create(10220, value.length, value);
    }

    public static byte[] K10230_getRecordInfoInHours(int time) {
        // The time goes out as a four-byte payload; K10232 below uses the same layout under its
        // own command number.
        return CamProtocolUtils.create(10230, 4, ByteOperator.intToByteArray(time));
    }

    public static byte[] K10232_getRecordInfoInMinutes(int time) {
        return CamProtocolUtils.create(10232, 4, ByteOperator.intToByteArray(time));
    }

    /***
     * 获取SD卡状态信息
     */
    public static byte[] K10240_getSDCardInfo() {
        return CamProtocolUtils.create(10240, 0, null);
    }

    /***
     * 格式化SD卡
     */
    public static byte[] K10242_formatSDCard() {
        return CamProtocolUtils.create(10242, 0, null);
    }

    /***
     * 获取声音报警信息
     */
    public static byte[] K10250_getSoundAlarmInfo() {
        return CamProtocolUtils.create(10250, 0, null);
    }

    /***
     * 设置声音报警
     */
    public static byte[] K10252_setSoundAlarm(int enable, int value) {
        // The enable value is an int sent as-is, not mapped from a boolean, so the caller chooses
        // the on/off code.
        return CamProtocolUtils.create(10252, 2, new byte[]{(byte) enable, (byte) value});
    }

    /***
     * 获取烟雾报警信息
     */
    public static byte[] K10260_getSmokeAlarmInfo() {
        return CamProtocolUtils.create(10260, 0, null);
    }

    /***
     * 设置烟雾报警开关
     */
    public static byte[] K10262_setSmokeAlarm(boolean value) {
        return CamProtocolUtils.create(10262, 1, new byte[]{(byte) (value ? 1 : 2)});
    }

    /***
     * 获取一氧化碳报警信息
     */
    public static byte[] K10270_getCOAlarmInfo() {
        return CamProtocolUtils.create(10270, 0, null);
    }

    /***
     * 设置一氧化碳报警信息
     */
    public static byte[] K10272_setCOAlarm(boolean value) {
        return CamProtocolUtils.create(10272, 1, new byte[]{(byte) (value ? 1 : 2)});
    }

    /***
     * 获取报警录像时间
     */
    public static byte[] K10280_getAlarmTime() {
        return CamProtocolUtils.create(10280, 0, null);
    }

    public static byte[] K10282_setAlarmTime(int startTime, int durationTime) {
        byte[] rawData = new byte[2 * 4];
        ByteOperator.byteArrayCopy(rawData, 0, ByteOperator.intToByteArray(startTime), 0, 3);
        ByteOperator.byteArrayCopy(rawData, 4, ByteOperator.intToByteArray(durationTime), 0, 3);
        return CamProtocolUtils.create(10282, rawData.length, rawData);
    }

    /***
     * 获取时区
     */
    public static byte[] K10300_getTimeZone() {
        return CamProtocolUtils.create(10300, 0, null);
    }

    /***
     * 设置时区
     */
    public static byte[] K10302_setTimeZone(int timeZone) {
        // The time zone is one byte; negative values in -128..127 keep their sign as two's
        // complement.
        return CamProtocolUtils.create(10302, 1, new byte[]{(byte) timeZone});
    }

    /***
     * Index: 10206
     * 参数1：类型
     * 参数2：等级
     */
    public static byte[] K10206_setMotionAlarmParam(int type, int value) {
        // Two bytes: the type, then the level.
        return CamProtocolUtils.create(10206, 2, new byte[]{(byte) type, (byte) value});
    }

    /***
     * 获取声音报警参数
     */
    public static byte[] K10254_getVoiceAlarmParam() {
        return CamProtocolUtils.create(10254, 0, null);
    }

    /***
     * 设置声音报警参数
     */
    public static byte[] K10256_setVoiceAlarmParam(int type, int value) {
        // Same two-byte type-then-value layout as K10206.
        return CamProtocolUtils.create(10256, 2, new byte[]{(byte) type, (byte) value});
    }

    /***
     * 获取分段录像列表
     */
    public static byte[] K10134_getTimelapseList() {
        return CamProtocolUtils.create(10134, 0, null);
    }

    /**
     * 转动摄像头
     * Index:11000
     */
    public static byte[] K11000_setRotaryByDegree(int h, int v, int speed) {
        // Layout: horizontal degrees in a two-byte slot at 0..1, vertical degrees at 2..3 and the
        // speed byte at 4.
        byte[] data = new byte[5];
        ByteOperator.byteArrayCopy(data, 0, ByteOperator.intToByteArray2(h), 0, 1);
        ByteOperator.byteArrayCopy(data, 2, ByteOperator.intToByteArray2(v), 0, 1);
        data[4] = (byte) speed;
        return CamProtocolUtils.create(11000, data.length, data);
    }

    public static byte[] K11002_setRotaryByAction(int h, int v, int speed) {
        // Three single bytes in order: horizontal action, vertical action and speed.
        byte[] data = new byte[3];
        data[0] = (byte) h;
        data[1] = (byte) v;
        data[2] = (byte) speed;
        return CamProtocolUtils.create(11002, data.length, data);
    }

    /**
     * Index:11006
     */
    public static byte[] K11006_getCurCruisePoint(int dontCare) {
        byte[] data = new byte[4];
        // The four-byte payload is filled from dontCare.
        ByteOperator.byteArrayCopy(data, ByteOperator.intToByteArray(dontCare));
        return CamProtocolUtils.create(11006, data.length, data);
    }

    /**
     * Index:11004
     */
    public static byte[] K11004_resetRotatePosition(int dontCare) {
        byte[] data = new byte[1];
        // One byte taken from dontCare.
        data[0] = (byte) dontCare;
        return CamProtocolUtils.create(11004, data.length, data);
    }

    public static byte[] K10394_update(String url, String r1, String r2, String r3) {
        // The four strings are joined with single spaces into one text field.
        String updateParam = url + " " + r1 + " " + r2 + " " + r3;
        short updateLength = (short) updateParam.length();
        byte[] value = new byte[2 + updateParam.length()];
        // The two-byte length is written low byte first; a 300-character text gives value[0] =
        // 0x2C and value[1] = 0x01.
        value[0] = (byte) updateLength;
        value[1] = (byte) (updateLength >> 8);
        // The joined text follows the two length bytes, starting at offset 2.
        ByteOperator.byteArrayCopy(value, 2, updateParam.getBytes(), 0, updateParam.length() - 1);
        return CamProtocolUtils.create
                (10394, value.length, value);
    }

    /***
     获得录像音频开关状态
     */
    public static byte[] K10330_getRecordSound() {
        return CamProtocolUtils.create(10330, 0, null);
    }

    /***
     根据传入的参数设置录像音频开关状态{ 0x02, 0x01 }
     */
    public static byte[] K10332_setRecordSound(boolean OnOrOff) {
        // On sends 1 and off sends 2.
        return CamProtocolUtils.create(10332, 1, new byte[]{(OnOrOff ? (byte) 1 : 2)});
    }

    /**
     * Index:10350
     */
    public static byte[] K10350_getRecordInfo_playback(int targetTimestampInSeconds) {
        // Layout: two fixed bytes, the target timestamp at 2..5 and the value 720 in a two-byte
        // slot at 6..7.
        byte[] data = new byte[8];

        data[0] = 1;//not care
        data[1] = 1;//not care
        ByteOperator.byteArrayCopy(data, 2, ByteOperator.intToByteArray(targetTimestampInSeconds), 0, 3);
        ByteOperator.byteArrayCopy(data, 6, ByteOperator.intToByteArray2(720), 0, 1);//分辨率（高）
        return CamProtocolUtils.create(10350, data.length, data);
    }

    public static byte[] K11018_setPTZPosition(int time, int h, int v) {
        // Layout: the time at 0..3, horizontal as one byte at 4, and vertical copied from source
        // range 0..1 into offset 5.
        byte[] data = new byte[7];
        ByteOperator.byteArrayCopy(data, 0, ByteOperator.intToByteArray(time), 0, 3);
        data[4] = (byte) h;
        ByteOperator.byteArrayCopy(data, 5, ByteOperator.intToByteArray(v), 0, 1);
        return CamProtocolUtils.create(11018, data.length, data);
    }

    public static byte[] K11014_getCruise() {
        return CamProtocolUtils.create(11014, 0, null);
    }

    public static byte[] K11016_setCruise(boolean OnOrOff) {
        return CamProtocolUtils.create(11016, 1, new byte[]{OnOrOff ? (byte) 1 : 2});
    }

    public static byte[] K11010_getCruisePoints() {
        return CamProtocolUtils.create(11010, 0, null);
    }

    public static byte[] K11012_setCruisePoints(CruisePosition[] cruisePositions) {
        // A null array returns null and no frame is built.
        if (cruisePositions == null) {
            return null;
        }
        // The payload and its length both come from the encoded positions, so the declared length
        // always matches the data.
        byte[] data = CruisePosition.toProtocolByteArray(cruisePositions);
        return CamProtocolUtils.create(11012, data.length, data);
    }

    public static byte[] K11020_getTracking() {
        return CamProtocolUtils.create(11020, 0, null);
    }

    public static byte[] K11022_setTracking(boolean OnOrOff) {
        return CamProtocolUtils.create(11022, 1, new byte[]{OnOrOff ? (byte) 1 : 2});
    }

    public static byte[] K10312_setAlarmArea(int enable, int zoneType, int zoneY, int zoneX, int value) {
        // The payload puts zoneX before zoneY, opposite to the parameter order, so callers must
        // pass the two by name and not by position.
        return CamProtocolUtils.create(10312, 5, new byte[]{(byte) enable, (byte) zoneType, (byte) zoneX, (byte) zoneY, (byte) value});
    }

    public static byte[] K10310_getAlarmArea() {
        return CamProtocolUtils.create(10310, 0, null);
    }

    public static byte[] K10290_getAlarmFrame() {
        return CamProtocolUtils.create(10290, 0, null);
    }

    /**
     * Uses command 10290, the same one as K10290_getAlarmFrame, so both methods build identical
     * frames.
     */
    public static byte[] K10290_getTrackingBorder() {
        return CamProtocolUtils.create(10290, 0, null);
    }

    public static byte[] K10292_setTrackingBorder(boolean OnOrOff) {
        // On sends 1 and off sends 2.
        return CamProtocolUtils.create(10292, 1, new byte[]{OnOrOff ? (byte) 1 : 2});
    }

    public static byte[] K11032_setReturnToAlertPst(boolean OnOrOff) {
        return CamProtocolUtils.create(11032, 1, new byte[]{OnOrOff ? (byte) 1 : 2});
    }

    public static byte[] K11034_isReturnToAlertPst() {
        return CamProtocolUtils.create(11034, 0, null);
    }

    public static byte[] K11036_PTZToAlertPst(int dontCare) {
        // The payload is the two-byte form of dontCare, matching the declared length of 2.
        return CamProtocolUtils.create(11036, 2, ByteOperator.intToByteArray2(dontCare));
    }


    public static byte[] C140_connectRequest() {
        // The C-prefixed commands are framed with createLocal instead of create.
        return CamProtocolUtils.createLocal(140, 0, null);
    }

    public static byte[] C142_connectAuth(byte[] r2) {
        // Same 16-byte rule as K10002: any other length returns null.
        if (r2.length != 16) {
            Log.d("CamCommand   C142_connectAuth", "r2 is null");
            return null;
        }
        // The 16-byte block is sent unchanged as the whole payload.
        return CamProtocolUtils.createLocal(142, 16, r2);
    }

    /**
     * 0xF2: start
     */
    public static byte[] C242_startUpdate() {
        return CamProtocolUtils.createLocal(242, 0, null);
    }

    /**
     * 0xF4: send package of update
     */
    public static byte[] C244_updatePackageSend(int resetPackageNum, byte[] invokeBuffer) {
        // Only chunks of 1 to 65536 bytes are accepted; a null, empty or larger buffer logs and
        // returns null.
        if (invokeBuffer == null || invokeBuffer.length == 0 || invokeBuffer.length > 64 * 1024) {
            Log.e("CamCommand  ", "C244_updatePackageSend: data error");
            return null;
        }
        // Eight header bytes come before the chunk; a 1024-byte chunk gives a 1032-byte payload.
        byte[] data = new byte[8 + invokeBuffer.length];
        // The first four bytes are filled from the int 0, and the package number follows at 4..7.
        System.arraycopy(ByteOperator.intToByteArray(0), 0, data, 0, 4);
        System.arraycopy(ByteOperator.intToByteArray(resetPackageNum), 0, data, 4, 4);
        Log.d(TAG, "resetPackageNum==" + resetPackageNum);
        // The chunk is copied whole after the header, starting at offset 8.
        System.arraycopy(invokeBuffer, 0, data, 8, invokeBuffer.length);

        return CamProtocolUtils.createLocal(244, data.length, data);
    }

    public static byte[] K10340_rebootCamera() {
        return CamProtocolUtils.create(10340, 0, null);
    }

    public static byte[] K10100_getCameraServer() {
        return CamProtocolUtils.create(10100, 0, null);
    }

    /**
     * @param serverType 2:test server, otherwise the public server
     */
    public static byte[] K10102_setCameraServer(int serverType) {
        String apiServerUrl = "";
        // Type 2 picks the test server URL; every other value falls to the default branch and
        // picks the public one.
        switch (serverType) {
            case 2:
                apiServerUrl = "https://globaltest-api.vendor.example:8443";
                break;
            default:
                apiServerUrl = "https://global-api.vendor.example:8443";
        }
        byte[] value = new byte[1 + apiServerUrl.length()];
        // One length byte and then the URL bytes, so the payload is one byte longer than the URL.
        value[0] = (byte) apiServerUrl.length();
        ByteOperator.byteArrayCopy(value, 1, apiServerUrl.getBytes(), 0, apiServerUrl.length() - 1);
        return CamProtocolUtils.create(10102, value.length, value);
    }

    public static byte[] K10396_getDongleStatus() {
        return CamProtocolUtils.create(10396, 0, null);
    }

}
