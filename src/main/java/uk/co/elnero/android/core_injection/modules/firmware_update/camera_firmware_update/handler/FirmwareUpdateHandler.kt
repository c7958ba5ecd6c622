/*
 * Turns messages delivered to this ControlHandler into calls on a FirmwareUpdateHandlerInterface.
 * The base class handles each message first, then its what code picks one callback, and any other
 * code is ignored.
 */
package uk.co.elnero.android.core_injection.modules.firmware_update.camera_firmware_update.handler

import android.os.Message
import com.DravoMex.CloudAPI.ControlHandler
import com.DravoMex.Obj.CameraInfo
import java.lang.ref.WeakReference

class FirmwareUpdateHandler(private var firmwareUpdateHandlerInterface: FirmwareUpdateHandlerInterface) : ControlHandler() {

    /**
     * Every callback goes through this reference, so once the referent is gone each message is
     * dropped without effect.
     */
    private var callbackWeakReference: WeakReference<FirmwareUpdateHandlerInterface>? = WeakReference(firmwareUpdateHandlerInterface)

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
        when (message.what) {
            9000 -> {
                callbackWeakReference?.get()?.onCheckDeviceInfoRequested()
            }
            21051 -> {
                // Only arg1 equal to 1 counts as success, and then obj must be a CameraInfo or the
                // cast throws; any other arg1 reports a failure.
                if (message.arg1 == 1) {
                    callbackWeakReference?.get()?.onUpdateStatusReceived(message.obj as CameraInfo)
                } else {
                    callbackWeakReference?.get()?.onUpdateFailed()
                }
            }
            10030 -> {
                callbackWeakReference?.get()?.onCameraConnected()
            }
            25007 -> {
                callbackWeakReference?.get()?.onCameraConnectedFailure()
            }
        }
    }
}
