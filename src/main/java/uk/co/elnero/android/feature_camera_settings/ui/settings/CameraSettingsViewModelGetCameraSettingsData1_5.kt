/*
 * Suspending step that asks the view model's cameraControl whether the status light is on and
 * posts the answer to isStatusLightSwitchChecked.
 */
package uk.co.elnero.android.feature_camera_settings.ui.settings

internal class CameraSettingsViewModelGetCameraSettingsData1_5(
    @JvmField
    val outer: CameraSettingsViewModelGetCameraSettingsData1,
) {
    suspend operator fun invoke() {
        val data = outer.viewModel.isStatusLightSwitchChecked
        val cameraControl = outer.viewModel.cameraControl
        val enabled = cameraControl.isStatusLightEnabled()
        // The reported flag is posted unchanged.
        data.postValue(enabled)
    }
}
