/*
 * Declares the no-argument callbacks that SdkMessageHandler invokes for the SDK result codes it
 * recognises; since no payload is passed, an implementer learns only which operation reported
 * back, not any values it returned.
 */
package uk.co.elnero.android.core_injection.modules.camera_control.sdk.callback

/**
 * Interface used for receiving data from SDK in callback form.
 */
interface SdkSettingsCallback {
    fun onStatusLightToggleResult()
    fun onVideoParamChangeResult()
    fun onNightVisionStateChangeResult()
    fun onTimestampWatermarkToggleResult()
    fun onCameraConnected()
    fun onMotionDetectionToggleResult()
    fun onLoudNoiseDetectionToggleResult()
    fun onSmokeDetectionToggleResult()
    fun onCoDetectionToggleResult()
    fun onMotionDetectionSensitivityChangeResult()
    fun onLoudNoiseDetectionSensitivityChangeResult()
    fun onMotionTaggingToggleResult()
    fun onDeviceReboot()
    fun onCameraConnectedFailure()
    fun onDeviceRemoved()
}
