/*
 * Holds the device details given to the battery-instructions screen and turns them into resource
 * ids for the layout and navigation requests for the fragment. The fragment must call
 * setDeviceBindingModel first. Until then the title, text and image resolve to 0, and the ready
 * press posts nothing. Both actions report navigation by setting uiState with a key string, which
 * the fragment compares against this class's two key fields.
 */
package uk.co.elnero.android.feature_add_device.ui.battery_instructions

import android.os.Bundle
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_add_device.R
import uk.co.elnero.android.feature_add_device.di.AddDeviceContentComponent
import uk.co.elnero.android.feature_add_device.model.DeviceBindingModel

class BatteryInstructionsViewModel : BaseViewModel() {

    internal lateinit var comp: AddDeviceContentComponent
    /**
     * These are navigation keys. The fragment matches UIState.NavigateTo.key against these same
     * fields, so the values only need to differ from each other.
     */
    val deviceConnectInstructionsFragment = "deviceConnectInstructionsFragment"
    val addNewDeviceFragment = "addNewDeviceFragment"

    private var deviceBindingModel: DeviceBindingModel? = null

    fun setDeviceBindingModel(deviceBindingModel: DeviceBindingModel?) {
        this.deviceBindingModel = deviceBindingModel
    }

    /**
     * Writes the bundle with the same keys the fragment reads, so the next screen receives the
     * same device details. postValue delivers later on the main thread, and with no model set
     * nothing is posted.
     */
    fun onBatteriesInstructionsImReadyPressed() {
        deviceBindingModel?.let { model ->
            val bundle = Bundle()
            bundle.putString("thing_name", model.thing_name)
            bundle.putString("thing_category", model.thing_category)
            bundle.putString("thing_type", model.thing_type)
            bundle.putBoolean("thing_battery_required", model.thing_battery_required)
            bundle.putString("camera_bridge_mac_address", model.camera_bridge_mac_address)
            bundle.putString("camera_bridge_thing_id", model.camera_bridge_thing_id)
            bundle.putString("camera_bridge_location", model.camera_bridge_location)
            uiState.postValue(UIState.NavigateTo(deviceConnectInstructionsFragment, bundle))
        }
    }

    /**
     * Maps thing_type to a title string resource. An unmatched type or a missing model yields 0
     * rather than a resource id.
     */
    fun pageTitle(): Int {
        return deviceBindingModel?.let { model ->
            when(model.thing_type) {
                "neos.smartcam.contact" -> R.string.sense_pack_install_batteries_contact_title
                "neos.smartcam.motion" -> R.string.sense_pack_install_batteries_motion_title
                "neos.smartcam.water" -> R.string.sense_pack_install_batteries_water_title
                else -> 0
            }
        } ?: 0
    }

    /**
     * This is the same mapping as pageTitle but for the body text, and unmatched types also give
     * 0.
     */
    fun pageInstructions(): Int {
        return deviceBindingModel?.let { model ->
            when(model.thing_type) {
                "neos.smartcam.contact" -> R.string.sense_pack_install_batteries_contact_text
                "neos.smartcam.motion" -> R.string.sense_pack_install_batteries_motion_text
                "neos.smartcam.water" -> R.string.sense_pack_install_batteries_water_text
                else -> 0
            }
        } ?: 0
    }

    /**
     * This is the same mapping for the illustration drawable. The water type uses the leak image,
     * and unmatched types give 0.
     */
    fun pageImage(): Int {
        return deviceBindingModel?.let { model ->
            when(model.thing_type) {
                "neos.smartcam.contact" -> R.drawable.contact_batteries
                "neos.smartcam.motion" -> R.drawable.motion_batteries
                "neos.smartcam.water" -> R.drawable.leak_batteries
                else -> 0
            }
        } ?: 0
    }

    /**
     * Uses setValue rather than postValue, so it must run on the main thread, as a click handler
     * does, and observers receive it at once.
     */
    fun onBatteriesInstructionsCancelPressed() {
        // Back to device list
        uiState.value = UIState.NavigateTo(addNewDeviceFragment, null)
    }
}
