/*
 * Suspending step that asks the view model's cameraControl whether image rotation is on and posts
 * the answer to isRotateImageSwitchChecked.
 */
package uk.co.elnero.android.feature_camera_settings.ui.settings

internal class CameraSettingsViewModelGetCameraSettingsData1_6(
    @JvmField
    val outer: CameraSettingsViewModelGetCameraSettingsData1,
) {
    suspend operator fun invoke() {
        val data = outer.viewModel.isRotateImageSwitchChecked
        val cameraControl = outer.viewModel.cameraControl
        val enabled = cameraControl.isRotateImageEnabled()
        // The reported flag is posted unchanged.
        data.postValue(enabled)
    }
}
