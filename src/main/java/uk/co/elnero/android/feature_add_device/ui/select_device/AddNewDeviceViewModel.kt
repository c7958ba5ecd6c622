/*
 * Loads the installable devices for the current home from a backend call and groups them by
 * category into DeviceGroupModel lists. When conditions hold, it also inserts a tip entry after
 * the water leak sensor. When the user chooses a device, it either checks for an installed
 * "neos.smartcam" thing and fetches camera bridges to pick a destination with a Bundle, or posts
 * the device type to one of the install LiveData fields. Progress, errors and navigation all go
 * through uiState from BaseViewModel. comp must be assigned before any loading method runs, and
 * currentHome needs a value for getDevices and getCameraBridges to do anything.
 */
package uk.co.elnero.android.feature_add_device.ui.select_device

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import retrofit2.Response
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.NeosDevice
import uk.co.elnero.android.core_data.backend.models.home.Home
import uk.co.elnero.android.core_data.backend.models.thing.CameraBridge
import uk.co.elnero.android.core_data.backend.models.thing.Thing
import uk.co.elnero.android.feature_add_device.R
import uk.co.elnero.android.feature_add_device.di.AddDeviceContentComponent
import uk.co.elnero.android.feature_add_device.model.DeviceGroupModel
import uk.co.elnero.android.feature_add_device.model.TipButtonModel

class AddNewDeviceViewModel : BaseViewModel() {

    /**
     * Every backend call, repository, analytics call and rating call goes through this; reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    internal lateinit var comp: AddDeviceContentComponent


    //Region Data source
    val devicesResults: MutableLiveData<ArrayList<DeviceGroupModel>> = MutableLiveData(ArrayList())

    //Region Saved data - installation process
    var installedThingId: String? = null
    val selectedDevice: MutableLiveData<NeosDevice> = MutableLiveData()

    //endregion Data source

    //Region Live Data
    val currentHome: MutableLiveData<Home> = MutableLiveData()
    //endregion Live Data


    //Region Installation process LiveData (navigation purposes)
    val installSmartCam: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Each holds the thing_type of the device to install, and a null value means no install is
     * pending for that route.
     */
    val installRoostDevice: MutableLiveData<String?> = MutableLiveData(null)
    val installFibaroDevice: MutableLiveData<String?> = MutableLiveData(null)
    val installOtherDevice: MutableLiveData<String?> = MutableLiveData(null)
    //endregion Installation process LiveData (navigation purposes)



    lateinit var leakSensorInfoDescription : String

    //region Navigation destinations
    val smartcamBridgeInstructionsFragment  = "smartcamBridgeInstructionsFragmen"
    /**
     * These strings are the destinations passed in UIState.NavigateTo by the selection and bridge
     * flows.
     */
    val deviceBatteryInstructionsFragment = "deviceBatteryInstructionsFragment"
    val selectSmartcamBridgeFragment = "selectSmartcamBridgeFragment"
    val smartcamInstallationTip = "smartCamInstallationTip"
    val leakSensorInstallationTips = "leakSensorInstallationTip"
    //endregion Navigation destinations
    val deviceAsThing: MutableLiveData<Thing?> = MutableLiveData(null)

    //region Installation tasks

    fun reloadDevices() {
        // Clears the list held by the LiveData in place, so observers are not notified until
        // getDevices posts a new list.
        devicesResults.value?.clear()
        // Set with value rather than postValue, so this must run on the main thread.
        uiState.value = UIState.Refreshing
        getDevices()
    }

    /**
     * Runs on the IO dispatcher and returns the Job. If currentHome has no value, nothing is
     * fetched and uiState stays Refreshing.
     */
    private fun getDevices() = with(viewModelScope) {
        val result = launch(Dispatchers.IO + exceptionHandler) {
            val currentHomeId = currentHome.value?.id

            //Networking
            if(currentHomeId != null) {

                val devicesResponse = comp.contentInterface().devices(currentHomeId)

                processDevicesResponse(devicesResponse)

            }
        }
        return@with result
    }

    private fun processDevicesResponse(devices: Response<ArrayList<NeosDevice>>?) {
        // On an error response the HTTP code and message are posted; Retrofit gives no body in
        // that case, so no grouping follows. A null response posts nothing.
        if(devices?.errorBody() != null){
            uiState.postValue(UIState.Error(devices.code(), devices.message()))
        }
        val body = devices?.body()
        if(body != null){ processDevicesData(body) }
    }

    private fun processDevicesData(
        devices: ArrayList<NeosDevice>
    ) {
        // The result state is posted before grouping, so OnResults can arrive before the grouped
        // list does.
        uiState.postValue(if(devices.isNotEmpty()) UIState.OnResults else UIState.NoResults)
        // Groups by category in order of first appearance; for example, categories A, B, A give
        // groups A with the first and third devices and B with the second. Devices whose category
        // is null are dropped.
        val preList = devices.let{ devices_ ->
            val list = arrayListOf<DeviceGroupModel>()
            for (_device in devices_) {
                val categName = _device.category
                var categoryExists = false
                if(categName != null) {
                    for (devicesGroupModel in list) {
                        // Reassigned on every pass, so after the loop it is true only if a
                        // matching group ended the loop with break.
                        categoryExists = devicesGroupModel.category == _device.category
                        if(categoryExists) {
                            devicesGroupModel.devices.plusAssign(_device)
                            break
                        }
                    }
                    if(!categoryExists) {
                        val arrayList = arrayListOf<Any>()
                        arrayList.add(_device)
                        list.add(
                            DeviceGroupModel(categName, arrayList)
                        )
                    }
                }
            }
            list
        }
        // Insert the leak sensor tip right after the leak sensor entry
        if(shouldDisplayLeakSensorTip()) {
            // Gives the index of the last group that contains a "neos.smartcam.water" device, and
            // that device's first position in the group; either index is -1 if none is found.
            val leakSensorTip = findLeakSensor(preList)
            if(leakSensorTip.first > -1 && leakSensorTip.second > -1) {
                // Inserts directly after the sensor; for example, a sensor at position 2 puts the
                // tip at 3. leakSensorInfoDescription must already be set, and the type string is
                // what onTipClicked matches.
                preList[leakSensorTip.first].devices.add((leakSensorTip.second + 1), TipButtonModel(leakSensorInfoDescription, "neos.smartcam.water"))
            }
        }

        devicesResults.postValue(preList)
    }

    private fun findLeakSensor(list: MutableList<DeviceGroupModel>): Pair<Int, Int> {
        var categoryIndex = -1
        var smartLeakSensorIndex = -1
        for (item in list.withIndex()) {
            val deviceIndex = item.value.devices.indexOfFirst { (it as? NeosDevice)?.thing_type == "neos.smartcam.water" }
            if(deviceIndex > -1){
                categoryIndex = item.index
                smartLeakSensorIndex = deviceIndex
            }
        }
        return Pair(categoryIndex, smartLeakSensorIndex)
    }

    /**
     * Blocks the calling thread, which is an IO thread when reached from getDevices. Returns true
     * only if a current home exists, no "neos.smartcam.water" thing is installed, a
     * "neos.smartcam" thing is, and the "leak-device-help" feature is enabled.
     */
    private fun shouldDisplayLeakSensorTip(): Boolean = runBlocking {
        val home = comp.homeRepository().getCurrentHome()
        return@runBlocking home?.id?.let {
            val things = comp.thingRepository().getThingsList(it).orEmpty()
            val smartCamLeak = things.firstOrNull { thing -> thing.thingType == "neos.smartcam.water" }
            if(smartCamLeak != null) return@runBlocking  false
            val smartCamInstalled = things.firstOrNull { thing -> thing.thingType == "neos.smartcam" }
            if(smartCamInstalled != null && comp.homeRepository().isFeatureEnabled("leak-device-help")) {
                return@runBlocking  true
            }
            return@runBlocking false
        } ?: false
    }

    fun onTipClicked(itemViewType: String?) {
        // Only the leak sensor tip leads to navigation; other types are ignored.
        if(itemViewType=="neos.smartcam.water") {
            uiState.postValue(UIState.NavigateTo(leakSensorInstallationTips))
        }
    }

    /**
     * Searches every group for a NeosDevice of the given type; if several groups match, the last
     * one wins. With no match, nothing happens.
     */
    fun triggerDeviceInstallationProcess(deviceType: String) {
        var selected: NeosDevice? = null
        devicesResults.value?.forEach { listItem ->
            val installingLeakSensor = listItem.devices.firstOrNull { (it is NeosDevice && (it as NeosDevice).thing_type == deviceType) }
            if(installingLeakSensor != null) {
                selected = installingLeakSensor as NeosDevice
            }
        }
        if(selected != null) {
            onDeviceSelected(selected)
        }
    }

    /**
     * Saves the user selection and starts the matching installation flow
     * */
    fun onDeviceSelected(neosDevice: NeosDevice?): Unit = with(neosDevice){
        if(this == null) return
        selectedDevice.postValue(this)
        // Camera bridge devices go to the tip screen when no "neos.smartcam" thing is installed;
        // otherwise the bridge list decides the next screen.
        if(requireCameraBridge()){
            viewModelScope.launch(exceptionHandler){
                if(isAnySmartCamInstalled()){
                    getCameraBridges()
                }else{
                    uiState.postValue(UIState.NavigateTo(smartcamInstallationTip))
                }
                return@launch
            }
        } else {
            // The checks run in order and only the first one that matches posts.
            when{
                isSmartCam() -> installSmartCam.postValue(true)
                isRoostDevice() -> installRoostDevice.postValue(thing_type)
                isFibaroDevice() -> installFibaroDevice.postValue(thing_type)
                else -> installOtherDevice.postValue(thing_type)
            }
        }
    }

    /**
     * If currentHome has no value, InProgress stays posted and no response arrives.
     */
    fun getCameraBridges() {
        viewModelScope.launch(exceptionHandler) {
            uiState.postValue(UIState.InProgress)
            val home = currentHome.value

            if(home != null) {
                val camBridges = comp.contentInterface().cameraBridges(home.id)

                processCameraBridgesResponse(camBridges)
            }
        }
    }

    private fun processCameraBridgesResponse(bridges: Response<ArrayList<CameraBridge>>?) {
        // Progress is cleared before either outcome is posted.
        uiState.postValue(UIState.NotInProgress)
        if(bridges?.errorBody()!=null){
            // The instructions screen opens without a bundle; an error response has no body, so
            // the branch below is skipped.
            uiState.postValue(UIState.NavigateTo(smartcamBridgeInstructionsFragment, null))
        }
        bridges?.body()?.let { cameraBridges ->

            val user = selectedDevice.value
            if(user != null) {
                // The selected device's details travel to the next screen in this bundle; the
                // bridge flow sends nothing when no device is selected.
                val bundle = Bundle()
                bundle.putString(
                    "thing_name",user.name)
                bundle.putString(
                    "thing_category",user.category)
                bundle.putString(
                    "thing_type",user.thing_type)
                bundle.putBoolean(
                    "thing_battery_required",user.battery_required)

                // Analytics events are sent only for these three sensor types.
                when(user.thing_type){
                    "neos.smartcam.contact" -> comp.analyticsManager().sendEvent("install_device_select_smart_contact")
                    "neos.smartcam.motion" -> comp.analyticsManager().sendEvent("install_device_select_smart_motion")
                    "neos.smartcam.water" -> comp.analyticsManager().sendEvent("install_device_select_smart_leak")
                }
                when {
                    // No bridges leads to setup instructions. Exactly one bridge leads to battery
                    // instructions with that bridge's MAC address, id and location added. Two or
                    // more lead to a bridge picker.
                    cameraBridges.isEmpty() -> {
                        uiState.postValue(UIState.NavigateTo(smartcamBridgeInstructionsFragment, bundle))
                    }
                    cameraBridges.size == 1 -> {
                        bundle.putString("camera_bridge_mac_address",cameraBridges[0].mac_address)
                        bundle.putString("camera_bridge_thing_id",cameraBridges[0].thing_id)
                        bundle.putString("camera_bridge_location",cameraBridges[0].location)
                        uiState.postValue(UIState.NavigateTo(deviceBatteryInstructionsFragment, bundle))
                    }
                    else -> {
                        uiState.postValue(UIState.NavigateTo(selectSmartcamBridgeFragment, bundle))
                    }
                }
            }
        }
    }

    /**
     * Returns a help layout and sends its analytics event for the three sensor types; any other
     * type, or no selection, returns 1.
     */
    fun getInfoViewId(): Int {
        selectedDevice.value?.let {
            when(it.thing_type) {
                "neos.smartcam.water" ->  {
                    comp.analyticsManager().sendEvent("leak_4_0_help")
                    return R.layout.device_leak_help_fragment_content
                }
                "neos.smartcam.contact" -> {
                    comp.analyticsManager().sendEvent("door_4_0_help")
                    return R.layout.device_contact_sensor_help_fragment_content
                }
                "neos.smartcam.motion" -> {
                    comp.analyticsManager().sendEvent("piv_3_0_help")
                    return R.layout.device_motion_sensor_help_fragment_content
                }
            }
            return 1
        }
        return 1
    }

    fun onDeviceInstalled() {
        // The type may be null when nothing has been selected.
        comp.inAppRatingManager().registerEvent(selectedDevice.value?.thing_type)
    }

    /**
     * installedThingId and the current home id must both be non-null; otherwise the !! throws, the
     * coroutine fails and the error goes to exceptionHandler.
     */
    fun prepareThing() {
        viewModelScope.launch(exceptionHandler) {
            uiState.postValue(UIState.InProgress)
            // The thing and its state are requested concurrently, and both requests are awaited
            // below.
            val deferredThing = async{
                return@async comp.contentInterface().getThingById(installedThingId!!, comp.homeRepository().getCurrentHome()?.id!!)
            }
            val deferredThingState = async{
                return@async comp.contentInterface().getThingStateById(installedThingId!!, comp.homeRepository().getCurrentHome()?.id!!)
            }
            val thing = deferredThing.await()?.body()
            // The state is attached before posting. If the thing body is null, null is posted and
            // the state result is discarded.
            thing?.thingState = deferredThingState.await()?.body()
            deviceAsThing.postValue(thing)
        }
    }
    //endregion Installation tasks


    suspend fun isAnySmartCamInstalled() = withContext(Dispatchers.Main){
        // InProgress is posted here but never cleared here; the caller's next step must post the
        // following state.
        uiState.postValue(UIState.InProgress)
        val homeId = comp.homeRepository().getCurrentHome()?.id
        var _holder = false
        homeId?.let{
            // return@let stops the scan at the first "neos.smartcam" thing. A missing home or
            // thing list leaves the result false.
            comp.thingRepository().getThingsList(it)?.forEach {
                if (it.thingType == "neos.smartcam") {
                    _holder = true
                    return@let
                }
            }
        }
        _holder
    }
}
