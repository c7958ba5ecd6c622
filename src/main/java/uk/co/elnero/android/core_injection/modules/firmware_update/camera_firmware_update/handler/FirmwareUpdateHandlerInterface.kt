/*
 * Callbacks that FirmwareUpdateHandler calls, one for each message code it handles, about camera
 * connection and update status.
 */
package uk.co.elnero.android.core_injection.modules.firmware_update.camera_firmware_update.handler

import com.DravoMex.Obj.CameraInfo

interface FirmwareUpdateHandlerInterface {
    fun onCameraConnected()
    fun onCameraConnectedFailure()
    fun onCheckDeviceInfoRequested()
    fun onUpdateStatusReceived(cameraInfo: CameraInfo)
    fun onUpdateFailed()
}
