/*
 * Declares the callbacks for camera cloud query results: the camera info list, a list error, or a
 * latest-firmware Bundle.
 */
package uk.co.elnero.android.core_injection.modules.camera_sdk.cloud_api.callback

import android.os.Bundle

import com.DravoMex.Obj.CameraInfo

interface CameraInfoCallback {

    fun onCameraInfoListObtained(cameraInfoList: ArrayList<CameraInfo>)

    fun onCameraInfoListError()

    fun onLatestFirmwareVersionReceived(bundle: Bundle)

}
