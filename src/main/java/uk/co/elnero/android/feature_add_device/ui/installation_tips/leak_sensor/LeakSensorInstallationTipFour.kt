/*
 * Shows the last tip screen. It inflates its layout through data binding, switches to full screen,
 * hands itself to the binding as its view, and from there navigates on to the device list.
 */
package uk.co.elnero.android.feature_add_device.ui.installation_tips.leak_sensor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.feature_add_device.R
import uk.co.elnero.android.feature_add_device.databinding.FragmentLeakSensorInstallationTipFourBinding

class LeakSensorInstallationTipFour : LeakSensorInstallationTip() {

    /**
     * Set in onCreateView; reading it before then throws, because it is lateinit.
     */
    lateinit var binding: FragmentLeakSensorInstallationTipFourBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_leak_sensor_installation_tip_four, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFullscreenMode()
        binding.setView(this)
    }

    /**
     * Opens the device list and starts the leak sensor installation there.
     */
    fun onInstallationClicked() {
        // The fixed value travels in the destination's arguments under the key deviceToInstall.
        findNavController().navigate(
            R.id.action_leakSensorInstallationTipFour_to_selectDeviceFragment2,
            bundleOf("deviceToInstall" to "neos.smartcam.water")
        )
    }
}
