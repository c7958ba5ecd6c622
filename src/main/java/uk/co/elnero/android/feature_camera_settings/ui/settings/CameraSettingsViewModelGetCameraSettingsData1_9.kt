/*
 * Suspending step that asks the view model's cameraControl whether noise detection is on and posts
 * the answer to isNoiseDetectionSwitchChecked.
 */
package uk.co.elnero.android.feature_camera_settings.ui.settings

internal class CameraSettingsViewModelGetCameraSettingsData1_9(
    @JvmField
    val outer: CameraSettingsViewModelGetCameraSettingsData1,
) {
    suspend operator fun invoke() {
        val data = outer.viewModel.isNoiseDetectionSwitchChecked
        val cameraControl = outer.viewModel.cameraControl
        val enabled = cameraControl.isNoiseDetectionEnabled()
        // The reported flag is posted unchanged.
        data.postValue(enabled)
    }
}
