/*
 * Backs a device settings screen: it loads the device's state from the backend and turns its
 * online, battery and signal attributes into display resources, saves an edited name, room and
 * notification flag, and deletes the device. Progress, errors and navigation targets ("goBack",
 * "close", "location", "help") all go out through the shared uiState. Loading and deleting read
 * the device from thing, which must be set first, and saving also needs currentHome with a
 * non-null id. Saving looks the room up by name among the home's rooms and creates a new room when
 * none matches.
 */
package uk.co.elnero.android.feature_sense_device.ui.settings.motion

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_android.model.UIState.Error
import uk.co.elnero.android.core_android.model.UIState.InProgress
import uk.co.elnero.android.core_android.model.UIState.NavigateTo
import uk.co.elnero.android.core_android.model.UIState.NotInProgress
import uk.co.elnero.android.core_android.model.UIState.OnResults
import uk.co.elnero.android.core_data.backend.models.RoomModel
import uk.co.elnero.android.core_data.backend.models.home.Home
import uk.co.elnero.android.core_data.backend.models.senseSettings.SettingsThingState
import uk.co.elnero.android.core_data.backend.models.thing.Thing
import uk.co.elnero.android.feature_sense_device.ui.settings.SenseBaseSettingsViewModel

/**
 * Uses thing, uiState, comp, exceptionHandler and the onlineStatus, batteryStatus and wifiStatus
 * LiveData, none of which are declared here.
 */
class SenseMotionSettingsViewModel : SenseBaseSettingsViewModel() {

    // View Data
    val camera = MutableLiveData<Thing>()
    /**
     * Null means not loaded yet: saving sends false in that case, and wasChangeInSettings does not
     * count it as a change.
     */
    val pushNotifications = MutableLiveData<Boolean>()
    val deviceName = MutableLiveData<String>()
    /**
     * Holds a room name, not an id; saveNameAndLocation turns it into a room id by comparing
     * names.
     */
    val deviceLocation = MutableLiveData<String>()
    val deviceConnectedTo = MutableLiveData<String>()
    val deviceId = MutableLiveData<String>()

    /**
     * Only ever set to true here, as a signal for the view to ask for confirmation before
     * deleteDevice is called.
     */
    val deleteDeviceDialog = MutableLiveData<Boolean>()
    val currentHome = MutableLiveData<Home>()
    /**
     * Replaced on each save whose room request returns a body; otherwise the previous list is
     * reused for matching.
     */
    private val allRoomData = MutableLiveData<List<RoomModel>>(emptyList())


    fun deleteDeviceDialog() {
        comp.analyticsManager().sendEvent("piv_9_0_remove")
        deleteDeviceDialog.value = true
    }

    /**
     * Does nothing when thing is null; homeId and id come from the thing through the apply
     * receiver.
     */
    fun getThingState() {
        viewModelScope.launch(exceptionHandler) {
            thing.value?.apply {
                val response = comp.contentInterface().getThingState(homeId, id)
                processGetThingStateResponse(response)
            }
        }
    }

    /**
     * An error body posts Error and then NotInProgress; a null body skips all attribute handling.
     */
    private fun processGetThingStateResponse(response: Response<SettingsThingState>?) {
        if (response?.errorBody()!= null) {
            uiState.postValue(UIState.Error(response.code(), response.message()))
            uiState.postValue(NotInProgress)
        }

        response?.body()?.apply {
            uiState.postValue(OnResults)
            uiState.postValue(NotInProgress)

            // These locals share names with the LiveData fields, so those fields are reached
            // through this@SenseMotionSettingsViewModel.
            var onlineStatus: Boolean? = null
            var batteryStatus: String? = null
            var wifiStatus: String? = null
            // Unknown ids are ignored, and a repeated id keeps its last value; "online" becomes
            // true only for the text "true", ignoring case.
            this.attributes.forEach { it ->
                when (it.id) {
                    "online" -> {
                        onlineStatus = it.value.toBoolean()
                    }
                    "battery" -> batteryStatus = it.value
                    "signal" -> wifiStatus = it.value
                }
            }

            // Posted only when the response contained an "online" attribute.
            onlineStatus?.apply {
                this@SenseMotionSettingsViewModel.onlineStatus.postValue(this)
            }

            // Uses the status just read, else the stored one; if neither exists, battery and signal
            // are not posted at all.
            (onlineStatus ?: this@SenseMotionSettingsViewModel.onlineStatus.value)?.let { online ->
                batteryStatus?.apply {
                    // For example, battery "high" while offline is looked up as "offline", so an
                    // offline device never shows a stale level.
                    this@SenseMotionSettingsViewModel.batteryStatus.postValue(
                        getBatteryResourceForStatus(
                            if (!online) "offline"
                            else this
                        )
                    )
                }
                wifiStatus?.apply {
                    this@SenseMotionSettingsViewModel.wifiStatus.postValue(
                        getSignalResourceForStatus(
                            if (!online) "offline"
                            else this
                        )
                    )
                }
            }
        }
    }

    /**
     * Only the text is used; the other parameters fit a text-changed callback signature.
     */
    fun onDeviceNameChanged(
        charSequence: CharSequence, start: Int, before: Int,
        count: Int
    ) {
        deviceName.value = charSequence.toString()
    }

    /**
     * Posts InProgress before the checks, so a missing home or home id ends the call while the
     * state is still InProgress.
     */
    fun saveNameAndLocation() {
        viewModelScope.launch(exceptionHandler) {
            uiState.postValue(InProgress)
            val home = currentHome.value ?: return@launch
            val homeId = home.id ?: return@launch
            var roomId: String? = null
            comp.contentInterface().getRoomsAvailableForHome(homeId).body()?.let { allRoomData.value = it }
            // With duplicate room names, the last match supplies the id.
            allRoomData.value?.forEach {
                if (it.name == deviceLocation.value) {
                    roomId = it.id
                }
            }

            // For example, location "Kitchen" matching a room with id "r1" sends room_id "r1";
            // with no match a room called "Kitchen" is created first.
            if (roomId != null) {
                val response = comp.contentInterface().putThing(
                    homeId, thing.value?.id,
                    prepareThingData(
                        deviceName.value,
                        roomId,
                        pushNotifications.value ?: false
                    )
                )
                updateThingData(response)
            } else {
                val response = comp.contentInterface().postNewRoom(
                    homeId,
                    prepareNewRoomData(deviceLocation.value)
                )

                // Here NotInProgress is posted before Error, and the thing update does not run.
                if (response?.errorBody() != null) {
                    uiState.postValue(
                        NotInProgress)
                    uiState.postValue(
                        Error(
                            response.code(),
                            response.message()
                        )
                    )
                }
                response?.body()?.apply {
                    uiState.postValue(NotInProgress)

                    // This shadows the room response and sends the id of the room just created.
                    val response = comp.contentInterface().putThing(
                        homeId, thing.value?.id,
                        prepareThingData(
                            deviceName.value,
                            this.id,
                            pushNotifications.value ?: false
                        )
                    )

                    updateThingData(response)
                }
            }
        }
    }

    /**
     * On success the screen is told to navigate with "goBack"; on failure it gets NotInProgress
     * and then Error.
     */
    private fun updateThingData(response: Response<Thing>?) {
        if (response?.errorBody() != null) {
            uiState.postValue(
                NotInProgress
            )
            uiState.postValue(
                Error(
                    response.code(),
                    response.message()
                )
            )
        }

        response?.body()?.apply {
            uiState.postValue(
                NotInProgress
            )
            uiState.postValue(NavigateTo("goBack"))
        }
    }

    /**
     * Callers pass a room id as deviceLocation; a null name or room becomes an empty string.
     */
    private fun prepareThingData(
        deviceName: String?,
        deviceLocation: String?,
        pushNotifications: Boolean
    ): HashMap<String, Any?> {
        val data = HashMap<String, Any?>()
        data["name"] = deviceName ?: ""
        data["room_id"] = deviceLocation ?: ""
        data["notifications"] = pushNotifications
        return data
    }

    /**
     * The location text is used as both the room name and its room_type.
     */
    private fun prepareNewRoomData(deviceLocation: String?): HashMap<String, String> {
        val data = HashMap<String, String>()
        data["name"] = deviceLocation ?: ""
        data["room_type"] = deviceLocation ?: ""
        return data
    }

    fun onChangeLocationClick() {
        uiState.postValue(NavigateTo("location"))
    }

    fun onHelpClick() {
        uiState.postValue(NavigateTo("help"))
    }

    fun setNewLocation(location: String) {
        deviceLocation.value = location
    }

    /**
     * Returns true if the name differs, or the room name differs, or notifications are loaded and
     * differ. For example, with the same name and room and pushNotifications null, the result is
     * false.
     */
    fun wasChangeInSettings(): Boolean {
        return if (thing.value?.name == deviceName.value) {
            if (thing.value?.roomName == deviceLocation.value) {
                if (pushNotifications.value != null && thing.value?.notifications != pushNotifications.value) {
                    return true
                }
                false
            } else {
                true
            }
        } else {
            true
        }
    }

    /**
     * InProgress is posted before the thing check, so a null thing leaves the state in progress.
     */
    fun deleteDevice() {
        comp.analyticsManager().sendEvent("piv_9_0_remove_yes")
        uiState.postValue(InProgress)

        viewModelScope.launch(exceptionHandler) {
            thing.value?.apply {
                val response = comp.contentInterface().deleteThings(homeId, id)
                processDeleteThingResponse(response)
            }
        }
    }

    /**
     * Success posts NotInProgress, then NavigateTo("close").
     */
    private fun processDeleteThingResponse(response: Response<ResponseBody>?) {
        if (response?.errorBody() != null) {
            uiState.postValue(
                Error(
                    response.code(),
                    response.message()
                )
            )
            uiState.postValue(NotInProgress)
        }

        response?.body()?.apply {
            uiState.postValue(
                NotInProgress
            )
            uiState.postValue(NavigateTo("close"))
        }
    }
}
