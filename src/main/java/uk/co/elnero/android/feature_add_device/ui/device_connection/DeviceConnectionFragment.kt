/*
 * Runs the connection step of adding a device. It inflates a data-bound layout and gives the host
 * activity's component to a view model. It builds a binding model from the fragment arguments and
 * then reacts to the view model's state. Setting uiState to Initialized makes the observer call
 * getBindingToken_2, and NavigateTo states move to the completed screen or back to device
 * selection. A timer on the view model starts on resume and is cancelled on pause and destroy, and
 * its text is shown in the installation-time view.
 */
package uk.co.elnero.android.feature_add_device.ui.device_connection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_add_device.R
import uk.co.elnero.android.feature_add_device.databinding.DeviceConnectFragmentBinding
import uk.co.elnero.android.feature_add_device.model.DeviceBindingModel
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity

class DeviceConnectionFragment : Fragment() {

    private lateinit var viewModel: DeviceConnectionViewModel
    private lateinit var binding: DeviceConnectFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.device_connect_fragment, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this).get(DeviceConnectionViewModel::class.java)
        // The cast throws if the host is not AddNewDeviceActivity. comp must be assigned here
        // because the analytics calls just below go through it.
        viewModel.comp = (activity as AddNewDeviceActivity).comp

        val deviceType = arguments?.getString("thing_type")

        // Only these three types send a connecting event. Any other type, or a missing argument,
        // sends nothing.
        when (deviceType) {
            "neos.smartcam.motion" -> viewModel.comp.analyticsManager().sendEvent("piv_2_0_connecting")
            "neos.smartcam.contact" -> viewModel.comp.analyticsManager().sendEvent("door_2_0_connecting")
            "neos.smartcam.water" -> viewModel.comp.analyticsManager().sendEvent("leak_2_0_connecting")
        }

        binding.lifecycleOwner = this
        binding.view = this
        binding.viewModel = viewModel

        // With no arguments, deviceBindingModel is not assigned by this fragment.
        if (arguments != null) {
            bindDevice()
        }

        // This value is set before observing, so the observer gets Initialized once the view
        // lifecycle is active and requests the binding token.
        viewModel.uiState.value = UIState.Initialized

        viewModel.uiState.observe(viewLifecycleOwner,
        object :Observer<UIState>  {

            override fun onChanged(state: UIState?) {
                // States that are neither Initialized nor NavigateTo are ignored.
                if (state !is UIState.Initialized) {
                    if (state is UIState.NavigateTo) {
                        val key = state.key
                        // The key is compared with keys held on the view model, and a key that
                        // matches neither does nothing.
                        when (key) {
                            viewModel.connectionCompletedFragment -> {
                                // If the fragment has no context, the first-install flag is
                                // skipped but navigation still happens.
                                context?.let { viewModel.setFirstInstallFlag(it.applicationContext) }
                                findNavController().navigate(R.id.action_deviceConnectionFragment_to_deviceConnectionCompletedFragment, state.bundle)
                            }
                            viewModel.addNewDeviceFragment -> {
                                findNavController().navigate(R.id.action_deviceConnectionFragment_to_selectDeviceFragment, state.bundle)
                            }
                        }
                    }
                } else {
                    viewModel.getBindingToken_2()
                }
            }
        })

        initObservers()
    }

    override fun onPause() {
        // A null timer makes this a no-op. The same holds for the start and cancel calls in
        // onResume and onDestroy.
        viewModel.timer?.cancel()
        super.onPause()
    }

    override fun onDestroy() {
        viewModel.timer?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        viewModel.timer?.start()
        super.onResume()
    }

    private fun bindDevice() {

        viewModel.deviceBindingModel =
            DeviceBindingModel(
                thing_name =  arguments?.getString("thing_name"),
                thing_category =  arguments?.getString("thing_category"),
                thing_type =  arguments?.getString("thing_type"),
                thing_battery_required =  arguments?.getBoolean("thing_battery_required") ?: false,
                camera_bridge_mac_address =  arguments?.getString("camera_bridge_mac_address"),
                camera_bridge_thing_id =  arguments?.getString("camera_bridge_thing_id"),
                camera_bridge_location =  arguments?.getString("camera_bridge_location")
            )
    }

    private fun initObservers() {
        viewModel.timerState.observe( viewLifecycleOwner,
            object : Observer<String> {
                override fun onChanged(timerState: String?) {

                    // The view is looked up on every tick, and requireView throws if the view is
                    // gone.
                    val installTimer = requireView().findViewById<TextView>(R.id.installationTime)
                    installTimer.text = timerState
                }
            })
    }
}
