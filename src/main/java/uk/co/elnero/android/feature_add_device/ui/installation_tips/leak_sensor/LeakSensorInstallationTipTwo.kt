package uk.co.elnero.android.feature_add_device.ui.installation_tips.leak_sensor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.feature_add_device.R
import uk.co.elnero.android.feature_add_device.databinding.FragmentLeakSensorInstallationTipTwoBinding
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity

class LeakSensorInstallationTipTwo : Fragment() {

    lateinit var binding: FragmentLeakSensorInstallationTipTwoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_leak_sensor_installation_tip_two, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFullscreenMode()
        binding.setView(this)
    }

    fun onNextClicked() {
        findNavController().navigate(R.id.action_leakSensorInstallationTipTwo_to_leakSensorInstallationTipThree)
    }

    /**
     * Back to the device list when the tips were opened from it, otherwise (opened straight from
     * the dashboard) the flow ends.
     */
    fun onCloseClicked() {
        if (!findNavController().popBackStack(R.id.selectDeviceFragment, false)) {
            activity?.finish()
        }
    }

    private fun setFullscreenMode() {
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        (activity as AddNewDeviceActivity).supportActionBar?.hide()
    }
}
