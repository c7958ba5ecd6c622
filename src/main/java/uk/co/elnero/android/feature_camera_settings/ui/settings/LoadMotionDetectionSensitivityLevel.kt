/*
 * Suspends to fetch the camera's motion detection sensitivity level, then posts it to
 * motionDetectionSensitivityLevel.
 */
package uk.co.elnero.android.feature_camera_settings.ui.settings

suspend fun CameraSettingsViewModel.loadMotionDetectionSensitivityLevel() {
    motionDetectionSensitivityLevel.postValue(cameraControl.getMotionDetectionSensitivityLevel())
}
