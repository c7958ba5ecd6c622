/*
 * Suspends to fetch the camera's noise detection sensitivity level, then posts it to
 * noiseDetectionSensitivityLevel.
 */
package uk.co.elnero.android.feature_camera_settings.ui.settings

suspend fun CameraSettingsViewModel.loadNoiseDetectionSensitivityLevel() {
    noiseDetectionSensitivityLevel.postValue(cameraControl.getNoiseDetectionSensitivityLevel())
}
