/*
 * Turns camera SDK handler messages into CameraInfoCallback calls. Message 21013 reports the
 * camera list, or its failure, according to arg1. Message 21025 carries a latest-firmware Bundle.
 * Any other message id is ignored.
 */
package uk.co.elnero.android.core_injection.modules.camera_sdk.cloud_api.handler

import android.os.Bundle
import android.os.Message

import com.DravoMex.CloudAPI.ControlHandler
import com.DravoMex.Obj.CameraInfo

import java.lang.ref.WeakReference

import uk.co.elnero.android.core_injection.modules.camera_sdk.cloud_api.callback.CameraInfoCallback

class CameraInfoListHandler(cameraInfoCallback: CameraInfoCallback) : ControlHandler() {

    /**
     * The callback is held weakly, so the handler does not keep it alive; once the callback is
     * collected, incoming messages are dropped without effect.
     */
    private var callbackWeakReference: WeakReference<CameraInfoCallback>? = WeakReference(cameraInfoCallback)

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            // Camera list response
            21013 -> {
                if (msg.arg1 == 1) { // Success
                    // Only an arg1 of 1 counts as success. In that case obj must be an ArrayList
                    // of CameraInfo or the cast throws.
                    callbackWeakReference?.get()?.onCameraInfoListObtained(msg.obj as ArrayList<CameraInfo>)
                } else {
                    callbackWeakReference?.get()?.onCameraInfoListError()
                }
            }

            // Latest firmware version response
            21025 -> {
                // obj must be a Bundle here or the cast throws.
                callbackWeakReference?.get()?.onLatestFirmwareVersionReceived(msg.obj as Bundle)
            }
        }
    }
}
