/*
 * Suspending step that asks the view model's cameraControl whether the timestamp watermark is on
 * and posts the answer to isTimestampSwitchChecked.
 */
package uk.co.elnero.android.feature_camera_settings.ui.settings

internal class CameraSettingsViewModelGetCameraSettingsData1_4(
    @JvmField
    val outer: CameraSettingsViewModelGetCameraSettingsData1,
) {
    suspend operator fun invoke() {
        val data = outer.viewModel.isTimestampSwitchChecked
        val cameraControl = outer.viewModel.cameraControl
        val enabled = cameraControl.isTimestampWatermarkEnabled()
        // The reported flag is posted unchanged.
        data.postValue(enabled)
    }
}
