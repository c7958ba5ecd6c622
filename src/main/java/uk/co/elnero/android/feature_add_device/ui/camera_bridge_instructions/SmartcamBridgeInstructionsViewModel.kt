/*
 * Holds the add-device component for the instructions fragment, which assigns comp before using
 * it.
 */
package uk.co.elnero.android.feature_add_device.ui.camera_bridge_instructions

import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.feature_add_device.di.AddDeviceContentComponent

class SmartcamBridgeInstructionsViewModel : BaseViewModel() {
    internal lateinit var comp: AddDeviceContentComponent
}
