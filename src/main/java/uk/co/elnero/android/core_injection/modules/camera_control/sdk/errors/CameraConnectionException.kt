package uk.co.elnero.android.core_injection.modules.camera_control.sdk.errors

/**
 * Used for handling a bad connection to the camera
 * through the SDK
 */
class CameraConnectionException(message: String) : Throwable(message)
