/*
 * Shows battery-fitting instructions for one device and then sends the user on or back.
 * onActivityCreated gets the view model and hands it the host activity's component. It then sends
 * an analytics event for the device type, binds the layout, rebuilds a DeviceBindingModel from the
 * fragment arguments and observes uiState for navigation requests. onPause clears uiState so that
 * a stale request is not acted on again when the screen returns.
 */
package uk.co.elnero.android.feature_add_device.ui.battery_instructions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_add_device.R
import uk.co.elnero.android.feature_add_device.databinding.DeviceBatteryInstructionsFragmentBinding
import uk.co.elnero.android.feature_add_device.model.DeviceBindingModel
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity

class DeviceBatteryInstructionsFragment : Fragment() {

    private lateinit var viewModel: BatteryInstructionsViewModel
    private lateinit var binding: DeviceBatteryInstructionsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.device_battery_instructions_fragment,
            container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(BatteryInstructionsViewModel::class.java)
        // The cast requires AddNewDeviceActivity as the host, and any other host throws
        // ClassCastException. comp is lateinit, so it must be set here before analyticsManager is
        // used below.
        viewModel.comp = (activity as AddNewDeviceActivity).comp
        // Only the three listed types send an event. Any other type or a missing argument sends
        // nothing.
        arguments?.getString("thing_type")?.let { type ->
            when(type) {
                "neos.smartcam.contact" -> viewModel.comp.analyticsManager().sendEvent("door_1_0_batteries")
                "neos.smartcam.motion" -> viewModel.comp.analyticsManager().sendEvent("piv_1_0_batteries")
                "neos.smartcam.water" -> viewModel.comp.analyticsManager().sendEvent("leak_1_0_setup1")
            }
        }
        binding?.apply {
            lifecycleOwner = this@DeviceBatteryInstructionsFragment
            view = this@DeviceBatteryInstructionsFragment
            // Inside apply, viewModel names the binding's variable, so the fragment's own field
            // has to be qualified with this@.
            viewModel = this@DeviceBatteryInstructionsFragment.viewModel
            // Setup viewModel
            val thingName = arguments?.getString("thing_name")
            val thingCategory = arguments?.getString("thing_category")
            val thingType = arguments?.getString("thing_type")
            // getBoolean already returns false for an absent key, so the elvis covers only a null
            // arguments bundle.
            val thingBatteryRequired = arguments?.getBoolean("thing_battery_required") ?: false
            val cameraBridgeMacAddress = arguments?.getString("camera_bridge_mac_address")
            val cameraBridgeThingId = arguments?.getString("camera_bridge_thing_id")
            val cameraBridgeLocation = arguments?.getString("camera_bridge_location")
            // This reads the same keys that onBatteriesInstructionsImReadyPressed writes, so the
            // device details pass unchanged to the following screen.
            this@DeviceBatteryInstructionsFragment.viewModel.setDeviceBindingModel(DeviceBindingModel(thingName,
                thingCategory,
                thingType,
                thingBatteryRequired,
                cameraBridgeMacAddress,
                cameraBridgeThingId,
                cameraBridgeLocation))
            // Setup observables
            this@DeviceBatteryInstructionsFragment.viewModel.uiState.observe(viewLifecycleOwner) { state ->
                if (state is UIState.NavigateTo) {
                    // Keys that match neither field are ignored. The ready press supplies a bundle
                    // that becomes the next screen's arguments, while cancel passes null.
                    when (state.key) {
                        this@DeviceBatteryInstructionsFragment.viewModel.deviceConnectInstructionsFragment -> findNavController()
                            .navigate(R.id.action_deviceBatteryInstructionsFragment_to_deviceConnectInstructionsFragment,
                                state.bundle)
                        this@DeviceBatteryInstructionsFragment.viewModel.addNewDeviceFragment -> findNavController()
                            .navigate(R.id.action_deviceBatteryInstructionsFragment_to_selectDeviceFragment,
                                state.bundle)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // LiveData redelivers its latest value to a new observer. Without this reset, returning to
        // the screen would replay the last NavigateTo and navigate again. The null fails the
        // observer's type check and is ignored.
        viewModel.uiState.value = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
