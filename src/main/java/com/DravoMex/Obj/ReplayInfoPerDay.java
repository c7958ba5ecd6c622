/*
 * Holds one day's recording map as two 720-entry arrays, one byte per minute for the morning and
 * one for the afternoon, where a value of 1 marks a minute with video. Each constructor reads a
 * timestamp, floors it to that day's 0:00 second count, and fills only the half of the day the
 * timestamp falls in, setting the matching flag. setMinutes can later fill either half, and
 * hasVideo answers per-minute queries against whichever halves are flagged.
 */
package com.DravoMex.Obj;

import com.DravoMex.utils.ByteOperator;
import com.DravoMex.utils.Log;

public class ReplayInfoPerDay {
    private static final String TAG                = "ReplayInfoPerDay";

    /**
     * One entry per minute from 0:00 to 11:59. It stays null if a constructor returns early, so
     * check the flags before reading the array.
     */
    private byte[]              amInMinutes        = null;
    private byte[]              pmInMinutes        = null;
    /**
     * Set only after the matching array has been filled; hasVideo relies on these flags instead of
     * null checks.
     */
    private boolean             hasAmData          = false;
    private boolean             hasPmData          = false;
    // 0:00
    private int                 startTimeInSec     = 0;

    /**
     * 构造函数
     *
     * @param data 4字节时间值 + 720分钟的数据
     */
    public ReplayInfoPerDay(byte[] data) {

        // Shorter input leaves both arrays null and both flags false, so hasVideo returns false
        // for every minute.
        if (data.length < 4 + 720) {
            return;
        }

        amInMinutes = new byte[720];
        pmInMinutes = new byte[720];
        hasAmData = false;
        hasPmData = false;

        // The first four bytes hold the time in seconds. The floor below uses integer division, so
        // 90061 seconds (one day, one hour, one minute, one second) becomes 86400.
        int startTime = ByteOperator.byteArray4int(data, 0);
        // 根据当前时间获取所在天的0：00的时间值
        startTimeInSec = (startTime / 24 / 60 / 60) * 24 * 60 * 60;
        // 判断上午、下午
        int timeInSec = startTime - startTimeInSec;

        // A timestamp 43200 seconds or more past the day start falls in the afternoon. With 90061,
        // timeInSec is 3661, so the 720 bytes after the timestamp go to the morning array.
        if (timeInSec < 12 * 60 * 60) {
            // 上午
            try {
                System.arraycopy(data, 4, amInMinutes, 0, 720);
                hasAmData = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 下午
            try {
                System.arraycopy(data, 4, pmInMinutes, 0, 720);
                hasPmData = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 将按位存放的“分钟”形式的数据转换为每分钟一个字节
     *
     * @param minutesInfo “分钟”形式的数据
     * @param type        消息类型，须为 10066 (MessageIndex.RES_RECORD_INFO)
     */
    public ReplayInfoPerDay(byte[] minutesInfo, int type) {
        if (type != 10066) {
            Log.e(TAG, "ReplayInfoPerDay: type != MessageIndex.RES_RECORD_INFO");
            return;
        }

        // Bytes 0 to 10 form a header: status bytes, a four-byte timestamp at 3, a two-byte value
        // at 7 and a two-byte count at 9. The bitmap starts at 11, so 101 bytes is 11 header bytes
        // plus 90 bitmap bytes, and 90 bytes cover 720 minutes.
        if (minutesInfo.length < 101) {
            Log.e(TAG, "ReplayInfoPerDay: minutesInfo.length < 101");
            return;
        }

        // Bytes 0, 1 and 2 must each equal 1. On any mismatch the object keeps null arrays and
        // false flags.
        if (minutesInfo[0] != 1 || minutesInfo[1] != 1) {
            Log.e(TAG, "ReplayInfoPerDay: minutesInfo[0]||[1]!=1");
            return;
        }

        if (minutesInfo[2] != 1) {
            Log.e(TAG, "ReplayInfoPerDay: No SD Card");
            return;
        }

        amInMinutes = new byte[720];
        pmInMinutes = new byte[720];
        hasAmData = false;
        hasPmData = false;

        // 0-23小时的值
        int timeZone = ByteOperator.byteArray2int(minutesInfo, 7);

        int timestamp = ByteOperator.byteArray4int(minutesInfo, 3);
        // The count of bitmap bytes is capped at what the message holds after the 11-byte header,
        // so a count of 200 on a 101-byte message reads only 90 bytes.
        int count = ByteOperator.byteArray2int(minutesInfo, 9);
        if (count > minutesInfo.length - 11) {
            count = minutesInfo.length - 11;
        }
        // 根据当前时间获取所在天的0：00的时间值
        startTimeInSec = (timestamp / 24 / 60 / 60) * 24 * 60 * 60;
        // 判断上午、下午
        int timeInSec = timestamp - startTimeInSec;

        if (timeInSec < 12 * 60 * 60) {
            // 上午
            int i = 0;
            // Each bitmap byte expands to eight minutes, least significant bit first. Byte i
            // covers minutes 8i to 8i+7, so a byte 0x05 at i = 2 marks minutes 16 and 18.
            for (i = 0; i < count; i++) {
                byte b = minutesInfo[11 + i];
                try {
                    // Each byte's writes share one try block, so a write past index 719 ends that
                    // byte in the catch while minutes already written stay filled.
                    amInMinutes[0 + i * 8] = (byte) ((b & 0x01) >> 0);
                    amInMinutes[1 + i * 8] = (byte) ((b & 0x02) >> 1);
                    amInMinutes[2 + i * 8] = (byte) ((b & 0x04) >> 2);
                    amInMinutes[3 + i * 8] = (byte) ((b & 0x08) >> 3);
                    amInMinutes[4 + i * 8] = (byte) ((b & 0x10) >> 4);
                    amInMinutes[5 + i * 8] = (byte) ((b & 0x20) >> 5);
                    amInMinutes[6 + i * 8] = (byte) ((b & 0x40) >> 6);
                    amInMinutes[7 + i * 8] = (byte) ((b & 0x80) >> 7);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The flag is set even when count is 0; every minute of this half then reads as no
            // video.
            hasAmData = true;
        } else {
            // 下午
            int i = 0;
            for (i = 0; i < count; i++) {
                byte b = minutesInfo[11 + i];
                try {
                    pmInMinutes[0 + i * 8] = (byte) ((b & 0x01) >> 0);
                    pmInMinutes[1 + i * 8] = (byte) ((b & 0x02) >> 1);
                    pmInMinutes[2 + i * 8] = (byte) ((b & 0x04) >> 2);
                    pmInMinutes[3 + i * 8] = (byte) ((b & 0x08) >> 3);
                    pmInMinutes[4 + i * 8] = (byte) ((b & 0x10) >> 4);
                    pmInMinutes[5 + i * 8] = (byte) ((b & 0x20) >> 5);
                    pmInMinutes[6 + i * 8] = (byte) ((b & 0x40) >> 6);
                    pmInMinutes[7 + i * 8] = (byte) ((b & 0x80) >> 7);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            hasPmData = true;
        }
    }

    /**
     * 返回这一天0点的时间值
     *
     * @return 这一天0点的时间值
     */
    public int getStartTime() {
        return startTimeInSec;
    }

    public boolean isHasAmData() {
        return hasAmData;
    }

    public boolean isHasPmData() {
        return hasPmData;
    }

    /**
     * 0 = no record video 1 = exist record video --> 720 分
     */
    public byte[] getAmInMinutes() {
        return amInMinutes;
    }

    /**
     * 0 = no record video 1 = exist record video --> 720 分
     */
    public byte[] getPmInMinutes() {
        return pmInMinutes;
    }

    /**
     * 设置某个时刻是否有录像
     *
     * @param am      上午或下午
     * @param minutes 设置某个时刻是否有录像
     */
    public void setMinutes(boolean am, byte[] minutes) {
        // Input shorter than 720 bytes is ignored and the flags keep their values; only the first
        // 720 bytes are copied.
        if (minutes.length < 720) {
            return;
        }

        if (am) {
            // am
            try {
                System.arraycopy(minutes, 0, amInMinutes, 0, 720);
                hasAmData = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // pm
            try {
                System.arraycopy(minutes, 0, pmInMinutes, 0, 720);
                hasPmData = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 确定某个时刻是否有录像
     *
     * @param timeInMin 当前分钟，0-1439
     * @return 返回某个时刻是否有录像
     */
    public boolean hasVideo(int timeInMin) {
        // Minutes 0 to 719 read the morning array and 720 to 1439 the afternoon one, so minute 800
        // reads pmInMinutes[80]. A half whose flag is unset reports no video.
        if (timeInMin < 0 || timeInMin >= 1440) {
            return false;
        }

        if (timeInMin < 720) {
            return hasAmData ? amInMinutes[timeInMin] == 1 : false;
        } else {
            return hasPmData ? pmInMinutes[timeInMin - 720] == 1 : false;
        }

    }
}
