/*
 * Receives the cloud device list, or its failure, from StartHandler.
 */
package com.brimelio.homeinsurance.helpers.hualai;

import com.DravoMex.Obj.CameraInfo;

import java.util.ArrayList;

public interface StartHandlerCallback {
    void onDeviceListObtained(ArrayList<CameraInfo> devices);

    void onDeviceListError();
}
