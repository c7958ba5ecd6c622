package uk.co.elnero.android.feature_camera_settings.ui.settings

/**
 * Plain assignment, not postValue: the state is stored without notifying observers.
 */
suspend fun CameraSettingsViewModel.loadNightVisionState() {
    nightVisionState = cameraControl.getNightVisionState()
}
