/*
 * Shows the outcome of connecting a sensor device in the add-device flow and lets the user name it
 * and pick a room before saving. Connection result, thing id and device details arrive in the
 * fragment arguments and are copied into a fragment-scoped DeviceConnectionViewModel. A room
 * picked on another screen arrives through an activity-scoped shared view model. UI states emitted
 * by the view model drive the progress bar, error messages and navigation to three destinations.
 * The host activity must be AddNewDeviceActivity, whose comp supplies the home repository and
 * analytics.
 */
package uk.co.elnero.android.feature_add_device.ui.device_connection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_add_device.R
import uk.co.elnero.android.feature_add_device.databinding.DeviceConnectionCompletedFragmentBinding
import uk.co.elnero.android.feature_add_device.model.DeviceBindingModel
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity
import uk.co.elnero.android.feature_add_device.ui.device_location.DeviceLocationSharedViewModel

class DeviceConnectionCompletedFragment : Fragment() {

    private lateinit var binding: DeviceConnectionCompletedFragmentBinding

    private lateinit var viewModel: DeviceConnectionViewModel
    /**
     * Activity-scoped, so a room chosen on the location screen in the same activity is seen here.
     */
    private val deviceLocationSharedViewModel: DeviceLocationSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.device_connection_completed_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this).get(DeviceConnectionViewModel::class.java)
        // comp must be set before the next line, which reads the current home through it.
        viewModel.comp = (activity as AddNewDeviceActivity).comp
        viewModel.currentHome.value = viewModel.comp.homeRepository().getCurrentHome()
        binding.lifecycleOwner = this
        binding.view = this

        binding.viewModel = viewModel

        // Each room emission is copied into chosenRoom and the save button's enabled state is
        // re-evaluated. Observing with viewLifecycleOwner drops the observer when the view is
        // destroyed.
        deviceLocationSharedViewModel.selectedRoom.observe(viewLifecycleOwner, Observer { room ->
            viewModel.chosenRoom.value = room
            viewModel.setSaveDeviceButtonActiveness()
        })

        // Without arguments, isConnectionError keeps the view model's value and no binding model
        // is built, so initDeviceName has no type to name the device from.
        if (arguments != null) {
            viewModel.isConnectionError = arguments!!.getBoolean(viewModel.CONNECTION_STATE_KEY)
            viewModel.installedThingId = arguments!!.getString(viewModel.THING_ID_KEY)
            bindDevice()
        }

        // Must follow bindDevice, because initDeviceName derives the default name from the
        // thing_type stored in the binding model.
        initObservers()
        initDeviceName()
        initSelectLocationText()

        // The up button is enabled only after a failed connection.
        if (viewModel.isConnectionError) {
            (activity as AddNewDeviceActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // The event depends on type and outcome; for example, a contact sensor with an error sends
        // "door_2_1_error". Unlisted or missing types send nothing.
        when (arguments?.getString("thing_type")) {
            "neos.smartcam.motion" -> viewModel.comp.analyticsManager()
                .sendEvent(if (viewModel.isConnectionError) "piv_2_2_error" else "piv_2_1_connected")
            "neos.smartcam.contact" -> viewModel.comp.analyticsManager()
                .sendEvent(if (viewModel.isConnectionError) "door_2_1_error" else "door_3_0_connected")
            "neos.smartcam.water" -> viewModel.comp.analyticsManager()
                .sendEvent(if (viewModel.isConnectionError) "leak_2_1_error" else "leak_3_0_connected")
        }


    }

    /**
     * getBoolean returns false for an absent key, so the elvis default only matters when arguments
     * is null.
     */
    private fun bindDevice() {
        viewModel.deviceBindingModel = DeviceBindingModel(
            thing_name = arguments?.getString("thing_name"),
            thing_category = arguments?.getString("thing_category"),
            thing_type = arguments?.getString("thing_type"),
            thing_battery_required = arguments?.getBoolean("thing_battery_required") ?: false,
            camera_bridge_mac_address = arguments?.getString("camera_bridge_mac_address"),
            camera_bridge_thing_id = arguments?.getString("camera_bridge_thing_id"),
            camera_bridge_location = arguments?.getString("camera_bridge_location")
        )
    }

    private fun initObservers() {
        viewModel.uiState.observe(viewLifecycleOwner, Observer { uiState ->
            when (uiState) {
                is UIState.InProgress -> {
                    viewModel.progressBarVisibility.value = View.VISIBLE
                }
                is UIState.NotInProgress -> {
                    viewModel.progressBarVisibility.value = View.GONE
                }
                is UIState.NavigateTo -> {
                    // Keys are compared with the view model's destination constants; a key
                    // matching none of them is ignored.
                    when (uiState.key) {
                        viewModel.senseDeviceInfoScreen -> findNavController().navigate(
                            R.id.action_deviceConnectionCompletedFragment_to_DeviceSetupInfoFragment,
                            uiState.bundle
                        )

                        viewModel.deviceLocationFragment -> findNavController().navigate(
                            R.id.action_deviceConnectionCompletedFragment_to_deviceLocationFragment,
                            uiState.bundle
                        )

                        viewModel.selectDevicesFragment -> findNavController().navigate(
                            R.id.action_deviceConnectionCompletedFragment_to_selectDeviceFragment,
                            uiState.bundle
                        )

                    }
                }
                is UIState.Error -> {
                    viewModel.progressBarVisibility.value = View.GONE
                    // The message is shown only while the fragment has a context.
                    context?.let { uiState.stateError.displayErrorMessage(it) }
                }
                else -> {}
            }
        })
    }

    private fun initDeviceName() {
        // Only a missing name is filled in, so a name the view model already holds, for example
        // after a configuration change, is kept. An unlisted type gives "unknown"; a null type
        // leaves the name null.
        if (viewModel.deviceName.value == null) {
            viewModel.deviceBindingModel?.thing_type?.let { type ->
                viewModel.deviceName.value =
                    when (type) {
                        "neos.smartcam.motion" -> getString(
                            R.string.sense_pack_motion_sensor
                        )
                        "neos.smartcam.contact" -> getString(
                            R.string.sense_pack_contact_sensor
                        )
                        "neos.smartcam.water" -> getString(R.string.sense_pack_leak_sensor)
                        else -> "unknown"
                    }
            }
        }
    }

    private fun initSelectLocationText() {
        // requireView succeeds here because onActivityCreated runs after onCreateView has returned
        // the view. The placeholder is set on every call.
        val room = requireView().findViewById<TextView>(R.id.chosenRoom)
        room.text = getString(R.string.sense_pack_install_select_location)
    }

    override fun onPause() {
        super.onPause()
        // LiveData redelivers its last value to a re-attached observer, so clearing it stops a
        // stale NavigateTo or Error from firing again on return. The null is handled by the
        // observer's empty else branch.
        viewModel.uiState.value = null
    }

}
