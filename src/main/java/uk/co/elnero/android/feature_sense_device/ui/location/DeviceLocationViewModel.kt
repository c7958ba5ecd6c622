/*
 * Loads a home's rooms and the available room types, and tracks which location the user has picked
 * for a device. getRooms fills the LiveData fields from the API client supplied by comp, which
 * must be assigned first. The press handlers then keep three pieces of state in step: the checked
 * flags in roomsData, the custom-location flag, and roomNameToSave. A name that matches a listed
 * type checks that entry; any other name switches to custom-location mode.
 */
package uk.co.elnero.android.feature_sense_device.ui.location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.RoomModel
import uk.co.elnero.android.core_data.backend.models.home.Home
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.feature_sense_contact.di.SenseContactContentComponent
import uk.co.elnero.android.feature_sense_device.models.LocationModel

class DeviceLocationViewModel() : BaseViewModel() {

    internal lateinit var comp: SenseContactContentComponent

    private var currentHome = MutableLiveData<Home>()
    private val allRoomData = MutableLiveData<List<RoomModel>>()
    private val roomsData = MutableLiveData<List<LocationModel>>()
    private val addYourOwnLocationState = MutableLiveData(false)
    private var roomNameToSave = MutableLiveData("")
    private val selectedRoom = MutableLiveData<String>()

    fun getCurrentHome() = currentHome

    fun getAllRoomData() = allRoomData
    fun getRoomsData() = roomsData
    fun getAddYourOwnLocationState() = addYourOwnLocationState
    fun getRoomNameToSave() = roomNameToSave
    fun getSelectedRoom() = selectedRoom

    /**
     * Starts two independent coroutines with no order between them: one loads the home's rooms,
     * the other builds the selectable room-type list. onCustomRoom is called when the selected
     * room matches no listed type.
     */
    fun getRooms(onCustomRoom: () -> Unit) {
        viewModelScope.launch(exceptionHandler) {
            uiState.postValue(UIState.InProgress)

            // Without a current home only this coroutine ends; the room-type fetch below still
            // runs.
            val homeId = currentHome.value?.id ?: return@launch

            // Rooms are fetched only when the list is not set yet or is empty.
            if (allRoomData.value.isNullOrEmpty()) {

                val naci: NeosApiClientInterface = comp.contentInterface()
                val response = naci.getRoomsAvailableForHome(homeId)

                // A response with an error body posts Error with its HTTP code and message; body()
                // is then null, so nothing is stored.
                if (response != null && response.errorBody() != null) {
                    uiState.postValue(UIState.Error(response.code(), response.message()))
                }

                response?.let {
                    it.body()?.let {
                        allRoomData.postValue(it)
                    }
                }
            }
        }

        viewModelScope.launch(exceptionHandler) {
            val naci: NeosApiClientInterface = comp.contentInterface()
            val response = naci.getRoomsTypes()

            if (response != null && response.errorBody() != null) {
                uiState.postValue(UIState.Error(response.code(), response.message()))
            }

            response?.let {
                it.body()?.let {
                    uiState.postValue(UIState.NotInProgress)
                    // Returning an empty list drops "Other". For example, types Kitchen, Other,
                    // Bedroom with selectedRoom "Bedroom" give [Kitchen unchecked, Bedroom
                    // checked].
                    val mappedData = it.flatMap {
                        if (it.name != "Other") {
                            listOf(
                                    LocationModel(
                                            it.name,
                                            it.name == selectedRoom.value
                                    )
                            )
                        } else {
                            listOf()
                        }
                    }
                    // No listed room matches the selected one, so it is treated as a custom location
                    if (!mappedData.any { it.isChecked }) {
                        onCustomRoom()
                        addYourOwnLocationState.postValue(true)
                    } else {
                        addYourOwnLocationState.postValue(false)
                    }
                    roomsData.postValue(mappedData)
                }
            }
        }
    }

    fun onLocationPressed(roomName: String) {
        // Setting value directly requires the main thread.
        selectedRoom.value = roomName
        roomsData.value?.let {
            // map is used only for its side effect of mutating each model in place. Pressing
            // "Bedroom" unchecks Kitchen and checks Bedroom.
            it.map { model ->
                model.isChecked = model.roomName == roomName
            }
        }

        // Re-posting the same list instance makes observers see the in-place changes.
        roomsData.postValue(roomsData.value)
        addYourOwnLocationState.postValue(false)
        roomNameToSave.value = roomName
    }

    /**
     * Clears every checked flag and enters custom-location mode, seeding the name to save with the
     * given text.
     */
    fun onAddYourOwnLocationPressed(roomName: String) {
        roomsData.value?.let {
            it.map { it.isChecked = false }
        }
        roomsData.postValue(roomsData.value)
        addYourOwnLocationState.postValue(true)
        roomNameToSave.value = roomName
    }

    // While a custom location is active, the typed text becomes the room name to save
    fun onLocationNewRoomChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Outside custom mode, typed text is ignored so that a picked listed room is kept.
        if (addYourOwnLocationState.value == true) {
            roomNameToSave.value = charSequence.toString()
        }
    }
}
