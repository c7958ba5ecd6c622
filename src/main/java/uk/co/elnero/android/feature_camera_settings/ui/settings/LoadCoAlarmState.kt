/*
 * Fetches whether the camera's CO alarm detection is enabled and posts it to the switch.
 */
package uk.co.elnero.android.feature_camera_settings.ui.settings

suspend fun CameraSettingsViewModel.loadCoAlarmState() {
    isCOAlarmSwitchChecked.postValue(cameraControl.isCOAlarmDetectionEnabled())
}
