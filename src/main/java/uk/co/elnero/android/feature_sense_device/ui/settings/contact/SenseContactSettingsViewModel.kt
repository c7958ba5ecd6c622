/*
 * Backs a settings screen for one device, keeping its editable name, location and notification
 * choice in LiveData and turning backend responses into uiState posts. Loading the thing state
 * reads the "online", "signal" and "battery" attributes into the inherited status LiveData. Saving
 * fetches the home's rooms and matches the chosen location by name, creating a room when none
 * matches, then puts the thing with the resolved room id. Results, deletion and navigation reach
 * the view as uiState values such as NavigateTo("goBack"), "close", "location" and "help".
 * currentHome must be set before saving, and thing before loading state or deleting; otherwise
 * those coroutines send no request.
 */
package uk.co.elnero.android.feature_sense_device.ui.settings.contact

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.RoomModel
import uk.co.elnero.android.core_data.backend.models.home.Home
import uk.co.elnero.android.core_data.backend.models.senseSettings.SettingsThingState
import uk.co.elnero.android.core_data.backend.models.thing.Thing
import uk.co.elnero.android.feature_sense_device.ui.settings.SenseBaseSettingsViewModel

class SenseContactSettingsViewModel : SenseBaseSettingsViewModel() {

    val camera = MutableLiveData<Thing>()
    val currentHome = MutableLiveData<Home>()
    private val allRoomData = MutableLiveData<List<RoomModel>>(listOf())
    val pushNotifications = MutableLiveData<Boolean>()
    val deviceName = MutableLiveData<String>()
    val deviceLocation = MutableLiveData<String>()
    val deviceConnectedTo = MutableLiveData<String>()
    val deviceId = MutableLiveData<String>()
    /**
     * Set true only to ask the view for the remove confirmation; deleteDevice does the actual
     * removal.
     */
    val deleteDeviceDialog = MutableLiveData<Boolean>()

    /**
     * Sends the remove analytics event before raising the dialog flag.
     */
    fun deleteDeviceDialog() {
        comp.analyticsManager().sendEvent("door_9_0_remove")
        deleteDeviceDialog.value = true
    }

    fun getThingState() {
        viewModelScope.launch(exceptionHandler) {
            thing.value?.let {
                processGetThingStateResponse(comp.contentInterface().getThingState(it.homeId, it.id))
            }
        }
    }

    /**
     * An error body posts Error then NotInProgress; a body posts OnResults then NotInProgress
     * before its attributes are read.
     */
    private fun processGetThingStateResponse(response: Response<SettingsThingState>?) {
        if (response?.errorBody() != null) {
            uiState.postValue(UIState.Error(response.code(), response.message()))
            uiState.postValue(UIState.NotInProgress)
        }

        response?.body()?.let {

            uiState.postValue(UIState.OnResults)
            uiState.postValue(UIState.NotInProgress)

            // Each variable holds the last matching attribute's value and unknown ids are ignored,
            // so an absent attribute leaves its variable null and its LiveData is not posted.
            var minStatus: String? = null
            var commStatus: String? = null
            var onOffStatus: Boolean? = null

            it.attributes.forEach { thingAttribute ->
                when (thingAttribute.id) {
                    "online" -> {
                        // toBoolean is true only for "true", ignoring case, so any other value
                        // counts as offline.
                        onOffStatus = thingAttribute.value.toBoolean()
                    }
                    "signal" -> {
                        commStatus = thingAttribute.value
                    }
                    "battery" -> {
                        minStatus = thingAttribute.value
                    }
                }
            }
            // With no online attribute in the response, the earlier onlineStatus value decides
            // below; if that is also null, battery and signal are left unchanged.
            onOffStatus?.let { onlineStatus.postValue(it) }
            // An offline device shows the offline icons instead of the reported levels
            (onOffStatus ?: onlineStatus.value)?.let { online ->
                minStatus?.let { status ->
                    batteryStatus.postValue(getBatteryResourceForStatus(if (online) status else "offline"))
                }
                // For example, a reported signal with online false is looked up as "offline"
                // rather than as its own value.
                commStatus?.let { status ->
                    wifiStatus.postValue(getSignalResourceForStatus(if (online) status else "offline"))
                }
            }
        }
    }

    /**
     * The signature fits a text-change callback; only the full text is stored, and the position
     * arguments play no part.
     */
    fun onDeviceNameChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        deviceName.value = charSequence.toString()
    }

    fun saveNameAndLocation() {
        viewModelScope.launch(exceptionHandler) {
            uiState.postValue(UIState.InProgress)
            var roomId: String? = null
            // InProgress has already been posted when a missing home ends the coroutine here.
            val homeId = currentHome.value?.id ?: return@launch
            // The fetched list replaces allRoomData; on a null body the earlier list, empty by
            // default, is matched instead.
            comp.contentInterface().getRoomsAvailableForHome(homeId).body()?.let { allRoomData.value = it }
            // Matching is by exact name, so with duplicate room names the last one wins.
            allRoomData.value?.forEach {
                if (it.name == deviceLocation.value)
                    roomId = it.id
            }
            if (roomId == null) {
                // The location text serves as both name and room_type, and becomes an empty string
                // when no location is set.
                val roomResult: Response<RoomModel>? = comp.contentInterface().postNewRoom(homeId, prepareNewRoomData(deviceLocation.value))
                if (roomResult?.errorBody() != null) {
                    uiState.postValue(UIState.Error(roomResult.code(), roomResult.message()))
                    uiState.postValue(UIState.NotInProgress)
                }
                roomResult?.body()?.let { roomData ->
                    updateThingData(comp.contentInterface().putThing(homeId, thing.value?.id, prepareThingData(deviceName.value, roomData.id, pushNotifications.value
                            ?: false)))
                }
            } else {
                updateThingData(comp.contentInterface().putThing(homeId, thing.value?.id, prepareThingData(deviceName.value, roomId, pushNotifications.value
                        ?: false)))
            }
        }
    }

    /**
     * An error posts NotInProgress then Error; success posts NotInProgress then
     * NavigateTo("goBack") so the view leaves the screen.
     */
    private fun updateThingData(response: Response<Thing>?) {
        if (response?.errorBody() != null) {
            uiState.postValue(UIState.NotInProgress)
            uiState.postValue(UIState.Error(response.code(), response.message()))
        }
        response?.body()?.let {
            uiState.postValue(UIState.NotInProgress)
            uiState.postValue(UIState.NavigateTo("goBack"))
        }
    }

    /**
     * A null name or room id is sent as an empty string.
     */
    private fun prepareThingData(name: String?, roomId: String?, notify: Boolean): HashMap<String, Any?> {
        val hashMap = HashMap<String, Any?>()
        hashMap["name"] = name ?: ""
        hashMap["room_id"] = roomId ?: ""
        hashMap["notifications"] = notify
        uiState.postValue(UIState.NotInProgress)
        return hashMap
    }

    private fun prepareNewRoomData(name: String?): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        hashMap["name"] = name ?: ""
        hashMap["room_type"] = name ?: ""
        return hashMap
    }

    fun onChangeLocationClick() {
        uiState.postValue(UIState.NavigateTo("location"))
    }

    fun onHelpClick() {
        uiState.postValue(UIState.NavigateTo("help"))
    }

    fun setNewLocation(location: String) {
        deviceLocation.value = location
    }

    /**
     * True when the name or room differs from the loaded thing, or when notifications were set and
     * differ; a null pushNotifications never counts as a change, so with the same name and room
     * the result is false.
     */
    fun wasChangeInSettings() = thing.value?.name != deviceName.value || thing.value?.roomName != deviceLocation.value || (pushNotifications.value != null && thing.value?.notifications != pushNotifications.value)

    fun deleteDevice() {
        comp.analyticsManager().sendEvent("door_9_0_remove_yes")
        uiState.postValue(UIState.InProgress)

        viewModelScope.launch(exceptionHandler) {
            thing.value?.let {
                processDeleteThingResponse(comp.contentInterface().deleteThings(it.homeId, it.id))
            }
        }
    }

    /**
     * Success ends with NavigateTo("close") after NotInProgress.
     */
    private fun processDeleteThingResponse(response: Response<ResponseBody>?) {
        if (response?.errorBody() != null) {
            uiState.postValue(UIState.Error(response.code(), response.message()))
            uiState.postValue(UIState.NotInProgress)
        }
        response?.body()?.let {
            uiState.postValue(UIState.NotInProgress)
            uiState.postValue(UIState.NavigateTo("close"))
        }
    }
}
