/*
 * Runs the add-sense-device flow from binding through naming and saving. getBindingToken_2 fetches
 * a binding token for the camera bridge, then starts a 90-second timer whose every tick calls
 * bindDeviceToCamera, until a status of installed, reinstalled, cancelled or error sends the user
 * to the completion screen with a success or failure bundle. The naming and location screens then
 * write into the shared LiveData fields, and onSaveDevicePressed saves the thing with putThing
 * into an existing room or into one it first creates. deviceBindingModel, comp and currentHome
 * must be set before these calls, and navigation is posted as UIState.NavigateTo with the tag
 * fields below.
 */
package uk.co.elnero.android.feature_add_device.ui.device_connection

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.DeviceBindingBody
import uk.co.elnero.android.core_data.backend.models.RoomModel
import uk.co.elnero.android.core_data.backend.models.home.Home
import uk.co.elnero.android.core_data.backend.models.thing.Thing
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper
import uk.co.elnero.android.feature_add_device.R
import uk.co.elnero.android.feature_add_device.di.AddDeviceContentComponent
import uk.co.elnero.android.feature_add_device.model.DeviceBindingModel
import uk.co.elnero.android.feature_add_device.model.LocationModel

class DeviceConnectionViewModel : BaseViewModel() {

	// Bundle keys
	val CONNECTION_STATE_KEY = "isConnectionError"
	/**
	 * CONNECTION_STATE_KEY is true in the failure bundle and false in the success bundle;
	 * THING_ID_KEY is added only on success.
	 */
	val THING_ID_KEY = "thingIdKey"

	// Fragments TAGs
	val connectionCompletedFragment = "deviceConnectionCompletedFragment"
	val selectDevicesFragment = "selectDevicesFragment"
	val addNewDeviceFragment = "addNewDeviceFragment"
	val senseDeviceInfoScreen = "deviceInfoScreen"
	val deviceLocationFragment = "deviceLocationFragment"

	// Data Fields
	internal lateinit var comp: AddDeviceContentComponent
	/**
	 * Null until initTimer runs, which happens only after a non-empty binding token arrives.
	 */
	var timer: CountDownTimer? = null
		private set
	/**
	 * Receives an "m:ss" string on every tick.
	 */
	var timerState: MutableLiveData<String> = MutableLiveData()
		private set
	/**
	 * When null, putDeviceToBundle returns null, so neither completion navigation is posted and
	 * the image getters return 0.
	 */
	var deviceBindingModel: DeviceBindingModel? = null
	val roomNameToSave = MutableLiveData("")//if user wants to add a room - we store it here
	val deviceNameErrorVisibility = MutableLiveData(GONE) //stores device name error
	val isSaveDeviceButtonEnabled = MutableLiveData(false) //stores device button state
	val roomsData = MutableLiveData<MutableList<LocationModel>>()
	val chosenRoom = MutableLiveData("")
	val progressBarVisibility = MutableLiveData(GONE)
	val deviceName = MutableLiveData<String?>(null) //stores installed device NAME
	/**
	 * Path id for putThing; when null, saving does nothing after the room lookup, though a new
	 * room may still be created.
	 */
	var installedThingId: String? = null //stores installed device ID
	/**
	 * Drives every completion-screen getter below, choosing between fail and ok drawables, titles,
	 * instructions and section visibility.
	 */
	var isConnectionError: Boolean = false //stores current flow state
	val currentHome = MutableLiveData<Home>()
	val addYourOwnLocationState = MutableLiveData(false)
	/**
	 * Starts as an empty list, so getRooms fetches the home's rooms only while it is still empty.
	 */
	private var allRoomData = MutableLiveData<List<RoomModel>>(listOf())
	/**
	 * Starts true, so the save button can be enabled by a chosen room before any name is typed.
	 */
	private var isDeviceNameValid = true

	// Binding To Token Fields
	var bindingToken: String? = null

	// Timer
	private val timerStartValueMS: Long = 90 * 1000
	/**
	 * With a 90 000 ms start and 1000 ms interval the timer ticks about 90 times, and each tick
	 * issues one binding request.
	 */
	private val timerInterval: Long = 1000

	// Analytics
	private var isShortNameEventSent = false

	/**
	 * Each tick launches a new bindDeviceToCamera coroutine and posts the remaining time; if no
	 * terminal status has navigated away by the end, onFinish goes to the failure screen.
	 */
	private fun initTimer() {
		timer = object : CountDownTimer(timerStartValueMS, timerInterval) {
			override fun onTick(millisUntilFinished: Long) {
				bindDeviceToCamera()
				timerState.postValue(millisUntilFinished.convertTimeToExpectedFormat())
			}

			override fun onFinish() {
				onTimerFinish()
			}
		}
		timer?.let {
			it.start()
		}
	}

	fun onTimerFinish() {
		goToFailureScreen()
	}

	/**
	 * Copies the binding model into a bundle under snake_case keys, with battery-required falling
	 * back to false; the completion navigators then add their own keys to it.
	 */
	private fun putDeviceToBundle(): Bundle? {
		return deviceBindingModel?.let {
			val bundle = Bundle()
			bundle?.run {
				putString("thing_name", deviceBindingModel?.thing_name)
				putString("thing_category", deviceBindingModel?.thing_category)
				putString("thing_type", deviceBindingModel?.thing_type)
				putBoolean(
					"thing_battery_required",
					deviceBindingModel?.thing_battery_required ?: false
				)
				putString("camera_bridge_mac_address", deviceBindingModel?.camera_bridge_mac_address)
				putString("camera_bridge_thing_id", deviceBindingModel?.camera_bridge_thing_id)
				putString("camera_bridge_location", deviceBindingModel?.camera_bridge_location)
			}
			bundle
		}
	}

	/**
	 * Example: 65 000 ms gives 65 seconds and 1 minute, leaving 5 extra seconds, so the result is
	 * "1:05"; 9 000 ms gives "0:09" and 90 000 ms gives "1:30".
	 */
	private fun Long.convertTimeToExpectedFormat(): String {
		val secondsAmount = TimeUnit.MILLISECONDS.toSeconds(this).toInt()
		val minutesAmount = this
			.takeIf { TimeUnit.MILLISECONDS.toSeconds(this) >= 60 }
			?.let {
				TimeUnit
					.MILLISECONDS
					.toMinutes(this)
					.toInt()
			} ?: 0
		val extraSecondsAmount = secondsAmount - minutesAmount * 60
		return if (extraSecondsAmount >= 10) {
			"$minutesAmount:$extraSecondsAmount"
		} else "$minutesAmount:0$extraSecondsAmount"
	}

	/**
	 * Returns 0 for a null or unrecognised thing_type.
	 */
	fun getDeviceImageResource(): Int {
		return when (deviceBindingModel?.thing_type) {
			"neos.smartcam.motion" -> R.drawable.motion_connecting
			"neos.smartcam.contact" -> R.drawable.door_connecting
			"neos.smartcam.water" -> R.drawable.leak_connecting
			else -> 0
		}
	}

	/**
	 * Each known type has a fail and an ok drawable, chosen by isConnectionError; any other type
	 * gives 0.
	 */
	fun getConnectionCompletedDeviceResource(): Int {
		return when (deviceBindingModel?.thing_type) {
			"neos.smartcam.motion" -> if (isConnectionError) R.drawable.motion_connecting_fail else R.drawable.motion_connecting_ok
			"neos.smartcam.contact" -> if (isConnectionError) R.drawable.door_connecting_fail else R.drawable.door_connecting_ok
			"neos.smartcam.water" -> if (isConnectionError) R.drawable.leak_connecting_fail else R.drawable.leak_connecting_ok
			else -> 0
		}
	}

	fun getConnectionCompleteTitle(): Int {
		return if (isConnectionError) R.string.sense_pack_install_error_title else R.string.sense_pack_install_successful_title
	}

	fun getFailureButtonSectionVisibility(): Int {
		return if (isConnectionError) VISIBLE else GONE
	}

	fun getSuccessfulSectionVisibility(): Int {
		return if (isConnectionError) GONE else VISIBLE
	}

	fun getConnectionCompletedInstructions(): Int {
		return if (isConnectionError) R.string.sense_pack_install_connection_fail_instruction else R.string.sense_pack_install_connection_success_instruction
	}

	/**
	 * Uses setValue instead of postValue, so it must be called on the main thread.
	 */
	fun onConnectionCancelPressed() {
		uiState.value = UIState.NavigateTo(addNewDeviceFragment, null)
	}

	fun onConnectionErrorCancelPressed() {
		uiState.postValue(UIState.NavigateTo(selectDevicesFragment, null))
	}

	/**
	 * Goes back to the previous screen through the navigator.
	 */
	fun onConnectionTryAgainPressed() {
		comp.navigator().popBackStack()
	}

	/**
	 * Sends a per-type analytics event, then saves in a coroutine: it looks up the chosen room's
	 * id in allRoomData and calls putThing with it; if no room matches, it creates the room and
	 * uses the new room's id.
	 */
	fun onSaveDevicePressed() {
		when (deviceBindingModel?.thing_type) {
			"neos.smartcam.motion" -> comp.analyticsManager().sendEvent("piv_2_2_connected_save")
			"neos.smartcam.contact" -> comp.analyticsManager().sendEvent("door_3_1_connected_save")
			"neos.smartcam.water" -> comp.analyticsManager().sendEvent("leak_3_1_connected_save")
		}
		viewModelScope.launch(exceptionHandler) {
			uiState.postValue(UIState.InProgress)
			// Without a current home the save stops here.
			val homeId = currentHome.value?.id ?: return@launch
			// the last room whose name matches the chosen one wins
			var roomId: String? = null
			val rooms = allRoomData.value
			if (rooms != null) {
				for (room in rooms) {
					if (room.name == chosenRoom.value) {
						roomId = room.id
					}
				}
			}
			// A null roomId means the chosen name is not among the home's fetched rooms, so the
			// name is treated as a new room.
			if (roomId != null) {
				installedThingId?.run {
					val updateThingResponse = comp.contentInterface()
						.putThing(homeId, this, prepareThingData(deviceName.value, roomId))
					updateThingData(updateThingResponse)
				}
			} else {
				val postRoomResponse = comp.contentInterface()
					.postNewRoom(homeId, prepareNewRoomData(chosenRoom.value))
				// The error state is posted, but the code then carries on; a Retrofit response
				// with an error body has a null body(), so no put follows.
				if (postRoomResponse?.errorBody() != null) {
					uiState.postValue(
						UIState.Error(
							postRoomResponse.code(),
							postRoomResponse.message()
						)
					)
				}
				postRoomResponse?.let {
					it.body()?.let { brandNewRoom ->
						installedThingId?.run {
							val updateThingResponse = comp.contentInterface()
								.putThing(
									homeId,
									this,
									prepareThingData(deviceName.value, brandNewRoom.id)
								)
							updateThingData(updateThingResponse)
						}
					}
				}
			}
		}
	}

	/**
	 * Three characters is the minimum: "ab" shows the error and marks the name invalid, while
	 * "abc" hides it. The short-name analytics event is sent at most once per ViewModel instance.
	 */
	fun onDeviceNameChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
		isDeviceNameValid = charSequence.length >= 3
		deviceNameErrorVisibility.postValue(if (charSequence.length >= 3) GONE else VISIBLE)
		if (charSequence.length < 3 && !isShortNameEventSent) {
			isShortNameEventSent = true
			//Analytics for 2 cases of Sense device installations (Pivot and Door/Leak)
			when (deviceBindingModel?.thing_type) {
				"neos.smartcam.motion" -> comp.analyticsManager()
					.sendEvent("piv_2_1_connected_name_error")
				"neos.smartcam.contact" -> comp.analyticsManager()
					.sendEvent("door_3_0_connected_name_error")
				"neos.smartcam.water" -> comp.analyticsManager()
					.sendEvent("leak_3_0_connected_name_error")
			}
		}
		deviceName.postValue("$charSequence")
		setSaveDeviceButtonActiveness()
	}

	fun onSetLocationPressed() {
		uiState.postValue(UIState.NavigateTo(deviceLocationFragment, null))
	}

	/**
	 * Starts two independent coroutines: one loads the home's rooms into allRoomData, and the
	 * other loads room types into roomsData without "Other" and posts NotInProgress.
	 */
	fun getRooms() {
		viewModelScope.launch(exceptionHandler) {
			uiState.postValue(UIState.InProgress)
			val homeId = currentHome.value?.id ?: return@launch
			// If the home has no rooms, the list stays empty, so the request is repeated on every
			// call.
			if (allRoomData.value?.isEmpty() == true) {
				val roomResponse = comp.contentInterface().getRoomsAvailableForHome(homeId)
				if (roomResponse?.errorBody() != null) {
					uiState.postValue(
						UIState.Error(
							roomResponse.code(),
							roomResponse.message()
						)
					)
				}
				roomResponse?.let {
					it.body()?.let { rooms ->
						allRoomData.postValue(rooms)
					}
				}
			} else return@launch
		}
		viewModelScope.launch(exceptionHandler) {
			val roomResponse = comp.contentInterface().getRoomsTypes()
			if (roomResponse?.errorBody() != null) {
				uiState.postValue(
					UIState.Error(
						roomResponse.code(),
						roomResponse.message()
					)
				)
			}
			roomResponse?.let {
				it.body()?.let { roomsTypes ->
					uiState.postValue(UIState.NotInProgress)
					val mappedRooms = mutableListOf<LocationModel>()
					roomsTypes.forEach {
						if (it.name != "Other") {
							mappedRooms.add(LocationModel(it.name, false))
						}
					}
					roomsData.postValue(mappedRooms)
				}
			}
		}
	}

	/**
	 * bindingToken and camera_bridge_mac_address are non-null asserted, so this must run only
	 * after getBindingToken_2 has stored a token, as initTimer ensures. An error body sends the
	 * user to the failure screen.
	 */
	fun bindDeviceToCamera() {
		viewModelScope.launch(exceptionHandler) {
			val bindingModel = deviceBindingModel ?: return@launch
			val deviceBindingResponse =
				comp.contentInterface().bindDeviceToCamera(bindingModel.camera_bridge_mac_address!!, bindingToken!!)

			if (deviceBindingResponse?.errorBody() != null) {
				goToFailureScreen()
			}
			deviceBindingResponse?.body()?.let { response ->
				CoroutineScope(Dispatchers.Main).launch(exceptionHandler) {
					when (response.status) {
						"installed", "reinstalled" -> {
							// Converting to Int and back normalises the id, so "0042" becomes
							// "42"; a non-numeric id throws instead.
							val thingId = response.thing_id?.toInt()
							thingId?.let {
								goToSuccessScreen(it.toString())
							}
						}
						"cancelled", "error" -> {
							goToFailureScreen()
						}
					}
				}
			}
		}
	}

	/**
	 * Requests a token for the bridge MAC and thing type; only a non-empty token is stored and
	 * starts polling, while an error body leads to the failure screen.
	 */
	fun getBindingToken_2() {
		viewModelScope.launch(exceptionHandler) {
			uiState.postValue(UIState.InProgress)
			val deviceBindingModel = deviceBindingModel ?: return@launch
			val body = DeviceBindingBody(deviceBindingModel.thing_type)
			val bindingToken2Response =
				comp.contentInterface().getBindingToken(deviceBindingModel.camera_bridge_mac_address!!, body)

			if (bindingToken2Response?.errorBody() != null) {
				CoroutineScope(Dispatchers.Main).launch(exceptionHandler) {
					goToFailureScreen()
				}
			}
			bindingToken2Response?.body()?.let { tokenResponse ->
				tokenResponse.binding_token?.let {
					if (it.isNotEmpty()) {
						uiState.postValue(UIState.NotInProgress)
						bindingToken = it

						this@DeviceConnectionViewModel.initTimer()
					}
				}
			}
		}
	}

	/**
	 * Enabled only when the name is valid and the chosen room is non-empty; nothing is posted
	 * while chosenRoom holds null.
	 */
	fun setSaveDeviceButtonActiveness() {
		chosenRoom.value?.let {
			isSaveDeviceButtonEnabled.postValue(isDeviceNameValid && it.isNotEmpty())
		}
	}

	/**
	 * Changes isChecked on the existing LocationModel objects so that only the matching room is
	 * checked, then posts the same list again.
	 */
	fun onLocationPressed(roomName: String) {
		val data = roomsData?.value
		data?.forEach {
			it.isChecked = it.roomName == roomName
		}
		roomsData.postValue(data)
		addYourOwnLocationState.postValue(false)
		roomNameToSave.value = roomName
	}

	/**
	 * Unchecks every listed room and switches to own-location mode, so later text edits update
	 * roomNameToSave.
	 */
	fun onAddYourOwnLocationPressed(roomName: String) {
		val data = roomsData?.value
		data?.forEach {
			it.isChecked = false
		}
		roomsData.postValue(data)
		addYourOwnLocationState.postValue(true)
		roomNameToSave.value = roomName
	}

	/**
	 * Typed text is stored only while own-location mode is on.
	 */
	fun onLocationNewRoomChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
		if (addYourOwnLocationState.value == true) {
			roomNameToSave.value = charSequence.toString()
		}
	}

	/**
	 * Adds isConnectionError = true to the device bundle; with no binding model, no navigation is
	 * posted.
	 */
	private fun goToFailureScreen() {
		val arguments = putDeviceToBundle()?.apply {
			putBoolean(CONNECTION_STATE_KEY, true)
		}
		arguments?.run {
			uiState.postValue(UIState.NavigateTo(connectionCompletedFragment, arguments))
		}
	}

	private fun goToSuccessScreen(thingId: String?) {
		val arguments = putDeviceToBundle()?.apply {
			putBoolean(CONNECTION_STATE_KEY, false)
			putString(THING_ID_KEY, thingId)
		}
		arguments?.let {
			uiState.postValue(UIState.NavigateTo(connectionCompletedFragment, it))
		}
	}

	/**
	 * Writes true only when the stored value is true or missing (the default); a stored false is
	 * left unchanged.
	 */
	fun setFirstInstallFlag(context: Context) {
		val prefs = PrefsHelper(context)

		prefs.getBoolean("sense_settings_info_popup_should_be_showed", true).let {
			if (it) {
				prefs.setBoolean("sense_settings_info_popup_should_be_showed", true)
			}
		}
	}

	/**
	 * Posts an error for an error body; a non-null body navigates to the info screen with
	 * installedThingId under "THING_ID", a different key from THING_ID_KEY.
	 */
	private fun updateThingData(updateThingResponse: Response<Thing>?) {
		if (updateThingResponse?.errorBody() != null) {
			uiState.postValue(
				UIState.Error(
					updateThingResponse.code(),
					updateThingResponse.message()
				)
			)
		}
		if (updateThingResponse != null && updateThingResponse.body() != null) {
			val bundle = Bundle()
			bundle.putString("THING_ID", this@DeviceConnectionViewModel.installedThingId)
			uiState.postValue(UIState.NavigateTo(senseDeviceInfoScreen, bundle))
		}
	}

	/**
	 * A null name or room id is sent as an empty string.
	 */
	private fun prepareThingData(deviceName: String?, roomId: String?): HashMap<String, Any?> {
		return HashMap<String, Any?>().also {
			it["name"] = deviceName ?: ""
			it["room_id"] = roomId ?: ""
		}
	}

	/**
	 * The same string is used for both the room name and its room_type; null becomes "".
	 */
	private fun prepareNewRoomData(roomName: String?): HashMap<String, String> {
		return HashMap<String, String>().also {
			it["name"] = roomName ?: ""
			it["room_type"] = roomName ?: ""
		}
	}
}
