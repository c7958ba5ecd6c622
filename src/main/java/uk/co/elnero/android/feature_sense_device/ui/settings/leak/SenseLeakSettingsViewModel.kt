/*
 * Backs the settings screen of a leak sensor: it loads the device's state from the backend,
 * spreads it into LiveData fields the screen binds to, and sends edits back. getThingState fetches
 * the state. processGetThingStateResponse fills the fields and keeps the raw response in
 * thingState as a baseline, and wasChangeInSettings compares against that baseline.
 * saveNameAndLocation resolves the chosen location to a room id, creating a room when none
 * matches. It then writes the thresholds and the device record. Progress, errors and navigation
 * all go out through the shared uiState, whose NavigateTo names are handled by whoever observes
 * it.
 */
package uk.co.elnero.android.feature_sense_device.ui.settings.leak

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response
import uk.co.elnero.android.core_android.extension.celsiusToFahrenheit
import uk.co.elnero.android.core_android.extension.round
import uk.co.elnero.android.core_android.extension.toRoundString
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.RoomModel
import uk.co.elnero.android.core_data.backend.models.home.Home
import uk.co.elnero.android.core_data.backend.models.senseSettings.SettingsThingHumidity
import uk.co.elnero.android.core_data.backend.models.senseSettings.SettingsThingPutState
import uk.co.elnero.android.core_data.backend.models.senseSettings.SettingsThingService
import uk.co.elnero.android.core_data.backend.models.senseSettings.SettingsThingServiceWrapper
import uk.co.elnero.android.core_data.backend.models.senseSettings.SettingsThingState
import uk.co.elnero.android.core_data.backend.models.senseSettings.SettingsThingTemperature
import uk.co.elnero.android.core_data.backend.models.thing.Thing
import uk.co.elnero.android.feature_sense_device.R
import uk.co.elnero.android.feature_sense_device.models.SettingsDialogModel
import uk.co.elnero.android.feature_sense_device.ui.settings.SenseBaseSettingsViewModel
import kotlin.math.roundToInt

/**
 * Adds the leak-specific fields and backend calls on top of SenseBaseSettingsViewModel, from which
 * thing, uiState, dialogData, comp and the status LiveData are used.
 */
class SenseLeakSettingsViewModel : SenseBaseSettingsViewModel() {

    val camera = MutableLiveData<Thing>()

    val pushNotifications = MutableLiveData<Boolean>()
    val deviceName = MutableLiveData<String>()
    val deviceLocation = MutableLiveData<String>()
    val deviceConnectedTo = MutableLiveData<String>()
    val deviceId = MutableLiveData<String>()
    val deleteDeviceDialog = MutableLiveData<Boolean>()
    /**
     * The two unit icons are always set together: the selected one is painted with the accent
     * colour and the other uses its inactive drawable.
     */
    val celsiusDegreeFormat = MutableLiveData<Drawable>()
    val fahrenheitDegreeFormat = MutableLiveData<Drawable>()
    /**
     * Temperature thresholds are held in Celsius; updateTemperatureRange converts them to
     * Fahrenheit only for display, and prepareStateData sends them as stored.
     */
    val temperatureMinValue = MutableLiveData<Double>()
    val temperatureMaxValue = MutableLiveData<Double>()
    val temperatureFormat = MutableLiveData<String>()
    /**
     * Display text of the temperature range: min and max, each with the current unit symbol,
     * joined by a hyphen.
     */
    val tempRange = MutableLiveData<String>()
    val humidityMinValue = MutableLiveData<Double>()
    val humidityMaxValue = MutableLiveData<Double>()
    /**
     * Display text such as "40-60%", built by updateHumidityRange from the rounded min and max.
     */
    val humidityRange = MutableLiveData<String>()

    val currentHome = MutableLiveData<Home>()
    /**
     * Starts as an empty list and is refreshed from the backend on each save, so room lookup by
     * name uses the latest list when the call returns a body.
     */
    private val allRoomData = MutableLiveData<List<RoomModel>>(emptyList())

    /**
     * Unit codes matched against the temperature_unit attribute and sent back in the state update.
     */
    private val unitCelsius = "C"
    private val unitFahrenheit = "F"

    /**
     * Snapshot of the last loaded state; hasAttributeNumberChanged and hasAttributeStringChanged
     * compare current values against it, so before any load they report no change.
     */
    private val thingState = MutableLiveData<SettingsThingState>()

    /**
     * Only raises the flag for the screen to ask for confirmation; the deletion itself happens in
     * deleteDevice.
     */
    fun deleteDeviceDialog() {
        comp.analyticsManager().sendEvent("leak_9_0_remove")
        deleteDeviceDialog.value = true
    }

    /**
     * All three dialog parts are looked up with the same key, so title, text and picture always
     * belong together.
     */
    fun showTemperatureStatusInfo() {
        comp.analyticsManager().sendEvent("leak_8_0_i_temp")
        val model = SettingsDialogModel(
            getInfoTitleResource("settings.alert.temperature"),
            getInfoTextResource("settings.alert.temperature"),
            getInfoImageResource("settings.alert.temperature")
        )
        dialogData.value = model
    }

    fun showHumidityStatusInfo() {
        comp.analyticsManager().sendEvent("leak_8_1_i_humidity")
        val model = SettingsDialogModel(
            getInfoTitleResource("settings.alert.humidity"),
            getInfoTextResource("settings.alert.humidity"),
            getInfoImageResource("settings.alert.humidity")
        )
        dialogData.value = model
    }

    /**
     * Any key other than the two handled maps to 0, meaning no resource; the same holds for the
     * title and text lookups below.
     */
    @DrawableRes
    private fun getInfoImageResource(key: String?) = when (key) {
        "settings.alert.humidity" -> R.drawable.settings_humidity_info_pic
        "settings.alert.temperature" -> R.drawable.settings_temperature_info_pic
        else -> 0
    }

    @StringRes
    private fun getInfoTitleResource(key: String?) = when (key) {
        "settings.alert.humidity" -> R.string.settings_info_banner_humidity_title
        "settings.alert.temperature" -> R.string.settings_info_banner_temperature_title
        else -> 0
    }

    @StringRes
    private fun getInfoTextResource(key: String?) = when (key) {
        "settings.alert.humidity" -> R.string.settings_info_banner_humidity_text
        "settings.alert.temperature" -> R.string.settings_info_banner_temperature_text
        else -> 0
    }

    /**
     * Sets the unit symbol before re-rendering, because updateTemperatureRange picks the
     * conversion by comparing temperatureFormat with the Fahrenheit symbol.
     */
    fun setCelsiusDegree() {
        celsiusDegreeFormat.value =
            comp.assetsManager().paintAsset(R.drawable.celsius_active, R.color.colorAccent2)
        fahrenheitDegreeFormat.value = comp.assetsManager().getDrawable(R.drawable.fahrenheit_disactive)
        temperatureFormat.value = comp.application().getString(R.string.celsius_symbol)
        updateTemperatureRange()
    }

    fun setFahrenheitDegree() {
        celsiusDegreeFormat.value = comp.assetsManager().getDrawable(R.drawable.celsius_disactive)
        fahrenheitDegreeFormat.value =
            comp.assetsManager().paintAsset(R.drawable.fahrenheit_active, R.color.colorAccent2)
        temperatureFormat.value = comp.application().getString(R.string.fahrenheit_symbol)
        updateTemperatureRange()
    }

    /**
     * Does nothing when no thing is loaded; otherwise the response is handled in
     * processGetThingStateResponse.
     */
    fun getThingState() {
        viewModelScope.launch(exceptionHandler) {
            thing.value?.let {
                processGetThingStateResponse(
                    comp.contentInterface().getThingState(
                        it.homeId,
                        it.id
                    )
                )
            }
        }
    }

    /**
     * An error response posts NotInProgress then Error; a response with a body posts OnResults and
     * NotInProgress and fills the fields.
     */
    private fun processGetThingStateResponse(response: Response<SettingsThingState>?) {
        if (response?.errorBody() != null) {
            uiState.postValue(UIState.NotInProgress)
            uiState.postValue(UIState.Error(response.code(), response.message()))
        }
        response?.body()?.let { body ->
            uiState.postValue(UIState.OnResults)
            uiState.postValue(UIState.NotInProgress)
            thingState.postValue(body) // keep loaded values of thing for reference later, to detect which settings were changed in the app
            var onlineSetting: Boolean? = null
            var signalSetting: String? = null
            var batterySetting: String? = null
            // First pass: status values are collected into locals so the icons can be chosen after
            // the loop, while unit and humidity values are applied directly.
            for (attribute in body.attributes) {
                when (attribute.id) {
                    "online" -> {
                        // toBoolean gives true only for "true" in any letter case; every other
                        // value counts as offline.
                        onlineSetting = attribute.value.toBoolean()
                    }
                    "signal" -> {
                        signalSetting = attribute.value
                    }
                    "battery" -> {
                        batterySetting = attribute.value
                    }
                    "temperature_unit" -> {
                        // Only the exact code "F" selects Fahrenheit; any other unit value,
                        // including an empty one, falls back to Celsius.
                        temperatureFormat.postValue(
                            comp.application().getString(
                                if (attribute.value == unitFahrenheit) R.string.fahrenheit_symbol
                                else R.string.celsius_symbol
                            )
                        )
                        if (attribute.value == unitFahrenheit) setFahrenheitDegree()
                        else setCelsiusDegree()
                        updateTemperatureRange()
                    }
                    "humidity_max" -> {
                        humidityMaxValue.postValue(attribute.value.toDouble())
                    }
                    "humidity_min" -> {
                        humidityMinValue.postValue(attribute.value.toDouble())
                    }
                }
            }
            // set icons for online, wifi signal, battery status
            onlineSetting?.let { onlineStatus.postValue(it) }
            // This reads onlineSetting first, because the value posted just above has not been
            // applied yet. The previous onlineStatus.value is used only when the response has no
            // online attribute. A device that is offline is shown with the offline battery
            // and signal icons, whatever it reports.
            (onlineSetting ?: onlineStatus.value)?.let { onlineStatus ->
                batterySetting?.let { batteryStatus.postValue(getBatteryResourceForStatus(if (!onlineStatus) "offline" else it)) }
                signalSetting?.let { wifiStatus.postValue(getSignalResourceForStatus(if (!onlineStatus) "offline" else it)) }
            }
            // Second pass: temperature thresholds are read only after the unit has been applied in
            // the first pass, so the range is drawn in the selected unit.
            for (attribute in body.attributes) {
                when (attribute.id) {
                    "temperature_min" -> {
                        temperatureMinValue.postValue(attribute.value.toDouble())
                        updateTemperatureRange()
                    }
                    "temperature_max" -> {
                        temperatureMaxValue.postValue(attribute.value.toDouble())
                    }
                }
            }
        }
    }

    /**
     * The signature fits a text-change callback; only the new text is used and the three integers
     * are ignored.
     */
    fun onDeviceNameChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        deviceName.value = charSequence.toString()
    }

    /**
     * Shows progress, then needs a current home. It finds a room whose name equals the chosen
     * location; with no match, a room with that name is created first. Both updates are then sent
     * and their results handled by updateThingData.
     */
    fun saveNameAndLocation() {
        viewModelScope.launch(exceptionHandler) {
            uiState.postValue(UIState.InProgress)
            currentHome.value?.id?.let { homeId ->
                var roomId: String? = null
                // The cached list is replaced only when the call returns a body; otherwise the
                // previous list is searched.
                comp.contentInterface().getRoomsAvailableForHome(homeId).body()?.let { allRoomData.value = it }
                // When several rooms share the location name, the last one in the list wins.
                allRoomData.value?.forEach {
                    if (it.name == deviceLocation.value) roomId = it.id
                }
                if (roomId != null) {
                    // the state is saved before the thing itself
                    updateThingData(
                        thingStateUpdate = comp.contentInterface().putThingState(
                            homeId, thing.value?.id ?: "",
                            prepareStateData()
                        ),
                        thingUpdate = comp.contentInterface().putThing(
                            homeId,
                            thing.value?.id,
                            prepareThingData(
                                deviceName.value,
                                roomId, pushNotifications.value ?: false
                            )
                        )
                    )
                } else {
                    // Example: location "Kitchen" with no room of that name posts a room whose
                    // name and room_type are both "Kitchen", then saves the device into the new
                    // room's id.
                    val room =
                        comp.contentInterface().postNewRoom(homeId, prepareNewRoomData(deviceLocation.value))
                    // A failed room creation posts NotInProgress then Error, and neither the state
                    // nor the device is saved.
                    if (room?.errorBody() != null) {
                        uiState.postValue(UIState.NotInProgress)
                        uiState.postValue(UIState.Error(room.code(), room.message()))
                    }
                    room?.body()?.let {
                        updateThingData(
                            thingStateUpdate = comp.contentInterface().putThingState(
                                homeId, thing.value?.id ?: "",
                                prepareStateData()
                            ),
                            thingUpdate = comp.contentInterface().putThing(
                                homeId,
                            thing.value?.id ?: "",
                                prepareThingData(
                                    deviceName.value,
                                    it.id, pushNotifications.value ?: false
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Both responses are checked for errors independently. Navigation back depends only on the
     * device update having a body, so a failed state update is reported but does not stop it.
     */
    private fun updateThingData(
        thingUpdate: Response<Thing>?,
        thingStateUpdate: Response<ResponseBody>?
    ) {
        if (thingUpdate?.errorBody() != null) {
            uiState.postValue(UIState.NotInProgress)
            uiState.postValue(UIState.Error(thingUpdate.code(), thingUpdate.message()))
        }
        if (thingStateUpdate?.errorBody() != null) {
            uiState.postValue(UIState.NotInProgress)
            uiState.postValue(
                UIState.Error(
                    thingStateUpdate.code(),
                    thingStateUpdate.message()
                )
            )
        }
        thingUpdate?.body()?.let {
            viewModelScope.launch(exceptionHandler) {
                uiState.postValue(UIState.NotInProgress)
                uiState.postValue(UIState.NavigateTo("goBack"))
            }
        }
    }

    /**
     * Returns false when nothing is loaded or the attribute is absent. Example: stored "60"
     * against 60.0 gives false, against 65.0 gives true, and a null newValue against any stored
     * number gives true.
     */
    private fun hasAttributeNumberChanged(id: String, newValue: Double?) = thingState.value?.let {
        it.attributes.find { atributtes ->
            atributtes.id == id
        }?.let {
            newValue != it.value.toDouble()
        } ?: false
    } ?: false

    /**
     * Same rule as the numeric check, but compares the raw strings without parsing.
     */
    private fun hasAttributeStringChanged(id: String, newValue: String) = thingState.value?.let {
        it.attributes.find { atributtes ->
            atributtes.id == id
        }?.let {
            newValue != it.value
        } ?: false
    } ?: false

    /**
     * The route names "location", "help", "goBack" and "close" are matched by the observer of
     * uiState.
     */
    fun onChangeLocationClick() {
        uiState.postValue(UIState.NavigateTo("location"))
    }

    fun onHelpClick() {
        uiState.postValue(UIState.NavigateTo("help"))
    }

    /**
     * Only updates the field; the room is resolved by name when saving.
     */
    fun setNewLocation(location: String) {
        deviceLocation.value = location
    }

    /**
     * Null name or room id are sent as empty strings so the map always carries all three keys.
     */
    private fun prepareThingData(
        deviceName: String?,
        roomId: String?,
        notifications: Boolean
    ): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map["name"] = deviceName ?: ""
        map["room_id"] = roomId ?: ""
        map["notifications"] = notifications
        return map
    }

    /**
     * The location text is used both as the room name and as its room_type.
     */
    private fun prepareNewRoomData(
        deviceLocation: String?
    ): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["name"] = deviceLocation ?: ""
        map["room_type"] = deviceLocation ?: ""
        return map
    }

    /**
     * Missing thresholds are sent as 0.0 and a missing notification flag as false. The same flag
     * is used for both humidity and temperature alerts.
     */
    private fun prepareStateData(): SettingsThingPutState {
        val humidity =
            SettingsThingHumidity(
                humidityMinValue.value ?: 0.0,
                humidityMaxValue.value ?: 0.0,
                pushNotifications.value ?: false
            )
        val temperature = SettingsThingTemperature(
            temperatureMinValue.value ?: 0.0,
            temperatureMaxValue.value ?: 0.0,
            pushNotifications.value ?: false,
            getTemperatureUnit()
        )
        val serviceWrapper =
            SettingsThingServiceWrapper(
                SettingsThingService(
                    humidity,
                    temperature
                )
            )
        return SettingsThingPutState(
            serviceWrapper
        )
    }


    /**
     * Derives the unit code from the displayed symbol, so it follows the last toggle or load.
     */
    private fun getTemperatureUnit() =
        if ((temperatureFormat.value ?: "") == comp.application().getString(R.string.fahrenheit_symbol)) unitFahrenheit else unitCelsius


    /**
     * True when the name, room name or notification flag differs from the loaded thing, or any
     * threshold or the unit differs from the thingState snapshot.
     */
    fun wasChangeInSettings(): Boolean =
        thing.value?.name != deviceName.value || thing.value?.roomName != deviceLocation.value ||
                thing.value?.notifications != pushNotifications.value || hasHumidityChanged() || hasTemperatureChanged()

    private fun hasHumidityChanged() =
        hasAttributeNumberChanged("humidity_min", humidityMinValue.value) || hasAttributeNumberChanged(
            "humidity_max",
            humidityMaxValue.value
        )

    /**
     * The unit is compared as a code ("F" or "C") against the stored temperature_unit string.
     */
    private fun hasTemperatureChanged() =
        hasAttributeNumberChanged("temperature_min", temperatureMinValue.value) || hasAttributeNumberChanged(
            "temperature_max",
            temperatureMaxValue.value
        ) || hasAttributeStringChanged(
            "temperature_unit",
            if (temperatureFormat.value == comp.application().getString(R.string.fahrenheit_symbol)) unitFahrenheit else unitCelsius
        )

    /**
     * Progress is posted before the request starts; nothing more is posted when no thing is
     * loaded.
     */
    fun deleteDevice() {
        comp.analyticsManager().sendEvent("leak_9_0_remove_yes")
        uiState.postValue(UIState.InProgress)
        viewModelScope.launch(exceptionHandler) {
            thing.value?.let {
                processDeleteThingResponse(
                    comp.contentInterface().deleteThings(
                        it.homeId,
                        it.id
                    )
                )
            }
        }
    }

    /**
     * Here the error is posted before NotInProgress, the reverse of the other handlers; success
     * navigates with "close".
     */
    private fun processDeleteThingResponse(response: Response<ResponseBody>?) {
        if (response?.errorBody() != null) {
            uiState.postValue(UIState.Error(response.code(), response.message()))
            uiState.postValue(UIState.NotInProgress)
        }
        response?.body()?.let { body ->
            uiState.postValue(UIState.NotInProgress)
            uiState.postValue(UIState.NavigateTo("close"))
        }
    }

    /**
     * Each bound is rounded to a whole number, e.g. 39.6 and 60.2 give "40-60%". A missing bound
     * becomes the text "null".
     */
    fun updateHumidityRange() {
        val min = humidityMinValue.value?.roundToInt().toString()
        val max = humidityMaxValue.value?.roundToInt().toString()
        humidityRange.value = "$min-$max%"
    }

    /**
     * Runs only when both bounds are known. In Fahrenheit mode each value is converted with
     * celsiusToFahrenheit to zero decimals; otherwise it is rounded to zero decimals and marked
     * with the Celsius symbol.
     */
    fun updateTemperatureRange() {
        temperatureMinValue.value?.let { min ->
            temperatureMaxValue.value?.let { max ->
                val minS = if (temperatureFormat.value ==
                    comp.application().getString(R.string.fahrenheit_symbol)
                ) "${celsiusToFahrenheit(min, 0).toRoundString()}${comp.application()
                    .getString(R.string.fahrenheit_symbol)}"
                else "${round(min, 0).toRoundString()}${comp.application().getString(R.string.celsius_symbol)}"
                val maxS = if (temperatureFormat.value ==
                    comp.application().getString(R.string.fahrenheit_symbol)
                ) "${celsiusToFahrenheit(max, 0).toRoundString()}${comp.application()
                    .getString(R.string.fahrenheit_symbol)}"
                else "${round(max, 0).toRoundString()}${comp.application().getString(R.string.celsius_symbol)}"
                // Posted rather than set, so the text reaches observers on the main thread after
                // the current work finishes.
                tempRange.postValue("$minS-$maxS")
            }
        }
    }
}
