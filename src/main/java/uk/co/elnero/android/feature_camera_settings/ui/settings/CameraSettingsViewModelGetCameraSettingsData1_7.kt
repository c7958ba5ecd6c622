/*
 * Suspending step that asks the view model's cameraControl whether motion tagging is on and posts
 * the answer to isMotionTaggingSwitchChecked.
 */
package uk.co.elnero.android.feature_camera_settings.ui.settings

internal class CameraSettingsViewModelGetCameraSettingsData1_7(
    @JvmField
    val outer: CameraSettingsViewModelGetCameraSettingsData1,
) {
    suspend operator fun invoke() {
        val data = outer.viewModel.isMotionTaggingSwitchChecked
        val cameraControl = outer.viewModel.cameraControl
        val enabled = cameraControl.isMotionTaggingEnabled()
        // The reported flag is posted unchanged.
        data.postValue(enabled)
    }
}
