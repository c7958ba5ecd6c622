/*
 * Turns DravoMex SDK result messages into calls on an SdkSettingsCallback: the SDK delivers a
 * Message to handleMessage, and its what code selects one callback method. The callback is held
 * only through a WeakReference, so this handler does not keep its receiver alive, and once that
 * receiver is collected, matching messages are dropped without effect. Codes not listed are
 * ignored.
 */
package uk.co.elnero.android.core_injection.modules.camera_control.sdk.handler

import android.os.Message

import com.DravoMex.CloudAPI.ControlHandler

import java.lang.ref.WeakReference

import uk.co.elnero.android.core_injection.modules.camera_control.sdk.callback.SdkSettingsCallback

class SdkMessageHandler(callback: SdkSettingsCallback?) : ControlHandler() {

    /**
     * Set only in init and only for a non-null callback; get() returns null once the receiver has
     * been garbage-collected, and the safe calls below absorb that.
     */
    lateinit var sdkSettingsCallbackWeakReference: WeakReference<SdkSettingsCallback>

    init {
        if (callback != null) {
            sdkSettingsCallbackWeakReference = WeakReference(callback)
        }
    }

    // Message codes are the result ids sent by the DravoMex SDK
    override fun handleMessage(msg: Message) {
        // A code that matches no branch does nothing, since this when is used as a statement with
        // no else branch.
        when (msg.what) {
            // Three distinct result codes all map to the same motion tagging callback.
            10058,
            10062,
            10063 -> {
                sdkSettingsCallbackWeakReference.get()?.onMotionTaggingToggleResult()
            }
            10003 -> {
                sdkSettingsCallbackWeakReference.get()?.onStatusLightToggleResult()
            }
            10007 -> {
                sdkSettingsCallbackWeakReference.get()?.onVideoParamChangeResult()
            }
            10005 -> {
                sdkSettingsCallbackWeakReference.get()?.onNightVisionStateChangeResult()
            }
            10011 -> {
                sdkSettingsCallbackWeakReference.get()?.onTimestampWatermarkToggleResult()
            }
            10030 -> {
                sdkSettingsCallbackWeakReference.get()?.onCameraConnected()
            }
            10037 -> {
                sdkSettingsCallbackWeakReference.get()
                    ?.onMotionDetectionToggleResult()
            }
            10044 -> {
                sdkSettingsCallbackWeakReference.get()
                    ?.onLoudNoiseDetectionToggleResult()
            }
            10046 -> {
                sdkSettingsCallbackWeakReference.get()?.onSmokeDetectionToggleResult()
            }
            10048 -> {
                sdkSettingsCallbackWeakReference.get()?.onCoDetectionToggleResult()
            }
            10054 -> {
                sdkSettingsCallbackWeakReference.get()
                    ?.onMotionDetectionSensitivityChangeResult()
            }
            10056 -> {
                sdkSettingsCallbackWeakReference.get()
                    ?.onLoudNoiseDetectionSensitivityChangeResult()
            }
            // Codes 21012 and 25007 fall outside the 100xx range used by the settings results
            // above.
            21012 -> {
                sdkSettingsCallbackWeakReference.get()?.onDeviceRemoved()
            }
            25007 -> {
                sdkSettingsCallbackWeakReference.get()?.onCameraConnectedFailure()
            }
            10075 -> {
                sdkSettingsCallbackWeakReference.get()?.onDeviceReboot()
            }
        }
    }
}
