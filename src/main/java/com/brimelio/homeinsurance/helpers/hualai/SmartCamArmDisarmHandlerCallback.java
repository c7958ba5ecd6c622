/*
 * The steps of the camera arm/disarm sequence that SmartCamArmDisarmHandler reports back to its
 * caller.
 */
package com.brimelio.homeinsurance.helpers.hualai;

import com.DravoMex.Obj.CameraInfo;

import java.util.ArrayList;

public interface SmartCamArmDisarmHandlerCallback {
    void onArmDisarmDeviceListObtained(ArrayList<CameraInfo> arrayList);

    void onCameraConnectionSuccess();

    void onMotionDetectionToggleResult();

    void onLoudNoiseDetectionToggleResult();
}
