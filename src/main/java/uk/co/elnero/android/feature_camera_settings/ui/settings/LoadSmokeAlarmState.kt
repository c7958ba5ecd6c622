/*
 * Fetches whether the camera's smoke alarm detection is enabled and posts it to the switch.
 */
package uk.co.elnero.android.feature_camera_settings.ui.settings

suspend fun CameraSettingsViewModel.loadSmokeAlarmState() {
    isSmokeAlarmSwitchChecked.postValue(cameraControl.isSmokeAlarmDetectionEnabled())
}
