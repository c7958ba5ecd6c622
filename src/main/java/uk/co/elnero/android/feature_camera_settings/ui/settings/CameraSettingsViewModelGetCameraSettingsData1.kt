/*
 * Lets a CameraSettingsViewModel's settings load run as a suspend call inside a given coroutine
 * scope, and gives the view model sixteen numbered extension functions that each run one piece of
 * that load. Parts 1 to 7, 15 and 16 build a fresh wrapper through the private load property and
 * hand it to a step class that is invoked with no arguments. Parts 8 to 13 call view model
 * functions directly. Part 14 is the only one that does not suspend, so the function it calls
 * cannot suspend either.
 */
package uk.co.elnero.android.feature_camera_settings.ui.settings

import kotlinx.coroutines.CoroutineScope

/**
 * The body of getCameraSettingsData's coroutine: GetCameraSettingsDataBlock's load, whose sixteen
 * parts are the steps below, in order.
 */
internal class CameraSettingsViewModelGetCameraSettingsData1(
    @JvmField
    val viewModel: CameraSettingsViewModel,
) {
    /**
     * Inside run the block is the receiver, so scope.invoke() resolves to an invoke that the block
     * defines on CoroutineScope, and the block's load runs against the caller's scope.
     */
    suspend operator fun invoke(scope: CoroutineScope) = GetCameraSettingsDataBlock(viewModel).run { scope.invoke() }
}

/**
 * This is a shorthand for callers that already have a scope as receiver. It builds the wrapper and
 * passes that receiver on as the scope.
 */
internal suspend fun CoroutineScope.fetchCameraSettingsData(viewModel: CameraSettingsViewModel) =
    CameraSettingsViewModelGetCameraSettingsData1(viewModel)(this)

/**
 * This is a getter, so each read builds a new wrapper around the same view model, and no state
 * passes between parts through it.
 */
private val CameraSettingsViewModel.load get() = CameraSettingsViewModelGetCameraSettingsData1(this)

internal suspend fun CameraSettingsViewModel.loadCameraSettingsPart1() = CameraSettingsViewModelGetCameraSettingsData1_3(load)()
internal suspend fun CameraSettingsViewModel.loadCameraSettingsPart2() = CameraSettingsViewModelGetCameraSettingsData1_4(load)()
internal suspend fun CameraSettingsViewModel.loadCameraSettingsPart3() = CameraSettingsViewModelGetCameraSettingsData1_5(load)()
internal suspend fun CameraSettingsViewModel.loadCameraSettingsPart4() = CameraSettingsViewModelGetCameraSettingsData1_6(load)()
internal suspend fun CameraSettingsViewModel.loadCameraSettingsPart5() = CameraSettingsViewModelGetCameraSettingsData1_7(load)()
internal suspend fun CameraSettingsViewModel.loadCameraSettingsPart6() = CameraSettingsViewModelGetCameraSettingsData1_8(load)()
internal suspend fun CameraSettingsViewModel.loadCameraSettingsPart7() = CameraSettingsViewModelGetCameraSettingsData1_9(load)()
internal suspend fun CameraSettingsViewModel.loadCameraSettingsPart8() = loadNightVisionState()
internal suspend fun CameraSettingsViewModel.loadCameraSettingsPart9() = loadImageQualityState()
internal suspend fun CameraSettingsViewModel.loadCameraSettingsPart10() = loadMotionDetectionSensitivityLevel()
internal suspend fun CameraSettingsViewModel.loadCameraSettingsPart11() = loadNoiseDetectionSensitivityLevel()
internal suspend fun CameraSettingsViewModel.loadCameraSettingsPart12() = loadSmokeAlarmState()
internal suspend fun CameraSettingsViewModel.loadCameraSettingsPart13() = loadCoAlarmState()
internal fun CameraSettingsViewModel.loadCameraSettingsPart14() = loadFirmwareUpdateInfo()
internal suspend fun CameraSettingsViewModel.loadCameraSettingsPart15() = CameraSettingsViewModelGetCameraSettingsData1_17(load)()
internal suspend fun CameraSettingsViewModel.loadCameraSettingsPart16() = CameraSettingsViewModelGetCameraSettingsData1_18(load)()
