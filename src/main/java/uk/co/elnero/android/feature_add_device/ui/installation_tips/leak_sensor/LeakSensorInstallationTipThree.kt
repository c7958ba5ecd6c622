/*
 * Shows the third tip screen. It inflates its layout with data binding, goes full screen and sets
 * itself as the binding's view, and onNextClicked leads to the fourth and last tip.
 */
package uk.co.elnero.android.feature_add_device.ui.installation_tips.leak_sensor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.feature_add_device.R
import uk.co.elnero.android.feature_add_device.databinding.FragmentLeakSensorInstallationTipThreeBinding

class LeakSensorInstallationTipThree : LeakSensorInstallationTip() {

    lateinit var binding: FragmentLeakSensorInstallationTipThreeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_leak_sensor_installation_tip_three, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after the view exists, when the fragment is attached to its host activity.
        setFullscreenMode()
        binding.setView(this)
    }

    fun onNextClicked() {
        // Navigates by action id, so the navigation graph decides which destination that action
        // reaches.
        findNavController().navigate(R.id.action_leakSensorInstallationTipThree_to_leakSensorInstallationTipFour)
    }
}
