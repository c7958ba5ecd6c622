package com.brimelio.homeinsurance.helpers.hualai;

import android.os.Bundle;

import com.DravoMex.Obj.CameraInfo;

/**
 * Callback for listening for responses from latest firmware version API call
 * and firmware update progress
 */
public interface FirmwareUpdateHandlerCallback {

    /**
     * Callback which is called when we receive latest firmware version from API call
     */
    public void onLatestFirmwareVersionReceived(Bundle b);

    /**
     * Called when request for deviceInfo (CameraInfo) is received from thread for progress control
     */
    public void onUpdateStatusReceived(CameraInfo cameraInfo);

    /**
     * Called when timer for "requesting camera info" times out
     */
    public void onCheckDeviceInfoRequested();

    /**
     * Called when update failed - from thread for progress control
     */
    public void onUpdateFailed();

}
