/*
 * Fetches the camera bridges of the current home, publishes them to the screen, and turns the
 * user's pick into navigation to the next add-device step. getCameraBridges reads currentHome,
 * calls the component's content interface in viewModelScope and hands the response to
 * processCameraBridgesResponse, which sets uiState and cameraBridgesResults. An error body sends
 * the user to the bridge instructions screen. On selection, fields of the stored
 * DeviceBindingModel and the chosen bridge are packed into a Bundle for the battery instructions
 * screen. comp and currentHome must be set before fetching, and setDeviceBindingModel must be
 * called before a selection can navigate.
 */
package uk.co.elnero.android.feature_add_device.ui.camera_bridge

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import retrofit2.Response
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.home.Home
import uk.co.elnero.android.core_data.backend.models.thing.CameraBridge
import uk.co.elnero.android.feature_add_device.di.AddDeviceContentComponent
import uk.co.elnero.android.feature_add_device.model.DeviceBindingModel

class SelectSmartcamBridgeViewModel : BaseViewModel() {
    /**
     * Must be assigned before getCameraBridges runs, or the lateinit access throws inside the
     * coroutine.
     */
    internal lateinit var comp: AddDeviceContentComponent

    private var deviceBindingModel: DeviceBindingModel? = null

    /**
     * Starts as an empty list, so observers never see null before the first fetch.
     */
    val cameraBridgesResults = MutableLiveData<ArrayList<CameraBridge>>(arrayListOf())

    /**
     * Destination names passed in UIState.NavigateTo; the error path uses the first and a
     * selection uses the second.
     */
    val smartcamBridgeInstructionsFragment = "smartcamBridgeInstructionsFragment"
    val deviceBatteryInstructionsFragment = "deviceBatteryInstructionsFragment"

    val currentHome = MutableLiveData<Home>()

    fun setDeviceBindingModel(deviceBindingModel: DeviceBindingModel?) {
        this.deviceBindingModel = deviceBindingModel
    }

    fun reloadCameraBridges() {
        // Empties the held list in place without notifying observers; the fetched list is posted
        // later as a new value.
        cameraBridgesResults.value?.clear()
        uiState.value = UIState.Refreshing
        getCameraBridges()
    }

    fun getCameraBridges() {
        viewModelScope.launch(exceptionHandler) {

            // With no home or no home id nothing is fetched, so after a reload uiState stays
            // Refreshing.
            currentHome.value?.id?.let { homeId ->

                val naci = comp.contentInterface()
                processCameraBridgesResponse(naci.cameraBridges(homeId))
            }
        }
    }

    private fun processCameraBridgesResponse(response: Response<ArrayList<CameraBridge>>?) {

        uiState.postValue(UIState.NotInProgress)

        // An error response leads the user to the bridge setup instructions
        if (response?.errorBody() != null) {
            uiState.postValue(UIState.NavigateTo(smartcamBridgeInstructionsFragment, null))
        }

        // A list body picks the state by size, for example 0 bridges gives NoResults and 3 gives
        // OnResults; the list is posted either way.
        response?.body()?.let { results ->
            uiState.postValue(if (results.isEmpty()) UIState.NoResults else UIState.OnResults)
            cameraBridgesResults.postValue(results)
        }
    }

    fun onCameraBridgeSelected(cameraBridge: CameraBridge?) {
        // If either the binding model or the bridge is null, no navigation is posted.
        deviceBindingModel?.let { dbm ->
            cameraBridge?.let {
                // These keys are the contract with the battery instructions destination, which
                // reads the device and bridge details from them.
                val bundle = Bundle().apply {
                    putString("thing_name", dbm.thing_name)
                    putString("thing_category", dbm.thing_category)
                    putString("thing_type", dbm.thing_type)
                    putBoolean("thing_battery_required", dbm.thing_battery_required)
                    putString("camera_bridge_mac_address", it.mac_address)
                    putString("camera_bridge_thing_id", it.thing_id)
                    putString("camera_bridge_location", it.location)
                }
                uiState.postValue(UIState.NavigateTo(deviceBatteryInstructionsFragment, bundle))
            }
        }
    }
}
