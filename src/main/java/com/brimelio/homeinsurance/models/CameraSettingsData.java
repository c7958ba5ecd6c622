/*
 * Captures a camera's settings in one holder that has getters but no setters, built from either a
 * stream view model or a settings info object. Each constructor copies the same ten values once,
 * so the fields change only at construction. The reset subject is stored as received, which lets
 * holders of this object emit to whatever subscribes to that same subject.
 */
package com.brimelio.homeinsurance.models;

import com.DravoMex.Obj.CameraInfo;
import com.brimelio.homeinsurance.viewmodels.camera.HualaiCameraStreamViewModel;

import rx.subjects.PublishSubject;

import uk.co.elnero.android.core_data.backend.models.thing.Thing;

public class CameraSettingsData {

    /**
     * Boxed Boolean: the view-model constructor copies what the view model reports, while the
     * settings-info constructor always sets false.
     */
    private Boolean wasCameraParametersReset;
    /**
     * Stored as the reference the source returned, not wrapped, so values emitted through
     * getCameraParametersResetSubject reach that same subject's subscribers.
     */
    private PublishSubject<Boolean> cameraParametersResetSubject;
    private Thing camera;
    private CameraInfo cameraInfo;
    private String cameraMac;
    private String cameraName;
    private String cameraLocation;
    private String cameraNetwork;
    private String cameraIp;
    private String cameraFirmwareVersion;

    /**
     * Copies the current values from the stream view model, including its reset flag; a null view
     * model throws on the first getter call.
     */
    public CameraSettingsData(HualaiCameraStreamViewModel cameraStreamViewModel) {
        this.wasCameraParametersReset = cameraStreamViewModel.wasCameraParametersReset();
        this.cameraParametersResetSubject = cameraStreamViewModel.getCameraParametersResetSubject();
        this.camera = cameraStreamViewModel.getCamera();
        this.cameraInfo = cameraStreamViewModel.getCameraInfo();
        this.cameraMac = cameraStreamViewModel.getCameraMac();
        this.cameraName = cameraStreamViewModel.getCameraName();
        this.cameraLocation = cameraStreamViewModel.getCameraLocation();
        this.cameraNetwork = cameraStreamViewModel.getCameraNetwork();
        this.cameraIp = cameraStreamViewModel.getCameraIp();
        this.cameraFirmwareVersion = cameraStreamViewModel.getCameraFirmwareVersion();
    }

    /**
     * Takes every value but the reset flag from the settings info; the flag is set to false rather
     * than read from the source.
     */
    public CameraSettingsData(CameraSettingsInfo cameraSettingsInfo) {
        this.wasCameraParametersReset = false;
        this.cameraParametersResetSubject = cameraSettingsInfo.getCameraParametersResetSubject();
        this.camera = cameraSettingsInfo.getCamera();
        this.cameraInfo = cameraSettingsInfo.getCameraInfo();
        this.cameraMac = cameraSettingsInfo.getCameraMac();
        this.cameraName = cameraSettingsInfo.getCameraName();
        this.cameraLocation = cameraSettingsInfo.getCameraLocation();
        this.cameraNetwork = cameraSettingsInfo.getCameraNetwork();
        this.cameraIp = cameraSettingsInfo.getCameraIp();
        this.cameraFirmwareVersion = cameraSettingsInfo.getCameraFirmwareVersion();
    }

    /**
     * Returns the boxed flag; unboxing it in a condition throws if the view-model constructor
     * stored null.
     */
    public Boolean getWasCameraParametersReset() {
        return wasCameraParametersReset;
    }

    public PublishSubject<Boolean> getCameraParametersResetSubject() {
        return cameraParametersResetSubject;
    }

    public Thing getCamera() {
        return camera;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public String getCameraMac() {
        return cameraMac;
    }

    public String getCameraName() {
        return cameraName;
    }

    public String getCameraLocation() {
        return cameraLocation;
    }

    public String getCameraNetwork() {
        return cameraNetwork;
    }

    public String getCameraIp() {
        return cameraIp;
    }

    public String getCameraFirmwareVersion() {
        return cameraFirmwareVersion;
    }

}
