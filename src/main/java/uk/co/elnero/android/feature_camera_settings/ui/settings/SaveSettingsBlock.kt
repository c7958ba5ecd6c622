/*
 * Saves the camera settings screen as a suspend extension on a CoroutineScope: the camera name and
 * the motion and noise detection settings are saved concurrently, and the navigation state is
 * posted only after all three finish. saveSettingsWork is the entry point that builds the block
 * and calls it on the caller's scope.
 */
package uk.co.elnero.android.feature_camera_settings.ui.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import uk.co.elnero.android.core_android.model.UIState

/**
 * Saves the camera name and the motion and noise detection sensitivity settings
 * asynchronously, then navigates away from the camera settings screen.
 * */
internal class SaveSettingsBlock(private val viewModel: CameraSettingsViewModel) {
    suspend operator fun CoroutineScope.invoke() {
        listOf(
            async {
                viewModel.setCameraName()
            },
            async {
                // A detection setting is sent only when both the level and the switch state are
                // non-null; a level with a null switch makes this deferred yield null, and nothing
                // is sent.
                val question =
                    viewModel.motionDetectionSensitivityLevel.value ?: return@async null
                viewModel.isMotionDetectionSwitchChecked.value?.let { state ->
                    viewModel.cameraControl.setMotionDetectionSensitivityLevel(question, state)
                } ?: null
            },
            async {
                val question =
                    viewModel.noiseDetectionSensitivityLevel.value ?: return@async null
                viewModel.isNoiseDetectionSwitchChecked.value?.let { state ->
                    viewModel.cameraControl.setNoiseDetectionSensitivityLevel(question, state)
                } ?: null
            },
        ).awaitAll()

        // Posted after awaitAll, so closing the screen waits for every save to finish.
        viewModel.uiState.postValue(
            UIState.NavigateTo(
                viewModel.closeCameraSettingsActivity
            )
        )
    }
}

/**
 * run makes the block the dispatch receiver, while this@saveSettingsWork passes the caller's scope
 * as the extension receiver of invoke.
 */
internal suspend fun CoroutineScope.saveSettingsWork(viewModel: CameraSettingsViewModel) =
    SaveSettingsBlock(viewModel).run { this@saveSettingsWork.invoke() }
