/*
 * Builds the NavDirections for the select-device screen's action to the first leak sensor
 * installation tip, an action that takes no arguments.
 */
package uk.co.elnero.android.feature_add_device.ui.select_device

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import uk.co.elnero.android.feature_add_device.R

class SelectDeviceFragmentDirections {
  companion object {
    fun actionSelectDeviceFragmentToLeakSensorInstallationTipOne(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectDeviceFragment_to_leakSensorInstallationTipOne)
  }
}
