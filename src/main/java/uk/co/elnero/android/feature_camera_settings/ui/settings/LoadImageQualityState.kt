package uk.co.elnero.android.feature_camera_settings.ui.settings

/**
 * Shows the camera's image quality on the buttons.
 */
suspend fun CameraSettingsViewModel.loadImageQualityState() {
    setImageQualityState(cameraControl.getImageQualityState())
}
