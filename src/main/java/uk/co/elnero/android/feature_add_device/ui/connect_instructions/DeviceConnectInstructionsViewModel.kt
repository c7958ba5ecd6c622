/*
 * Holds the state behind the instructions screen: the binding model the fragment sets, layout
 * helpers that map the thing type to a title visibility and an image, and button handlers. The
 * handlers publish NavigateTo states on uiState, keyed by the two strings the fragment compares
 * against.
 */
package uk.co.elnero.android.feature_add_device.ui.connect_instructions

import android.os.Bundle
import android.view.View
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_add_device.R
import uk.co.elnero.android.feature_add_device.di.AddDeviceContentComponent
import uk.co.elnero.android.feature_add_device.model.DeviceBindingModel

class DeviceConnectInstructionsViewModel : BaseViewModel() {

    /**
     * Assigned by the fragment from the host activity, and reading it before that throws.
     */
    internal lateinit var comp: AddDeviceContentComponent
    var deviceBindingModel: DeviceBindingModel? = null
    val deviceConnectionFragment: String = "deviceConnectionFragment"
    val addNewDeviceFragment: String = "addNewDeviceFragment"

    /**
     * Motion and contact types hide the top title, while water, any other type or no model show
     * it.
     */
    fun topTitleVisibility() : Int {
        return deviceBindingModel?.let {
            when(it.thing_type) {
                "neos.smartcam.motion", "neos.smartcam.contact" -> View.GONE
                else -> View.VISIBLE
            }
        } ?: View.VISIBLE
    }

    /**
     * An unlisted type or no model gives 0, meaning no drawable resource.
     */
    fun pageImage() : Int {
        return deviceBindingModel?.let {
            when(it.thing_type) {
                "neos.smartcam.contact" -> R.drawable.contact_pin
                "neos.smartcam.water" -> R.drawable.leak_light
                "neos.smartcam.motion" -> R.drawable.motion_pin
                else -> 0
            }
        } ?: 0
    }

    /**
     * Copies every model field into the bundle under the keys the fragment reads, and does nothing
     * when no model is set. postValue delivers the state later on the main thread.
     */
    fun onConnectInstructionsImReadyPressed() {
        deviceBindingModel?.let {
            val bundle = Bundle().apply {
                putString("thing_name", it.thing_name)
                putString("thing_category", it.thing_category)
                putString("thing_type", it.thing_type)
                putBoolean("thing_battery_required", it.thing_battery_required)
                putString("camera_bridge_mac_address", it.camera_bridge_mac_address)
                putString("camera_bridge_thing_id", it.camera_bridge_thing_id)
                putString("camera_bridge_location", it.camera_bridge_location)
            }
            uiState.postValue(UIState.NavigateTo(deviceConnectionFragment, bundle))
        }
    }

    fun onConnectInstructionsCancelPressed() {
        // Setting value directly must happen on the main thread. The null bundle navigates without
        // arguments.
        uiState.value = UIState.NavigateTo(addNewDeviceFragment, null)
    }

}
