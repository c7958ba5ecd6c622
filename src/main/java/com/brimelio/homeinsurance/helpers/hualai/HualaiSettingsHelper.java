/*
 * Exposes one camera's settings, identified by its MAC, through the ConnectControl SDK object and
 * the cloud API. Most settings pair a getter that reads the SDK, a change or toggle method that
 * sends a request, and a PublishSubject that emits true when the matching SettingsHandlerCallback
 * method is called on this object. The SettingsHandler built with this object as its callback is
 * registered as the SDK's UI handler in the constructor, and stopHandler clears its queue. When
 * NeosApplication.isEmulator() is true, many methods return fixed values or do nothing, so no SDK
 * call is made. Motion and sound sensitivities are also written to HualaiSettingsCacheHelper, and
 * its stored values take precedence over the SDK when they are read.
 */
package com.brimelio.homeinsurance.helpers.hualai;

import android.app.Application;
import android.os.Handler;

import com.DravoMex.CameraAPI.connection.ConnectControl;
import com.DravoMex.CloudAPI.CloudApi;
import com.brimelio.homeinsurance.NeosApplication;

import io.reactivex.subjects.PublishSubject;

public class HualaiSettingsHelper implements SettingsHandlerCallback {

    /**
     * Records which of the two video-parameter requests was sent last. Both go through
     * func_setVideoParam and share one result callback, onVideoParamChangeResult, which needs this
     * to pick the right subject.
     */
    private enum CAMERA_VIDEO_PARAM {
        RESOLUTION,
        VERTICAL_FLIP
    }

    /**
     * Built with this object as its SettingsHandlerCallback and kept so stopHandler and
     * removeDevice can use the same instance that the SDK was given.
     */
    private SettingsHandler handler;
    HualaiSettingsCacheHelper hualaiSettingsCacheHelper;
    private String cameraMac;

    private PublishSubject<Boolean> nightVisionStateSubject;
    private PublishSubject<Boolean> imageQualitySubject;
    private PublishSubject<Boolean> statusLightSubject;
    private PublishSubject<Boolean> timestampWatermarkSubject;
    private PublishSubject<Boolean> rotateImageSubject;
    private PublishSubject<Boolean> motionTaggingSubject;
    private PublishSubject<Boolean> motionDetectionSubject;
    private PublishSubject<Boolean> motionDetectionSensitivitySubject;
    private PublishSubject<Boolean> loudNoiseDetectionSubject;
    private PublishSubject<Boolean> loudNoiseDetectionSensitivitySubject;
    private PublishSubject<Boolean> smokeDetectionSubject;
    private PublishSubject<Boolean> coDetectionSubject;
    private PublishSubject<Boolean> removeDeviceSubject;
    private PublishSubject<Boolean> rebootDeviceSubject;

    /**
     * Set just before each func_setVideoParam call and read in onVideoParamChangeResult. Only the
     * latest request is remembered, so its value decides which subject fires.
     */
    private CAMERA_VIDEO_PARAM paramToChange;
    /**
     * The resolution requested by changeImageQuality, kept until the result arrives so the SDK
     * object can be updated with it then.
     */
    private int targetResolution;

    public HualaiSettingsHelper(String cameraMac, Application application) {
        // init handlers
        handler = new SettingsHandler(this);

        // init subjects
        nightVisionStateSubject = PublishSubject.create();
        imageQualitySubject = PublishSubject.create();
        statusLightSubject = PublishSubject.create();
        timestampWatermarkSubject = PublishSubject.create();
        rotateImageSubject = PublishSubject.create();
        motionTaggingSubject = PublishSubject.create();
        motionDetectionSubject = PublishSubject.create();
        motionDetectionSensitivitySubject = PublishSubject.create();
        loudNoiseDetectionSubject = PublishSubject.create();
        loudNoiseDetectionSensitivitySubject = PublishSubject.create();
        smokeDetectionSubject = PublishSubject.create();
        coDetectionSubject = PublishSubject.create();
        removeDeviceSubject = PublishSubject.create();
        rebootDeviceSubject = PublishSubject.create();

        // route camera SDK results to the settings handler
        this.cameraMac = cameraMac;
        // Each method looks up ConnectControl.instance(cameraMac) again rather than keeping a
        // reference, so every call targets the camera with this MAC.
        ConnectControl.instance(this.cameraMac).setUIHandler(handler);

        // init cached settings interactor
        hualaiSettingsCacheHelper = new HualaiSettingsCacheHelper(application);
    }


    // remove handlers
    public void stopHandler() {
        // Works on a local copy with a null check. removeCallbacksAndMessages(null) then drops
        // every message and callback already queued on this handler, so none of them reaches the
        // subjects afterwards.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /* Night Vision State Settings */
    public int getNightVisionState() {
        // On the emulator this returns 0 without touching the SDK.
        if (NeosApplication.isEmulator()) return 0;
        return ConnectControl.instance(cameraMac).getNightVisionStatus();
    }

    public void changeNightVisionState(int state) {
        if (NeosApplication.isEmulator()) return;
        ConnectControl.instance(cameraMac).func_setNightVision(state);
    }

    public PublishSubject<Boolean> getNightVisionStateSubject() {
        return nightVisionStateSubject;
    }

    @Override
    public void onNightVisionStateChangeResult() {
        // PublishSubject delivers only to observers subscribed at this moment. Observers must
        // subscribe before the change is requested to see its result, and the value emitted is
        // always true.
        nightVisionStateSubject.onNext(true);
    }


    /* Image Quality Settings */
    public int getImageQuality() {
        // After changeImageQuality this keeps returning the old value until
        // onVideoParamChangeResult calls setResolution.
        return ConnectControl.instance(cameraMac).getResolution();
    }

    public void changeImageQuality(int resolution) {
        if (NeosApplication.isEmulator()) return;
        paramToChange = CAMERA_VIDEO_PARAM.RESOLUTION;
        targetResolution = resolution;
        // Resends the current bit rate, frame rate and both flip values with only the resolution
        // replaced, so the other video parameters stay as they are.
        ConnectControl.instance(cameraMac).func_setVideoParam(
                ConnectControl.instance(cameraMac).getBitRate(),
                targetResolution,
                ConnectControl.instance(cameraMac).getFrameRate(),
                ConnectControl.instance(cameraMac).getFilpHor(),
                ConnectControl.instance(cameraMac).getFilpVer());
    }

    public PublishSubject<Boolean> getImageQualitySubject() {
        return imageQualitySubject;
    }

    /* Timestamp Watermark Settings */
    public boolean getTimestampWatermarkEnabled() {
        if (NeosApplication.isEmulator()) return false;
        return ConnectControl.instance(cameraMac).isOSDDisplay();
    }

    public void toggleTimestampWatermark() {
        if (NeosApplication.isEmulator()) return;
        // Sends the negation of the current SDK reading, so each call requests the opposite of
        // what the SDK reports now.
        ConnectControl.instance(cameraMac).func_setCameraOSDState(!getTimestampWatermarkEnabled());
    }

    public PublishSubject<Boolean> getTimestampWatermarkSubject() {
        return timestampWatermarkSubject;
    }

    @Override
    public void onTimestampWatermarkToggleResult() {
        timestampWatermarkSubject.onNext(true);
    }

    /* Status Light Settings */
    public boolean getStatusLightEnabled() {
        if (NeosApplication.isEmulator()) return false;
        return ConnectControl.instance(cameraMac).getNetworkLightStatus();
    }

    public void toggleStatusLight() {
        if (NeosApplication.isEmulator()) return;
        // Passes 2 when the light currently reads as on and 1 when it reads as off. For example,
        // getNetworkLightStatus() returning true sends 2.
        ConnectControl.instance(cameraMac).func_setNetworkLightStatus(getStatusLightEnabled() ? 2 : 1);
    }

    public PublishSubject<Boolean> getStatusLightSubject() {
        return statusLightSubject;
    }

    @Override
    public void onStatusLightToggleResult() {
        statusLightSubject.onNext(true);
    }

    /* Rotate Image Settings */
    public boolean getRotateImageEnabled() {
        if (NeosApplication.isEmulator()) return false;
        // Only a vertical flip value of 2 counts as rotated; any other value reads as not rotated.
        return ConnectControl.instance(cameraMac).getFilpVer() == 2;
    }

    public void toggleRotateImage() {
        if (NeosApplication.isEmulator()) return;
        paramToChange = CAMERA_VIDEO_PARAM.VERTICAL_FLIP;
        // Swaps both the horizontal and the vertical flip values between 1 and 2: a 2 becomes 1,
        // and anything else becomes 2. Bit rate, resolution and frame rate are resent unchanged.
        ConnectControl.instance(cameraMac).func_setVideoParam(
                ConnectControl.instance(cameraMac).getBitRate(),
                ConnectControl.instance(cameraMac).getResolution(),
                ConnectControl.instance(cameraMac).getFrameRate(),
                (ConnectControl.instance(cameraMac).getFilpHor() == 2 ? 1 : 2),
                (ConnectControl.instance(cameraMac).getFilpVer() == 2 ? 1 : 2));
    }

    public PublishSubject<Boolean> getRotateImageSubject() {
        return rotateImageSubject;
    }

    /* Callback result for Image Settings Change */
    @Override
    public void onVideoParamChangeResult() {
        if (NeosApplication.isEmulator()) return;
        // Any value other than RESOLUTION, including null when no request has been made here, is
        // treated as a rotate result. For a resolution change, the SDK's stored resolution is
        // updated before the subject emits, so observers calling getImageQuality see the new
        // value.
        if (paramToChange == CAMERA_VIDEO_PARAM.RESOLUTION) {
            ConnectControl.instance(cameraMac).setResolution(targetResolution);
            imageQualitySubject.onNext(true);
        } else {
            rotateImageSubject.onNext(true);
        }
    }

    /* Motion Tagging Settings */
    public boolean getMotionTaggingEnabled() {
        if (NeosApplication.isEmulator()) return false;
        return ConnectControl.instance(cameraMac).isShowTrackingBorder();
    }

    public void toggleMotionTagging() {
        if (NeosApplication.isEmulator()) return;
        // Like the watermark toggle, this sends the opposite of the current SDK reading rather
        // than a stored state.
        ConnectControl.instance(cameraMac).func_setTrackingBorder(!getMotionTaggingEnabled());
    }

    public PublishSubject<Boolean> getMotionTaggingSubject() {
        return motionTaggingSubject;
    }

    @Override
    public void onMotionTaggingToggleResult() {
        motionTaggingSubject.onNext(true);
    }

    /* Motion Detection Settings */
    public boolean getMotionDetectionEnabledFromSDK() {
        if (NeosApplication.isEmulator()) return false;
        return ConnectControl.instance(cameraMac).getMotionAlarmEnable();
    }

    public void setMotionDetection(boolean toggled) {
        if (NeosApplication.isEmulator()) return;
        // Only sets the flag on the SDK object. The cache is not written here, unlike in
        // changeMotionDetectionSensitivity.
        ConnectControl.instance(cameraMac).setMotionAlarmEnable(toggled);
    }

    @Override
    public void onMotionDetectionToggleResult() {
        motionDetectionSubject.onNext(true);
    }

    /* Motion Detection Sensitivity Settings */
    public int getMotionDetectionSensitivity() {
        if (NeosApplication.isEmulator()) return 0;
        // A non-negative cached value wins, and the cache returns -1 when nothing is saved. With
        // no saved value, -1 leads to the SDK's sensitivity; a saved 70 returns 70 whatever the
        // SDK reports.
        int customVal = hualaiSettingsCacheHelper.getMotionAlarmSensitivity(cameraMac);
        if (customVal < 0) {
            return ConnectControl.instance(cameraMac).getMotionSensitivity();
        } else {
            return customVal;
        }
    }

    public void changeMotionDetectionSensitivity(boolean motionAlarmEnable, int motionSensitivity) {
        if (NeosApplication.isEmulator()) return;

        // persist custom setting in cache
        hualaiSettingsCacheHelper.setMotionAlarmEnable(cameraMac, motionAlarmEnable);
        // Written before the SDK request, so getMotionDetectionSensitivity returns the requested
        // value even before the camera answers, and also if it never does.
        hualaiSettingsCacheHelper.setMotionAlarmSensitivity(cameraMac, motionSensitivity);

        // The enable flag is sent as 1 when enabled and 2 when disabled, together with the
        // sensitivity as given.
        ConnectControl.instance(cameraMac).func_setMotionAlarmParam(
                motionAlarmEnable ? 1 : 2,
                motionSensitivity);
    }

    public PublishSubject<Boolean> getMotionDetectionSensitivitySubject() {
        return motionDetectionSensitivitySubject;
    }

    @Override
    public void onMotionDetectionSensitivityChangeResult() {
        motionDetectionSensitivitySubject.onNext(true);
    }

    /* Loud Noise Detection Settings */
    public boolean getLoudNoiseDetectionEnabledFromSDK() {
        if (NeosApplication.isEmulator()) return false;
        return ConnectControl.instance(cameraMac).isSoundAlarmEnable();
    }

    public void setLoudNoiseDetection(boolean toggled) {
        if (NeosApplication.isEmulator()) return;
        ConnectControl.instance(cameraMac).setSoundAlarmEnable(toggled);
    }

    @Override
    public void onLoudNoiseDetectionToggleResult() {
        loudNoiseDetectionSubject.onNext(true);
    }

    /* Loud Noise Detection Sensitivity Settings */
    public int getLoudNoiseDetectionSensitivity() {
        if (NeosApplication.isEmulator()) return 0;
        // Same cache-first rule as motion sensitivity: a negative cached value means nothing is
        // saved, so the SDK value is used.
        int customVal = hualaiSettingsCacheHelper.getSoundAlarmSensitivity(cameraMac);
        if (customVal < 0) {
            return ConnectControl.instance(cameraMac).getSoundSensitivity();
        } else {
            return customVal;
        }
    }

    public void changeLoudNoiseDetectionSensitivity(boolean soundAlarmEnable, int soundSensitivity) {
        if (NeosApplication.isEmulator()) return;

        // persist custom setting in cache
        hualaiSettingsCacheHelper.setSoundAlarmEnable(cameraMac, soundAlarmEnable);
        // Cached ahead of the SDK call, so later reads return this value without waiting for
        // onLoudNoiseDetectionSensitivityChangeResult.
        hualaiSettingsCacheHelper.setSoundAlarmSensitivity(cameraMac, soundSensitivity);

        // As with motion, 1 is sent when the alarm is enabled and 2 when it is disabled.
        ConnectControl.instance(cameraMac).func_setSoundAlarmParam(
                soundAlarmEnable ? 1 : 2,
                soundSensitivity);
    }

    public PublishSubject<Boolean> getLoudNoiseDetectionSensitivitySubject() {
        return loudNoiseDetectionSensitivitySubject;
    }

    @Override
    public void onLoudNoiseDetectionSensitivityChangeResult() {
        loudNoiseDetectionSensitivitySubject.onNext(true);
    }

    /* Smoke Detection Settings */
    public boolean getSmokeDetectionEnabled() {
        if (NeosApplication.isEmulator()) return false;
        return ConnectControl.instance(cameraMac).isSmokeAlarmEnable();
    }
    public void enableSmokeDetection() {
        if (NeosApplication.isEmulator()) return;
        // Sends an explicit state rather than toggling, so repeated calls request the same value.
        ConnectControl.instance(cameraMac).func_setSmokeAlarm(true);
    }

    public void disableSmokeDetection() {
        if (NeosApplication.isEmulator()) return;
        ConnectControl.instance(cameraMac).func_setSmokeAlarm(false);
    }

    public PublishSubject<Boolean> getSmokeDetectionSubject() {
        return smokeDetectionSubject;
    }

    @Override
    public void onSmokeDetectionToggleResult() {
        smokeDetectionSubject.onNext(true);
    }

    /* CO Detection Settings */
    public boolean getCoDetectionEnabled() {
        if (NeosApplication.isEmulator()) return false;
        return ConnectControl.instance(cameraMac).isCOAlarmEnable();
    }

    public void enableCoDetection() {
        if (NeosApplication.isEmulator()) return;
        // As with smoke detection, the enable and disable methods each send a fixed boolean
        // instead of reading the current state.
        ConnectControl.instance(cameraMac).func_setCOAlarm(true);
    }

    public void disableCoDetection() {
        if (NeosApplication.isEmulator()) return;
        ConnectControl.instance(cameraMac).func_setCOAlarm(false);
    }

    public PublishSubject<Boolean> getCoDetectionSubject() {
        return coDetectionSubject;
    }

    @Override
    public void onCoDetectionToggleResult() {
        coDetectionSubject.onNext(true);
    }

    /* Remove Device Settings */
    public void removeDevice() {
        // Hands the same handler to the cloud API; this is the only request here not sent through
        // ConnectControl, and no emulator check runs before it.
        CloudApi.instance().deleteDevice(handler,cameraMac);
    }

    public PublishSubject<Boolean> getRemoveDeviceSubject() {
        return removeDeviceSubject;
    }

    @Override
    public void onDeviceRemoved() {
        // On the emulator the subject does not emit, so removal observers receive nothing.
        if (NeosApplication.isEmulator()) return;
        removeDeviceSubject.onNext(true);
    }

    /* Reboot Device Settings */
    public void rebootDevice() {
        if (NeosApplication.isEmulator()) return;
        // rebootDeviceSubject emits from onDeviceReboot, which, unlike this method, has no
        // emulator check.
        ConnectControl.instance(cameraMac).func_rebootCamera();
    }

    public PublishSubject<Boolean> getRebootDeviceSubject() {
        return rebootDeviceSubject;
    }

    @Override
    public void onDeviceReboot() {
        rebootDeviceSubject.onNext(true);
    }
}
