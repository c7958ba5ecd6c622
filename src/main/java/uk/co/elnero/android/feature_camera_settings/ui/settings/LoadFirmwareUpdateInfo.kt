/*
 * Loads firmware update info by calling setFirmwareUpdateInfo; unlike its siblings, this never
 * suspends.
 */
package uk.co.elnero.android.feature_camera_settings.ui.settings

fun CameraSettingsViewModel.loadFirmwareUpdateInfo() {
    setFirmwareUpdateInfo()
}
