/*
 * Loads the camera settings screen's data as a suspend extension on a CoroutineScope: it posts
 * InProgress, initialises the view model, starts sixteen part loaders at once in the caller's
 * scope, and posts NotInProgress once they finish. All state lives in the view model; this block
 * only orders the calls to it.
 */
package uk.co.elnero.android.feature_camera_settings.ui.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_injection.modules.camera_control.sdk.errors.CameraConnectionException

/**
 * Load all data asynchronously and when all is done and successful, before returning,
 * set the state to not in progress
 * */
internal class GetCameraSettingsDataBlock(private val viewModel: CameraSettingsViewModel) {
    suspend operator fun CoroutineScope.invoke() {
        viewModel.uiState.postValue(UIState.InProgress)

        // A failed first init is retried once; a connection failure on the retry shows the dialog
        runCatching {
            viewModel.init()
        }.onFailure {
            // This retry runs only after the first init fails; any exception from it other than
            // CameraConnectionException propagates out of invoke, and the loads below never start.
            try {
                viewModel.init()
            } catch (cce: CameraConnectionException) {
                // After the dialog flag is posted, execution still goes on to the loads below.
                viewModel.showCameraConnectionProblemDialog.postValue(true)
            }
        }

        // Each async runs in the receiver scope, so the loads overlap; awaitAll suspends until all
        // sixteen finish and rethrows the first failure.
        listOf(
            async { viewModel.loadCameraSettingsPart1() },
            async { viewModel.loadCameraSettingsPart2() },
            async { viewModel.loadCameraSettingsPart3() },
            async { viewModel.loadCameraSettingsPart4() },
            async { viewModel.loadCameraSettingsPart5() },
            async { viewModel.loadCameraSettingsPart6() },
            async { viewModel.loadCameraSettingsPart7() },
            async { viewModel.loadCameraSettingsPart8() },
            async { viewModel.loadCameraSettingsPart9() },
            async { viewModel.loadCameraSettingsPart10() },
            async { viewModel.loadCameraSettingsPart11() },
            async { viewModel.loadCameraSettingsPart12() },
            async { viewModel.loadCameraSettingsPart13() },
            async { viewModel.loadCameraSettingsPart14() },
            async { viewModel.loadCameraSettingsPart15() },
            async { viewModel.loadCameraSettingsPart16() }
        ).awaitAll()

        viewModel.uiState.postValue(UIState.NotInProgress)
    }
}
