/*
 * Backs a camera settings screen. Most settings are forwarded to a settings helper built from the
 * MAC address, and the helper's PublishSubjects are exposed so the UI can observe each result.
 * Motion and loud-noise detection work differently: setInitialCameraSettings seeds their flags and
 * seek-bar sensitivities from the Thing's state attributes or the SDK, toggle and change calls
 * edit them locally, and saveThingState pushes them to the Thing, the helper and the backend.
 * Night vision and image quality each keep a pending target, with -1 meaning none, which overrides
 * the helper's reported value in the switch colour getters until reset. Firmware calls use a
 * separate update helper.
 */
package com.brimelio.homeinsurance.viewmodels.camera;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.DravoMex.Obj.CameraInfo;
import com.brimelio.Constants;
import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.helpers.hualai.FirmwareUpdateListener;
import com.brimelio.homeinsurance.helpers.hualai.HualaiFirmwareUpdateHelper;
import com.brimelio.homeinsurance.helpers.hualai.HualaiSettingsHelper;
import com.brimelio.homeinsurance.viewmodels.BaseViewModel;
import com.g00fy2.versioncompare.Version;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

import uk.co.elnero.android.core_data.backend.models.Attribute;
import uk.co.elnero.android.core_data.backend.models.MotionZoneModel;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.retail.android.R;

public class HualaiCameraSettingsViewModel extends BaseViewModel {

    /**
     * Left package-private so the injector can assign it; it is filled by the component's inject
     * call in each constructor, before any method here reads it.
     */
    @Inject
    ApiClient apiClient;

    /**
     * Maps the five seek-bar positions, 0 to 4 in declaration order, to the device sensitivity
     * values 1, 25, 50, 75 and 100; both conversion methods at the end of the class use it.
     */
    public enum DETECTION_SENSITIVITY {

        STEP_1(1),
        STEP_2(25),
        STEP_3(50),
        STEP_4(75),
        STEP_5(100);

        private final int value;

        DETECTION_SENSITIVITY(final int newValue) {
            value = newValue;
        }

        public int getValue() { return value; }

    }

    private HualaiSettingsHelper helper;
    private HualaiFirmwareUpdateHelper firmwareUpdateHelper;

    /**
     * Pending motion and sound flags and sensitivities, edited by the UI and only sent on
     * saveThingState; sensitivities are seek-bar positions 0–4, not device values.
     */
    private boolean motion;
    private boolean sound;
    private int motionSensitivity;
    private int soundSensitivity;
    private Thing camera;
    private String currentFirmwareVersion;
    private String latestFirmwareVersion;

    /**
     * A value of -1 means no pending choice, so the colour getters read the helper's current state
     * instead.
     */
    private int targetNightVisionState;
    private int targetImageQuality;

    public HualaiCameraSettingsViewModel(@NonNull Application application, CameraInfo cameraInfo, String macAddress, String version, Thing camera, FirmwareUpdateListener listener) {
        super(application);
        ((NeosApplication) application).getComponent().inject(this);
        // Only this constructor creates the firmware update helper and sets the current version,
        // so the firmware methods depend on it.
        helper = new HualaiSettingsHelper(macAddress, application);
        firmwareUpdateHelper = new HualaiFirmwareUpdateHelper(cameraInfo,macAddress, listener);
        currentFirmwareVersion = version;
        this.camera = camera;
        // Start with no pending choice, so the first render reflects the device's reported state.
        targetNightVisionState = -1;
        targetImageQuality = -1;
    }

    /**
     * Builds no firmware helper and leaves both firmware versions null, so this instance supports
     * only the non-firmware settings.
     */
    public HualaiCameraSettingsViewModel(@NonNull Application application, @NonNull Context context, Thing camera, String macAddress) {
        super(context);
        ((NeosApplication) application).getComponent().inject(this);
        helper = new HualaiSettingsHelper(macAddress, application);
        this.camera = camera;
    }

    public void stopHandler() {
        if (helper != null) {
            helper.stopHandler();
        }
    }

    public Thing getCamera() {
        return camera;
    }

    /***********************************************************
     *                  NIGHT MODE TOGGLE
     *********************************************************/

    public PublishSubject<Boolean> getNightVisionStateSubject() {
        return helper.getNightVisionStateSubject();
    }

    /**
     * The target is recorded before the helper is asked, so the switch shows the chosen segment at
     * once, without waiting for the device to confirm.
     */
    public void changeNightVisionState(int nightVisionState) {
        targetNightVisionState = nightVisionState;
        helper.changeNightVisionState(nightVisionState);
    }

    public int getNightVisionSwitchAutoTextColor() {
        // State 3 selects the Auto segment, 1 On and 2 Off; for example, with no target and the
        // helper reporting 1, only the On text gets colorSwitchUnchecked and the others get
        // colorSwitchSelected.
        int state = targetNightVisionState == -1 ? helper.getNightVisionState() : targetNightVisionState;
        return ContextCompat.getColor(context, state == 3 ? R.color.colorSwitchUnchecked : R.color.colorSwitchSelected);
    }

    public int getNightVisionSwitchAutoBackgroundColor() {
        int color;
        int state = targetNightVisionState == -1 ? helper.getNightVisionState() : targetNightVisionState;
        // Returns a drawable resource id, not a resolved colour; the Auto segment uses the
        // left-hand backgrounds.
        color = state == 3 ? R.drawable.switch_price_background_left : R.drawable.switch_transparent_background_left;
        return color;
    }

    public int getNightVisionSwitchOnTextColor() {
        int state = targetNightVisionState == -1 ? helper.getNightVisionState() : targetNightVisionState;
        return ContextCompat.getColor(context, state == 1 ? R.color.colorSwitchUnchecked : R.color.colorSwitchSelected);
    }

    public int getNightVisionSwitchOnBackgroundColor() {
        int color;
        int state = targetNightVisionState == -1 ? helper.getNightVisionState() : targetNightVisionState;
        // Gives a colour resource id when On is selected and a drawable id otherwise, so the
        // caller must accept either resource type.
        color = state == 1 ? R.color.colorSwitchSelected : R.drawable.switch_transparent_background_middle;
        return color;
    }

    public int getNightVisionSwitchOffTextColor() {
        int state = targetNightVisionState == -1 ? helper.getNightVisionState() : targetNightVisionState;
        return ContextCompat.getColor(context, state == 2 ? R.color.colorSwitchUnchecked : R.color.colorSwitchSelected);
    }

    public int getNightVisionSwitchOffBackgroundColor() {
        int color;
        int state = targetNightVisionState == -1 ? helper.getNightVisionState() : targetNightVisionState;
        // The Off segment uses the right-hand backgrounds, matching its place as the last of the
        // three segments.
        color = state == 2 ? R.drawable.switch_price_background_right : R.drawable.switch_transparent_background_right;
        return color;
    }

    /***********************************************************
     *                  IMAGE QUALITY TOGGLE
     *********************************************************/

    public PublishSubject<Boolean> getImageQualitySubject() {
        return helper.getImageQualitySubject();
    }

    public void changeImageQuality(int imageQuality) {
        // As with night vision, the target is stored first so the HD/SD switch updates
        // immediately.
        targetImageQuality = imageQuality;
        helper.changeImageQuality(imageQuality);
    }

    public int getImageQualitySwitchHdTextColor() {
        // Quality 1 marks the HD segment and 2 the SD segment; any other value leaves both
        // unselected.
        int currentQuality = targetImageQuality == -1 ? helper.getImageQuality() : targetImageQuality;
        return ContextCompat.getColor(context, currentQuality == 1 ? R.color.colorSwitchUnchecked : R.color.colorSwitchSelected);
    }

    public int geImageQualitySwitchHdBackgroundColor() {
        int color;
        int currentQuality = targetImageQuality == -1 ? helper.getImageQuality() : targetImageQuality;
        color = currentQuality == 1 ? R.drawable.switch_price_background_left : R.drawable.switch_transparent_background_left;
        return color;
    }

    public int getImageQualitySwitchSdTextColor() {
        int currentQuality = targetImageQuality == -1 ? helper.getImageQuality() : targetImageQuality;
        return ContextCompat.getColor(context, currentQuality == 2 ? R.color.colorSwitchUnchecked : R.color.colorSwitchSelected);
    }

    public int getImageQualitySwitchSdBackgroundColor() {
        int color;
        int currentQuality = targetImageQuality == -1 ? helper.getImageQuality() : targetImageQuality;
        color = currentQuality == 2 ? R.drawable.switch_price_background_right : R.drawable.switch_transparent_background_right;
        return color;
    }

    /***********************************************************
     *               TIMESTAMP WATERMARK TOGGLE
     *********************************************************/

    public boolean getTimestampWatermarkEnabled() {
        return helper.getTimestampWatermarkEnabled();
    }

    public void toggleTimestampWatermark() {
        helper.toggleTimestampWatermark();
    }

    public PublishSubject<Boolean> getTimestampWatermarkSubject() {
        return helper.getTimestampWatermarkSubject();
    }

    /***********************************************************
     *                  STATUS LIGHT TOGGLE
     *********************************************************/

    public boolean getStatusLightEnabled() {
        return helper.getStatusLightEnabled();
    }

    public void toggleStatusLight() {
        helper.toggleStatusLight();
    }

    public PublishSubject<Boolean> getStatusLightSubject() {
        return helper.getStatusLightSubject();
    }

    /***********************************************************
     *                 ROTATE IMAGE TOGGLE
     *********************************************************/

    public boolean getRotateImageEnabled() {
        return helper.getRotateImageEnabled();
    }

    public void toggleRotateImage() {
        helper.toggleRotateImage();
    }

    public PublishSubject<Boolean> getRotateImageSubject() {
        return helper.getRotateImageSubject();
    }

    /***********************************************************
     *                MOTION TAGGING TOGGLE
     *********************************************************/

    public boolean getMotionTaggingEnabled() {
        return helper.getMotionTaggingEnabled();
    }

    public void toggleMotionTagging() {
        helper.toggleMotionTagging();
    }

    public PublishSubject<Boolean> getMotionTaggingSubject() {
        return helper.getMotionTaggingSubject();
    }

    /***********************************************************
     *                   CAMERA SETTINGS
     *********************************************************/

    public Observable<Void> saveThingState() {
        // The local values are written into the Thing attributes and sent to the helper before the
        // backend call, so the device, the cached Thing and the server all receive the same flags;
        // each sensitivity is sent together with the current enabled flag.
        setLoudNoiseDetection(sound);
        setLoudNoiseDetectionSensitivity(soundSensitivity);
        setMotionDetection(motion);
        setMotionDetectionSensitivity(motionSensitivity);

        return apiClient.getThingApiClient().putThingStateCameraSettings(camera.getId(), camera.getHomeId(), getMotionDetectionEnabled(), getLoudNoiseDetectionEnabled());
    }

    public void setInitialCameraSettings() {
        // Must run before saveThingState, or the default false flags and position 0 would be
        // pushed; for example, a helper sensitivity of 75 becomes seek-bar position 3.
        motion = getMotionDetectionEnabledFromCamera();
        sound = getLoudNoiseDetectionEnabledFromCamera();
        motionSensitivity = getDetectionSensitivitySeekBarValue(helper.getMotionDetectionSensitivity());
        soundSensitivity = getDetectionSensitivitySeekBarValue(helper.getLoudNoiseDetectionSensitivity());
    }

    /***********************************************************
     *                  MOTION DETECTION TOGGLE
     *********************************************************/

    public boolean getMotionDetectionEnabledFromCamera() {
        // Prefer the value stored in the thing state; fall back to the SDK otherwise
        if(camera != null && camera.getThingState() != null) {
            for (Attribute attribute : camera.getThingState().getAttributes()) {
                // The first attribute with this id decides the value, and the comparison ignores
                // case, so "TRUE" also counts as enabled.
                if (attribute.getId().equals("auto_enable_motion_detection")) {
                    return attribute.getValue().equalsIgnoreCase("true");
                }
            }
        }
        // Reached when there is no camera, no thing state, or no matching attribute.
        return helper.getMotionDetectionEnabledFromSDK();
    }

    public boolean getMotionDetectionEnabled() {
        return motion;
    }

    public void toggleMotionDetection() {
        this.motion = !this.motion;
    }

    /**
     * Rewrites the matching attribute in the shared Thing, so getMotionDetectionEnabledFromCamera
     * reads this value from now on. Like the getter, it skips the attributes when the thing state is null.
     */
    public void setMotionDetection(boolean motion) {
        if (camera != null) {
            if (camera.getThingState() != null) {
                for (Attribute attribute : camera.getThingState().getAttributes()) {
                    // The loop has no break, so every attribute with this id is rewritten.
                    if (attribute.getId().equals("auto_enable_motion_detection")) {
                        attribute.setValue(motion ? "true" : "false");
                    }
                }
            }


            // Runs whenever a camera exists, even without a thing state, so the device still gets
            // the new value.
            helper.setMotionDetection(motion);
        }
    }

    /**
     * Returns the seek-bar position, not the device value; the overload taking an int converts a
     * position.
     */
    public int getDetectionSensitivity() {
        return motionSensitivity;
    }

    public void changeMotionDetectionSensitivity(int detectionSensitivity) {
        motionSensitivity = detectionSensitivity;
    }

    public void setMotionDetectionSensitivity(int sensitivity) {
        // Converts the seek-bar position to a device value; for example, position 2 is sent as 50,
        // together with the current motion flag.
        helper.changeMotionDetectionSensitivity(getMotionDetectionEnabled(), getDetectionSensitivity(sensitivity));
    }

    public PublishSubject<Boolean> getMotionDetectionSensitivitySubject() {
        return helper.getMotionDetectionSensitivitySubject();
    }

    /***********************************************************
     *                  LOUD NOISE DETECTION TOGGLE
     *********************************************************/

    public boolean getLoudNoiseDetectionEnabledFromCamera() {
        // Unlike the motion getter, this also guards against a null attribute list before
        // iterating.
        if(camera != null && camera.getThingState() != null && camera.getThingState().getAttributes() != null) {
            for (Attribute attribute : camera.getThingState().getAttributes()) {
                if (attribute.getId().equals("auto_enable_sound_detection")) {
                    return attribute.getValue().equalsIgnoreCase("true");
                }
            }
        }
        return helper.getLoudNoiseDetectionEnabledFromSDK();
    }

    public boolean getLoudNoiseDetectionEnabled() {
        return sound;
    }

    public void toggleLoudNoiseDetection() {
        this.sound = !this.sound;
    }

    public void setLoudNoiseDetection(boolean sound) {

        if (camera != null) {
            if (camera.getThingState() != null) {
                for (Attribute attribute : camera.getThingState().getAttributes()) {
                    if (attribute.getId().equals("auto_enable_sound_detection")) {
                        // Every attribute with this id is updated, as no break stops the loop.
                        attribute.setValue(sound ? "true" : "false");
                    }
                }
            }

            helper.setLoudNoiseDetection(sound);
        }

    }

    public int getLoudNoiseDetectionSensitivity() {
        return soundSensitivity;
    }

    public void changeLoudNoiseDetectionSensitivity(int detectionSensitivity) {
        soundSensitivity = detectionSensitivity;
    }

    public void setLoudNoiseDetectionSensitivity(int sensitivity) {
        // For example, position 4 is sent as 100, together with the current loud-noise flag.
        helper.changeLoudNoiseDetectionSensitivity(getLoudNoiseDetectionEnabled(), getDetectionSensitivity(sensitivity));
    }

    public PublishSubject<Boolean> getLoudNoiseDetectionSensitivitySubject() {
        return helper.getLoudNoiseDetectionSensitivitySubject();
    }

    /***********************************************************
     *                  SMOKE DETECTION TOGGLE
     *********************************************************/

    public boolean getSmokeDetectionEnabled() {
        return helper.getSmokeDetectionEnabled();
    }

    public void enableSmokeDetection() {
        helper.enableSmokeDetection();
    }

    public void disableSmokeDetection() {
        helper.disableSmokeDetection();
    }

    public PublishSubject<Boolean> getSmokeDetectionSubject() {
        return helper.getSmokeDetectionSubject();
    }

    /***********************************************************
     *                   CO DETECTION TOGGLE
     *********************************************************/

    public boolean getCoDetectionEnabled() {
        return helper.getCoDetectionEnabled();
    }

    public void enableCoDetection() {
        helper.enableCoDetection();
    }

    public void disableCoDetection() {
        helper.disableCoDetection();
    }

    public PublishSubject<Boolean> getCoDetectionSubject() {
        return helper.getCoDetectionSubject();
    }

    /***********************************************************
     *           COMMON METHODS FOR ALL SENSITIVITIES
     *********************************************************/

    private int getDetectionSensitivitySeekBarValue(int detectionSensitivity) {
        // A device value that matches no step, such as 40, falls through to position 0, the same
        // as STEP_1.
        int seekBarValue = 0;
        if (detectionSensitivity == DETECTION_SENSITIVITY.STEP_1.getValue()) {
            seekBarValue = 0;
        } else if (detectionSensitivity == DETECTION_SENSITIVITY.STEP_2.getValue()) {
            seekBarValue = 1;
        } else if (detectionSensitivity == DETECTION_SENSITIVITY.STEP_3.getValue()) {
            seekBarValue = 2;
        } else if (detectionSensitivity == DETECTION_SENSITIVITY.STEP_4.getValue()) {
            seekBarValue = 3;
        } else if (detectionSensitivity == DETECTION_SENSITIVITY.STEP_5.getValue()) {
            seekBarValue = 4;
        }
        return seekBarValue;
    }

    private int getDetectionSensitivity(int seekBarValue) {
        int detectionSensitivity;
        switch (seekBarValue) {
            case 0:
            // Positions outside 0–4, such as 7 or -1, map to the lowest sensitivity; together with
            // the method above, 25 converts to 1 and back to 25.
            default:
                detectionSensitivity = DETECTION_SENSITIVITY.STEP_1.getValue();
                break;
            case 1:
                detectionSensitivity = DETECTION_SENSITIVITY.STEP_2.getValue();
                break;
            case 2:
                detectionSensitivity = DETECTION_SENSITIVITY.STEP_3.getValue();
                break;
            case 3:
                detectionSensitivity = DETECTION_SENSITIVITY.STEP_4.getValue();
                break;
            case 4:
                detectionSensitivity = DETECTION_SENSITIVITY.STEP_5.getValue();
                break;
        }
        return detectionSensitivity;
    }


    /***********************************************************
     *                      FIRMWARE UPDATE
     *********************************************************/
    public void startFirmwareUpdate() {
        // The camera is connected before the update is started, in that order.
        firmwareUpdateHelper.connectCamera();
        firmwareUpdateHelper.startUpdate();
    }

    public void stopFirmwareUpdateHandler() {
        firmwareUpdateHelper.stopFirmwareUpdateHandlers();
    }

    public void getLatestFirmwareVersionInfo() {
        firmwareUpdateHelper.getFirmwareVersionInfo();
    }

    public void setLatestFirmwareVersion(String latestFirmwareVersion) {
        // The firmware status methods below read this value, so it must be set before they are
        // used.
        this.latestFirmwareVersion = latestFirmwareVersion;
    }

    public boolean isNewFirmwareVersionAvailable() {
        // Both versions must be present; the comparison uses version semantics, so "1.2.10" counts
        // as higher than "1.2.9".
        return latestFirmwareVersion != null && currentFirmwareVersion != null && new Version(latestFirmwareVersion).isHigherThan(currentFirmwareVersion);
    }

    public String getLatestFirmwareVersionStatus(){
        // Does no null check, so call it only once both the latest and the current version are
        // set.
        if (new Version(latestFirmwareVersion).isHigherThan(currentFirmwareVersion)) {
            return context.getString(R.string.camera_settings_firmware_update_available);
        } else {
            return context.getString(R.string.camera_settings_firmware_up_to_date);
        }
    }

    public void resetTargetNightVisionState() {
        // Clears the pending choice so the switch falls back to the state the helper reports.
        targetNightVisionState = -1;
    }

    public void resetTargetImageQuality() {
        targetImageQuality = -1;
    }

    /***********************************************************
     *                DEVICE REMOVAL AND REBOOT
     *********************************************************/

    public void removeDevice() {
        helper.removeDevice();
    }

    public PublishSubject<Boolean> getRemoveDeviceSubject() {
        return helper.getRemoveDeviceSubject();
    }

    public Observable<Response<ResponseBody>> removeDeviceFromNeosBackend(String thingId, String homeId) {
        // Removes the thing from the backend, separately from helper.removeDevice, which acts on
        // the device itself.
        return apiClient.deleteThing(thingId, homeId);
    }

    public void rebootDevice() {
        helper.rebootDevice();
    }

    public PublishSubject<Boolean> getRebootDeviceSubject() {
        return helper.getRebootDeviceSubject();
    }

    public MotionZoneModel parseValueString(List<Attribute> attributeList) {
        Gson gson = new Gson();
        for (Attribute attribute : attributeList) {
            // The first attribute with the motion zone key is parsed as a JSON list, and only its
            // first zone is returned; an empty JSON array makes get(0) throw.
            if (attribute.getId().equals(Constants.MOTION_ZONE_ATTRIBUTE_KEY)) {
                return gson.<List<MotionZoneModel>>fromJson(attribute.getValue(), new TypeToken<List<MotionZoneModel>>() {
                }.getType()).get(0);
            }
        }
        // Without a matching attribute, a default model is returned rather than null.
        return new MotionZoneModel();
    }

    public void putUpdatingCameraMacToCache(String macAddress) {
        if (context != null && macAddress != null) {
            PrefsHelper prefsHelper = new PrefsHelper(context);
            // The same key is cleared by removeUpdatingCameraMacFromCache; nothing is stored when
            // the context or the MAC is null.
            prefsHelper.putCameraUpdatingMacToCache("cameraUpdatingKey", macAddress);
        }
    }

    public void removeUpdatingCameraMacFromCache() {
        if (context != null) {
            PrefsHelper prefsHelper = new PrefsHelper(context);
            prefsHelper.removeValueFromCache("cameraUpdatingKey");
        }
    }

}
