package uk.co.elnero.android.feature_camera_settings.ui.settings

/**
 * Plain field assignment, so nothing observing the view model is told of the change.
 */
suspend fun CameraSettingsViewModel.loadImageQualityState() {
    imageQualityState = cameraControl.getImageQualityState()
}
