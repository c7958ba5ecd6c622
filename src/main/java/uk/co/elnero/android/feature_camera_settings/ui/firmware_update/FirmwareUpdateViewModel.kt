/*
 * Runs a camera firmware update in the view model's coroutine scope and reports the outcome as a
 * navigation state. cameraId and comp must be set before either method is called. The steps run in
 * a fixed order: initialise the manager for the device, fetch the firmware info, then update with
 * that info.
 */
package uk.co.elnero.android.feature_camera_settings.ui.firmware_update

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_camera_settings.di.CameraSettingsContentComponent

class FirmwareUpdateViewModel : BaseViewModel() {

    val navigateToFirmwareUpdateCompleteFragment = "navigateToFirmwareUpdateCompleteFragment"
    val navigateToFirmwareUpdateFailedFragment = "navigateToFirmwareUpdateFailedFragment"

    var cameraId: String? = null

    internal lateinit var comp: CameraSettingsContentComponent

    fun initConnectionAndUpdateFirmware() {
        viewModelScope.launch(exceptionHandler) {
            val cfum = comp.cameraFirmwareUpdateManager()
            // With no camera id the coroutine returns early and posts no navigation state, so the
            // screen does not move on.
            val deviceName = cameraId ?: return@launch
            cfum.initFirmwareUpdateManager(deviceName)
            val firmwareInfo = cfum.getFirmwareInfo()
            val completed = cfum.updateFirmware(firmwareInfo)
            if (completed) uiState.postValue(UIState.NavigateTo(navigateToFirmwareUpdateCompleteFragment))
            else uiState.postValue(UIState.NavigateTo(navigateToFirmwareUpdateFailedFragment))
        }
    }

    fun setFirmwareUpdateManagerForOverlays() {
        cameraId?.let { comp.firmwareUpdateManager().onFirmwareUpdate(it) }
    }

}
