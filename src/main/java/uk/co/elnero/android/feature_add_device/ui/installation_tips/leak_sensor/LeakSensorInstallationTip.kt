/*
 * Base for the leak-sensor tip screens. Each subclass calls setFullscreenMode once its view
 * exists, and any of them can call onCloseClicked to leave the tips.
 */
package uk.co.elnero.android.feature_add_device.ui.installation_tips.leak_sensor

import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.feature_add_device.R
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity

/** What the four leak-sensor tip screens share: full screen, and closing the tips. */
abstract class LeakSensorInstallationTip : Fragment() {

    /**
     * Back to the device list when the tips were opened from it, otherwise (opened straight from
     * the dashboard) the flow ends.
     */
    fun onCloseClicked() {
        // Inclusive false keeps the device list itself on screen rather than popping it as well.
        if (!findNavController().popBackStack(R.id.selectDeviceFragment, false)) {
            activity?.finish()
        }
    }

    /**
     * The host must be an AddNewDeviceActivity, or the cast used to hide the action bar throws.
     */
    protected fun setFullscreenMode() {
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        (activity as AddNewDeviceActivity).supportActionBar?.hide()
    }
}
