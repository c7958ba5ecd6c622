/*
 * Holds the chosen room name at activity scope so that it outlives the location screen.
 */
package uk.co.elnero.android.feature_add_device.ui.device_location

import androidx.lifecycle.MutableLiveData
import uk.co.elnero.android.core_android.base.BaseViewModel

class DeviceLocationSharedViewModel : BaseViewModel() {
    val selectedRoom = MutableLiveData<String>()
}
