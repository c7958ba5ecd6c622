/*
 * Loads the rooms of the current home into a checkable list, tracks which room name the user
 * picked or typed, and saves that choice for the camera. When the choice is saved, a room with
 * that name is created and the camera in cameraId is then assigned to the new room.
 * roomNameToSave, cameraId and addYourOwnLocationState are shared by the selection handlers and
 * the save calls, so cameraId must be set before postNewRoom runs. Progress and the final
 * navigation request are reported through uiState.
 */
package uk.co.elnero.android.feature_camera_settings.ui.camera_location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.RoomModel
import uk.co.elnero.android.feature_camera_settings.di.CameraSettingsContentComponent
import uk.co.elnero.android.feature_camera_settings.models.LocationModel

class CameraLocationViewModel : BaseViewModel() {

    /**
     * Lateinit, so it must be assigned before getRooms, postNewRoom or updateThing run; every
     * repository call goes through it.
     */
    internal lateinit var comp: CameraSettingsContentComponent

    /**
     * Passed as the destination inside UIState.NavigateTo once the camera has been assigned to a
     * room.
     */
    val navigateToPreviousFragment = "navigateToPreviousFragment"

    val availableRooms = MutableLiveData<List<LocationModel>>()
    val roomNameToSave = MutableLiveData("")
    val cameraId = MutableLiveData<String?>(null)
    /**
     * True while the user is typing a custom name; only then does onLocationNewRoomChanged copy
     * the text into roomNameToSave.
     */
    val addYourOwnLocationState = MutableLiveData(false)

    fun getRooms() {
        viewModelScope.launch(exceptionHandler) {
            uiState.postValue(UIState.InProgress)

            // If there is no current home, no home id, or no room list, the coroutine returns with
            // uiState set to NotInProgress and no rooms loaded.
            val home = comp.homeRepository().getCurrentHome() ?: return@launch uiState.postValue(UIState.NotInProgress)
            val homeId = home.id ?: return@launch uiState.postValue(UIState.NotInProgress)
            comp.homeRepository().getRoomsAvailableForHome(homeId)?.let {
                prepareAvailableRooms(it)
                uiState.postValue(UIState.NotInProgress)
            } ?: uiState.postValue(UIState.NotInProgress)
        }
    }

    fun postNewRoom() {
        viewModelScope.launch(exceptionHandler) {
            uiState.postValue(UIState.InProgress)

            val home = comp.homeRepository().getCurrentHome() ?: return@launch uiState.postValue(UIState.NotInProgress)
            val homeId = home.id ?: return@launch uiState.postValue(UIState.NotInProgress)
            // Here cameraId is only checked for presence; updateThing reads it again.
            cameraId.value ?: return@launch uiState.postValue(UIState.NotInProgress)
            // Creating the room and assigning the camera to it are two calls; if updateThing fails,
            // the new room still exists.
            comp.homeRepository().postNewRoom(
                homeId,
                prepareNewRoomData(roomNameToSave.value)
            )?.also { updateThing(it) } ?: uiState.postValue(UIState.NotInProgress)
        }
    }

    /**
     * Fetches the current home again instead of taking it from postNewRoom. It does not post
     * InProgress itself. It ends in NavigateTo on success, or NotInProgress otherwise.
     */
    fun updateThing(room: RoomModel) {
        viewModelScope.launch(exceptionHandler) {
            val homeId = comp.homeRepository().getCurrentHome()?.id ?: return@launch uiState.postValue(UIState.NotInProgress)
            val thingId = cameraId.value ?: return@launch uiState.postValue(UIState.NotInProgress)

            comp.thingRepository().updateThing(
                homeId,
                thingId,
                prepareThingData(room.id)
            )?.also {
                uiState.postValue(UIState.NavigateTo(navigateToPreviousFragment))
            } ?: uiState.postValue(UIState.NotInProgress)
        }
    }

    fun onLocationPressed(roomName: String) {
        availableRooms.value?.let { rooms ->
            rooms.forEach { it.isChecked = it.roomName == roomName }
            availableRooms.postValue(rooms)
        }
        addYourOwnLocationState.postValue(false)
        // Set synchronously with value, so the name is available at once, while the list update
        // above arrives later through postValue.
        roomNameToSave.value = roomName
    }

    fun onAddYourOwnLocationPressed(roomName: String) {
        availableRooms.value?.let { rooms ->
            rooms.forEach { it.isChecked = false }
            availableRooms.postValue(rooms)
        }
        addYourOwnLocationState.postValue(true)
        roomNameToSave.value = roomName
    }

    fun onLocationNewRoomChanged(charSequence: CharSequence, position: Int, before: Int, count: Int) {
        if (addYourOwnLocationState.value == true) roomNameToSave.value = charSequence.toString()
    }

    private fun prepareAvailableRooms(rooms: List<RoomModel>) {
        availableRooms.postValue(rooms
            .filter { it.name != "Other" }
            .map { LocationModel(it.name, it.name == roomNameToSave.value) }
            .toMutableList())
    }

    private fun prepareNewRoomData(roomName: String?) : HashMap<String, String> {
        val postNewRoomData = HashMap<String, String>()
        // A null name becomes an empty string, and the same text is sent as both the name and the
        // room_type.
        postNewRoomData["name"] = roomName ?: ""
        postNewRoomData["room_type"] = roomName ?: ""
        return postNewRoomData
    }

    private fun prepareThingData(roomId: String?) : HashMap<String, Any?> {
        // A null room id is sent as an empty string, not omitted.
        return hashMapOf("room_id" to (roomId ?: ""))
    }

}
