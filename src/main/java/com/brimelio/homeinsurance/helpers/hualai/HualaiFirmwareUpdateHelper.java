/*
 * Runs a camera firmware update through the SDK and reports the outcome to a
 * FirmwareUpdateListener. getFirmwareVersionInfo must come first, because its reply stores the
 * version, URL and file info that startUpdate passes to the camera. startUpdate then schedules a
 * 9000 message, and each such message requests device info. Each status reply ends in success, in
 * failure after 600000 counted ms, or in another check 15 seconds later.
 */
package com.brimelio.homeinsurance.helpers.hualai;

import android.os.Bundle;

import com.DravoMex.CameraAPI.connection.ConnectControl;
import com.DravoMex.CloudAPI.CloudApi;
import com.DravoMex.Obj.CameraInfo;
import com.brimelio.homeinsurance.NeosApplication;
import com.g00fy2.versioncompare.Version;

public class HualaiFirmwareUpdateHelper implements FirmwareUpdateHandlerCallback {

    private CameraInfo cameraInfo;

    private FirmwareUpdateHandler firmwareUpdateHandler;

    private String latestFirmwareVersion;

    //Url for initiating firmware update process
    private String latestFirmwareUrl;
    //File info string needed for calling startUpdate method
    private String latestFirmwareFileInfo;

    //Value used for measuring how much time is spent updating
    private int timePassedForFirmwareUpdate;

    private FirmwareUpdateListener listener;

    //MAC address
    private String cameraMac;

    public HualaiFirmwareUpdateHelper(CameraInfo cameraInfo, String cameraMac, FirmwareUpdateListener listener) {
        this.cameraInfo = cameraInfo;
        this.cameraMac = cameraMac;
        this.listener = listener;
        // The count rises by 15000 per status reply, not by clock time, so 40 replies reach the
        // 600000 failure limit.
        timePassedForFirmwareUpdate = 0;
        // Passing this routes the handler's firmware messages back to this helper's callbacks.
        this.firmwareUpdateHandler = new FirmwareUpdateHandler(this);
    }

    public void stopFirmwareUpdateHandlers() {
        if (firmwareUpdateHandler != null) {
            // Dropping queued 9000 messages and nulling the handler ends the polling loop, because
            // onUpdateStatusReceived reschedules only while the handler is non-null.
            firmwareUpdateHandler.removeCallbacksAndMessages(null);
            firmwareUpdateHandler = null;
        }
    }

    public void connectCamera() {
        if (NeosApplication.isEmulator())
            return;

        ConnectControl.instance(cameraMac).init(cameraInfo, "start page");
        ConnectControl.instance(cameraMac).startConnectCamera();
    }

    /**
     * Call api which obtains latest version info
     * CALLBACK:
     * onLatestFirmwareVersionReceived
     */
    public void getFirmwareVersionInfo() {
        if (NeosApplication.isEmulator())
            return;

        CloudApi.instance().getLatestFirmVer(firmwareUpdateHandler, ConnectControl.instance(cameraMac));
    }

    /**
     * This is called when we receive latest firmware version from API call
     */
    @Override
    public void onLatestFirmwareVersionReceived(Bundle b) {
        // Missing keys become empty strings. startUpdate relies on the URL and file info stored
        // here, so this reply must arrive first.
        latestFirmwareVersion = b.getString("latestversion", "");
        latestFirmwareUrl = b.getString("url", "");
        latestFirmwareFileInfo = b.getString("fileInfo", "");
        if (listener != null) {
            listener.onLatestFirmwareVersionReceived(latestFirmwareVersion);
        }
    }


    /**
     * Start firmware update process
     */
    public void startUpdate() {
        if (NeosApplication.isEmulator())
            return;

        ConnectControl.instance(cameraMac).func_update(latestFirmwareFileInfo, latestFirmwareUrl);
        // The first device info check runs 15 seconds after the update is launched.
        firmwareUpdateHandler.sendEmptyMessageDelayed(9000, 15000L);
    }

    @Override
    public void onUpdateStatusReceived(CameraInfo cameraInfo) {
        timePassedForFirmwareUpdate += 15000;
        // Success needs the camera to report exactly the latest version, for example 4.9.1 against
        // 4.9.1. Otherwise the elapsed count decides between failing and polling again.
        if (listener != null &&
                (new Version(latestFirmwareVersion)).isEqual(cameraInfo.getFirmwareVersion())) {
            if (listener != null) {
                stopFirmwareUpdateHandlers();
                listener.onFirmwareUpdateSuccess();
            }
        } else if (listener != null && timePassedForFirmwareUpdate >= 600000) {
            if (listener != null) {
                stopFirmwareUpdateHandlers();
                listener.onFirmwareUpdateFailed();
            }
        } else {
            if (firmwareUpdateHandler != null) {
                firmwareUpdateHandler.sendEmptyMessageDelayed(9000, 15000L);
            }
        }
    }

    @Override
    public void onCheckDeviceInfoRequested() {
        // The reply returns through the same handler. There a 21051 message with arg1 1 reaches
        // onUpdateStatusReceived, and any other arg1 reaches onUpdateFailed.
        CloudApi.instance().getDeviceInfo(firmwareUpdateHandler, cameraMac);
    }

    @Override
    public void onUpdateFailed() {
        if (listener != null) {
            listener.onFirmwareUpdateFailed();
        }
    }

}
