/*
 * Stores per-camera motion and sound alarm settings (enable flags and sensitivities) in
 * PrefsHelper, under keys built from a fixed prefix plus the camera MAC. saveCameraAlarmState
 * copies the current values from a ConnectControl into storage and then zeroes those fields on the
 * CameraInfo. loadCameraAlarmState writes the stored values back onto a CameraInfo, so a save
 * followed by a load restores what the SDK reported. The single-value setters and getters use the
 * same four keys per camera, so callers can also update or read one value at a time.
 */
package com.brimelio.homeinsurance.helpers.hualai;

import android.app.Application;

import com.DravoMex.CameraAPI.connection.ConnectControl;
import com.DravoMex.Obj.CameraInfo;

import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;

public class HualaiSettingsCacheHelper {

    /**
     * Built from the Application passed to the constructor and shared by every read and write in
     * this class.
     */
    PrefsHelper prefsHelper;

    public HualaiSettingsCacheHelper(Application appContext) {
        this.prefsHelper = new PrefsHelper(appContext);
    }

    public void saveCameraAlarmState(CameraInfo camInfo, ConnectControl connectControl) {
        boolean motionAlarmEnable = connectControl.getMotionAlarmEnable();
        int motionSensitivity = connectControl.getMotionSensitivity();
        boolean soundAlarmEnable = connectControl.isSoundAlarmEnable();
        int soundAlarmSensitivity = connectControl.getSoundSensitivity();

        setMotionAlarmEnable(camInfo.getMac(), motionAlarmEnable);
        setMotionAlarmSensitivity(camInfo.getMac(),motionSensitivity);
        setSoundAlarmEnable(camInfo.getMac(),soundAlarmEnable);
        setSoundAlarmSensitivity(camInfo.getMac(),soundAlarmSensitivity);

        // Once the values are stored, the CameraInfo reports both alarms off and both
        // sensitivities 0 until loadCameraAlarmState copies the stored values back.
        camInfo.setMotionAlarmEnable(false);
        camInfo.setSoundAlarmEnable(false);
        camInfo.setMotionSensitivity(0);
        camInfo.setSoundSensitivity(0);
    }

    public void loadCameraAlarmState(CameraInfo camInfo) {
        // The defaults of true and 50 apply when nothing is saved for this MAC, so a camera never
        // passed to saveCameraAlarmState loads with both alarms on at sensitivity 50.
        boolean motionAlarmEnable = prefsHelper.getBoolean(getKeyForCamera("smart_cam_motion_alarm_enable_key", camInfo.getMac()), true);
        int motionSensitivity = prefsHelper.getInt(getKeyForCamera("smart_cam_motion_alarm_sensitivity_key", camInfo.getMac()), 50);
        boolean soundAlarmEnable = prefsHelper.getBoolean(getKeyForCamera("smart_cam_sound_alarm_enable_key", camInfo.getMac()), true);
        int soundSensitivity = prefsHelper.getInt(getKeyForCamera("smart_cam_sound_alarm_sensitivity_key", camInfo.getMac()), 50);

        camInfo.setMotionAlarmEnable(motionAlarmEnable);
        camInfo.setMotionSensitivity(motionSensitivity);
        camInfo.setSoundAlarmEnable(soundAlarmEnable);
        camInfo.setSoundSensitivity(soundSensitivity);
    }

    public void setMotionAlarmEnable(String mac, boolean val) {
        prefsHelper.setBoolean(getKeyForCamera("smart_cam_motion_alarm_enable_key", mac), val);
    }

    public void setMotionAlarmSensitivity(String mac, int val) {
        prefsHelper.setInt(getKeyForCamera("smart_cam_motion_alarm_sensitivity_key", mac), val);
    }

    public void setSoundAlarmEnable(String mac, boolean val) {
        prefsHelper.setBoolean(getKeyForCamera("smart_cam_sound_alarm_enable_key", mac), val);
    }

    public void setSoundAlarmSensitivity(String mac, int val) {
        prefsHelper.setInt(getKeyForCamera("smart_cam_sound_alarm_sensitivity_key", mac), val);
    }


    /**
     * Returns -1 when nothing is stored, not the 50 used by loadCameraAlarmState.
     * HualaiSettingsHelper treats any negative result as no cached setting and falls back to the
     * SDK reading.
     */
    public int getSoundAlarmSensitivity(String camMac) {
        return prefsHelper.getInt(getKeyForCamera("smart_cam_sound_alarm_sensitivity_key", camMac), -1);
    }

    public int getMotionAlarmSensitivity(String camMac) {
        return prefsHelper.getInt(getKeyForCamera("smart_cam_motion_alarm_sensitivity_key", camMac), -1);
    }


    /**
     * Joins prefix, underscore and id, so prefix smart_cam_sound_alarm_enable_key with id cam1
     * gives smart_cam_sound_alarm_enable_key_cam1.
     */
    private String getKeyForCamera(String defaultKey, String cameraId) {
        StringBuilder sb = new StringBuilder(defaultKey);
        sb.append("_");
        sb.append(cameraId);
        return sb.toString();
    }

}
