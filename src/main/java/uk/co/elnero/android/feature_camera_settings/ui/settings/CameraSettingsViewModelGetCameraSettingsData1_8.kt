/*
 * Suspending step that asks the view model's cameraControl whether motion detection is on and
 * posts the answer to isMotionDetectionSwitchChecked.
 */
package uk.co.elnero.android.feature_camera_settings.ui.settings

internal class CameraSettingsViewModelGetCameraSettingsData1_8(
    @JvmField
    val outer: CameraSettingsViewModelGetCameraSettingsData1,
) {
    suspend operator fun invoke() {
        val data = outer.viewModel.isMotionDetectionSwitchChecked
        val cameraControl = outer.viewModel.cameraControl
        val enabled = cameraControl.isMotionDetectionEnabled()
        // The reported flag is posted unchanged.
        data.postValue(enabled)
    }
}
