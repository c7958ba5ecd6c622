/*
 * Decides whether a camera supports a feature by comparing its protocol version with a per-model
 * table of minimums; the two tables are filled once in the static block and only read afterwards.
 */
package com.DravoMex.Obj;

import com.DravoMex.utils.Log;

import java.util.HashMap;

/**
 * 摄像机的功能对应版本控制表
 *
 */
public class CameraFunc {
    private static final String TAG = "CameraFunc";

    public static final int INDEX_RECORD_SOUND = 60332;    //音频录制
    public static final int INDEX_ALARM_SENSITIVITY = 60333;   //报警
    public static final int INDEX_GET_RECORD_INFO = 60334;   //查询录像
    public static final int INDEX_ALARM_ZONE = 60335;   //报警区域
    public static final int INDEX_PTZ_ALERT_PST = 60336;   //PTZ预置位报警

    /**
     * Each map goes from a feature index constant to the lowest protocol version that supports it;
     * Integer.MAX_VALUE means only a version equal to that value passes.
     */
    private static final HashMap<Integer, Integer> proTable_Neos_JFF = new HashMap<>();
    private static final HashMap<Integer, Integer> proTable_Neos_HL5N = new HashMap<>();

    static {
        proTable_Neos_JFF.put(INDEX_RECORD_SOUND, 6);
        proTable_Neos_JFF.put(INDEX_ALARM_SENSITIVITY, 0);
        proTable_Neos_JFF.put(INDEX_GET_RECORD_INFO, 8);
        proTable_Neos_JFF.put(INDEX_ALARM_ZONE, 4);
        proTable_Neos_JFF.put(INDEX_PTZ_ALERT_PST, Integer.MAX_VALUE);


        proTable_Neos_HL5N.put(INDEX_RECORD_SOUND, 6);
        proTable_Neos_HL5N.put(INDEX_ALARM_SENSITIVITY, 0);
        proTable_Neos_HL5N.put(INDEX_GET_RECORD_INFO, 8);
        proTable_Neos_HL5N.put(INDEX_ALARM_ZONE, 4);
        proTable_Neos_HL5N.put(INDEX_PTZ_ALERT_PST, Integer.MAX_VALUE);
    }

    /**
     * For HL5N or NEOSC1_JFF, a listed feature needs camProtocolVer at or above its minimum
     * (version 5 with INDEX_GET_RECORD_INFO, minimum 8, gives false), and an unlisted feature is
     * allowed. Any other model passes every feature if its code contains "NEOS", case-sensitive,
     * so "NEOS_QF3" gives true and "UD3E" false. A null camModel throws from the switch.
     */
    public static boolean isSurpport(String camModel, int camProtocolVer, int funIndex) {
        Log.d(TAG,"isSurpport: camModel="+ camModel
                +"  camProtocolVer=" + camProtocolVer
                +"  funIndex="+funIndex);


        switch (camModel) {
            case BindableDevice.MODEL_NEOS_HL5N:
                if (proTable_Neos_HL5N.containsKey(funIndex)) {
                    return camProtocolVer >= proTable_Neos_HL5N.get(funIndex);
                }
                return true;
            case BindableDevice.MODEL_NEOS_JFF:
                if (proTable_Neos_JFF.containsKey(funIndex)) {
                    return camProtocolVer >= proTable_Neos_JFF.get(funIndex);
                }
                return true;
            default:
                if (camModel.contains("NEOS")) {
                    return true;
                }
                return false;
        }
    }
}
