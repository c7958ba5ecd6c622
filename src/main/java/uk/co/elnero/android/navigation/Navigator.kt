/*
 * Routes the add-device screens: one method opens the help page, and the four device-selection
 * methods close the current activity with the given result code and an empty Intent, leaving the
 * next step to whoever receives that result. Every method does nothing when the activity is null.
 */
package uk.co.elnero.android.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.brimelio.homeinsurance.activities.dashboards.HelpPageActivity
import uk.co.elnero.android.core_navigation.base.BaseNavigator
import uk.co.elnero.android.core_navigation.di.NavigationComponent
import uk.co.elnero.android.core_navigation.features.AddNewDeviceNavigator

class Navigator : AddNewDeviceNavigator, BaseNavigator(), NavigationComponent {

    override fun goToHelpPageActivity(activity: FragmentActivity?) {
        activity?.startActivity(Intent(activity, HelpPageActivity::class.java))
    }

    /**
     * Only the result code tells the calling screen which installation was chosen; the three
     * methods below repeat this pattern.
     */
    override fun selectDeviceToSmartCamInstallation(activity: FragmentActivity?, resultCode: Int) {
        activity?.setResult(resultCode, Intent())
        activity?.finish()
    }

    override fun selectDeviceToRoostDeviceInstallation(activity: FragmentActivity?, resultCode: Int) {
        activity?.setResult(resultCode, Intent())
        activity?.finish()
    }

    override fun selectDeviceToFibaroDeviceInstallation(activity: FragmentActivity?, resultCode: Int) {
        activity?.setResult(resultCode, Intent())
        activity?.finish()
    }

    override fun selectDeviceToOtherDeviceInstallation(activity: FragmentActivity?, resultCode: Int) {
        activity?.setResult(resultCode, Intent())
        activity?.finish()
    }

    /**
     * Returns this instance, so the component and its add-device navigator are the same object.
     */
    override fun provideAddNewDeviceNavigator(): AddNewDeviceNavigator {
        return this
    }

}
