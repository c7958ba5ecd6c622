/*
 * Navigator for the add-device flow, with one method per device type that starts its installation;
 * each takes a nullable activity and a request code.
 */
package uk.co.elnero.android.core_navigation.features

import androidx.fragment.app.FragmentActivity
import uk.co.elnero.android.core_navigation.base.Navigator

interface AddNewDeviceNavigator : Navigator {
    fun selectDeviceToRoostDeviceInstallation(activity: FragmentActivity?, requestCode: Int)
    fun selectDeviceToSmartCamInstallation(activity: FragmentActivity?, requestCode: Int)
    fun selectDeviceToOtherDeviceInstallation(activity: FragmentActivity?, requestCode: Int)
    fun selectDeviceToFibaroDeviceInstallation(activity: FragmentActivity?, requestCode: Int)
}
