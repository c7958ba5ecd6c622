package uk.co.elnero.android.feature_camera_settings.ui.settings

/**
 * Shows the camera's night vision state on the buttons.
 */
suspend fun CameraSettingsViewModel.loadNightVisionState() {
    setNightVisionState(cameraControl.getNightVisionState())
}
