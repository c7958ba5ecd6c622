/*
 * Loads the devices of the current home, sorts them into labelled groups and lets the screen open
 * the settings page that matches a tapped device. prepareData reads the current home and its
 * things from the repositories inside a coroutine, and processThingsResponse buckets the things by
 * thingType and posts the non-empty groups to thingsData. Progress and navigation requests both
 * travel through uiState. The repositories and the three section labels are lateinit and are read
 * inside that coroutine, so they must be assigned before prepareData is called. onItemClicked
 * records the tapped thing in selectedThing before posting its destination.
 */
package com.brimelio.homeinsurance.activities.device_settings

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brimelio.homeinsurance.activities.device_settings.model.ThingsGroupModel
import com.brimelio.homeinsurance.helpers.hualai.HualaiStreamHelper
import com.brimelio.homeinsurance.models.CameraSettingsInfo

import kotlinx.coroutines.launch

import rx.Subscription

import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.home.Home
import uk.co.elnero.android.core_data.backend.models.thing.Thing
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository

class DeviceSettingsViewModel : BaseViewModel() {

    private val thingsData = MutableLiveData<List<ThingsGroupModel>>()
    fun getThingsData(): MutableLiveData<List<ThingsGroupModel>> = thingsData

    lateinit var homeRepository: HomeRepository
    lateinit var thingRepository: ThingRepository
    /**
     * Assigned only by onItemClicked, so reading it before any click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedThing: Thing

    lateinit var camerasSectionLabel : String
    lateinit var leakDevicesSectionLabel : String
    lateinit var motionDevicesSectionLabel : String

    /**
     * onItemClicked posts these keys as UIState.NavigateTo destinations, one key for each handled
     * thing type.
     */
    val openLeakSensorSettings = "leakSensorSettings"
    val openContactSensorSettings = "contactSensorSettings"
    val openMotionSensorSettings = "motionSensorSettings"
    val openCameraSettings = "cameraSettings"
    val openLeakbotSettings = "leakbotSettings"

    lateinit var hualaiStreamHelper: HualaiStreamHelper
    /**
     * In the code here, the only use of this subscription is the unsubscribe call in onCleared.
     */
    var cameraInfoSubscription: Subscription? = null

    val cameraSettingsInfoMutableLiveData = MutableLiveData<CameraSettingsInfo>()

    val showCameraDeadPopup = MutableLiveData<Boolean>(false)

    /**
     * This gets all the devices linked to the CURRENT home.
     *
     */
    fun prepareData(showIndicator: Boolean) {
        viewModelScope.launch(exceptionHandler) {
            if (showIndicator) {
                uiState.postValue(UIState.InProgress)
            }

            // With no current home, progress is cleared and the coroutine ends, leaving thingsData
            // unchanged. NotInProgress is posted even when showIndicator was false.
            val currentHome : Home = homeRepository.getCurrentHome() ?: return@launch (uiState.postValue(UIState.NotInProgress))
            val homeId = currentHome.id
            val things = thingRepository.getThingsList(homeId, true)
            // A null list skips grouping, so the previous thingsData value stays while progress is
            // still cleared.
            things?.also { processThingsResponse(things = it) }
            uiState.postValue(UIState.NotInProgress)
        }
    }

    /**
     * This prepares our data as it is currently stored as "one big list", but we need to sort them and group them
     */
    private fun processThingsResponse(things: List<Thing>) {
        val camerasGroup = ThingsGroupModel(label = camerasSectionLabel, things = arrayListOf())
        val leakSensorsGroup = ThingsGroupModel(label = leakDevicesSectionLabel, things = arrayListOf())
        val motionDevicesGroup = ThingsGroupModel(label = motionDevicesSectionLabel, things = arrayListOf())

        things.forEach {
            // Things with a null thingType are skipped, and unmatched types fall through to no
            // group. Motion and contact sensors share one group, as do leakbot and water sensors.
            // For example, [water, contact] puts one thing in the leak group, one in the motion
            // group and none in cameras.
            when(it.thingType ?: return@forEach) {
                "homeserve.leakbot_wifi" -> {
                    leakSensorsGroup.things?.add(it)
                }
                "neos.smartcam" -> {
                    camerasGroup.things?.add(it)
                }
                "neos.smartcam.motion" -> {
                    motionDevicesGroup.things?.add(it)
                }
                "neos.smartcam.contact" -> {
                    motionDevicesGroup.things?.add(it)
                }
                "neos.smartcam.water" -> {
                    leakSensorsGroup.things?.add(it)
                }
            }
        }

        val groupsToDisplay = arrayListOf<ThingsGroupModel>()

        with (groupsToDisplay) {
            // Groups are posted in the fixed order cameras, leak, motion, and empty ones are
            // dropped, so the example above posts [leak, motion]. If nothing matched, an empty
            // list is posted.
            listOf(camerasGroup, leakSensorsGroup, motionDevicesGroup).forEach {
                it.things?.let { list ->
                    if (!list.isNullOrEmpty()) {
                        groupsToDisplay.add(it)
                    }
                }
            }
        }

        thingsData.postValue(groupsToDisplay)
    }

    fun onItemClicked(item: Thing) {
        selectedThing = item
        // Unlisted types still replace selectedThing but post no navigation.
        when (item.thingType) {
            "neos.smartcam.motion" -> {
                uiState.postValue(UIState.NavigateTo(openMotionSensorSettings))
            }
            "neos.smartcam.contact" -> {
                uiState.postValue(UIState.NavigateTo(openContactSensorSettings))
            }
            "neos.smartcam.water" -> {
                uiState.postValue(UIState.NavigateTo(openLeakSensorSettings))
            }
            "homeserve.leakbot_wifi" -> {
                uiState.postValue(UIState.NavigateTo(openLeakbotSettings))
            }
            "neos.smartcam" -> {
                uiState.postValue(UIState.NavigateTo(openCameraSettings))
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCleared() {
        super.onCleared()
        // The safe call makes this a no-op when no subscription was ever assigned.
        cameraInfoSubscription?.unsubscribe()
    }


}
