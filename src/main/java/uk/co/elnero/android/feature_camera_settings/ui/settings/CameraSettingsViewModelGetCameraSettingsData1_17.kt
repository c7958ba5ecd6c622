/*
 * Suspending step that calls setHualaiBetaSectionVisibility on outer's viewModel and returns no
 * value.
 */
package uk.co.elnero.android.feature_camera_settings.ui.settings

internal class CameraSettingsViewModelGetCameraSettingsData1_17(
    @JvmField
    val outer: CameraSettingsViewModelGetCameraSettingsData1,
) {
    suspend operator fun invoke() {
        outer.viewModel.setHualaiBetaSectionVisibility()
    }
}
