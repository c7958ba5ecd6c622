/*
 * Lets the user pick a room for a sense device and saves it back to that device's settings view
 * model. In onActivityCreated it gets activity-scoped view models, so it shares state with the
 * settings screen. It picks the settings view model by the thingType argument and seeds the
 * selected room from that model's current location. UI state changes drive the progress bar and
 * room loading, and DeviceLocationAdapter shows the rooms. saveOnClick writes the chosen name to
 * the same settings view model and pops back.
 */
package uk.co.elnero.android.feature_sense_device.ui.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_sense_device.R
import uk.co.elnero.android.feature_sense_device.databinding.SenseDeviceLocationFragmentBinding
import uk.co.elnero.android.feature_sense_device.models.LocationModel
import uk.co.elnero.android.feature_sense_device.ui.SenseDeviceActivity
import uk.co.elnero.android.feature_sense_device.ui.settings.contact.SenseContactSettingsViewModel
import uk.co.elnero.android.feature_sense_device.ui.settings.leak.SenseLeakSettingsViewModel
import uk.co.elnero.android.feature_sense_device.ui.settings.motion.SenseMotionSettingsViewModel

class DeviceLocationFragment : Fragment() {

    private lateinit var binding: SenseDeviceLocationFragmentBinding
    private lateinit var viewModel: DeviceLocationViewModel

    private lateinit var locationsAdapter: DeviceLocationAdapter
    private lateinit var leakDeviceViewModel: SenseLeakSettingsViewModel
    private lateinit var contactDeviceViewModel: SenseContactSettingsViewModel
    private lateinit var motionDeviceViewModel: SenseMotionSettingsViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.sense_device_location_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            viewModel = ViewModelProvider(it).get(DeviceLocationViewModel::class.java)

            val type = arguments?.getString("thingType")
            // Only the branch that matches thingType initializes its lateinit field, and
            // saveOnClick uses the same argument so it touches only that field. An unknown or
            // missing type leaves the selected room unset.
            when (type) {
                "neos.smartcam.water" -> {
                    leakDeviceViewModel = ViewModelProvider(it).get(SenseLeakSettingsViewModel::class.java)
                    // postValue queues the update to the main thread, so the selected room is not
                    // yet set when this line returns.
                    viewModel.getSelectedRoom().postValue(leakDeviceViewModel.deviceLocation.value)
                }
                "neos.smartcam.contact" -> {
                    contactDeviceViewModel = ViewModelProvider(it).get(SenseContactSettingsViewModel::class.java)
                    viewModel.getSelectedRoom().postValue(contactDeviceViewModel.deviceLocation.value)
                }
                "neos.smartcam.motion" -> {
                    motionDeviceViewModel = ViewModelProvider(it).get(SenseMotionSettingsViewModel::class.java)
                    viewModel.getSelectedRoom().postValue(motionDeviceViewModel.deviceLocation.value)
                }
            }

            val activity = it as SenseDeviceActivity
            viewModel.comp = activity.comp
            viewModel.comp.analyticsManager().sendEvent("settings_location_1")
            binding.lifecycleOwner = viewLifecycleOwner
            binding.view = this
            binding.viewModel = viewModel
            viewModel.getCurrentHome().value = activity.comp.homeRepository().getCurrentHome()

            viewModel.uiState.observe(viewLifecycleOwner, {
                when {
                    // INVISIBLE rather than GONE keeps the bar's space in the layout, so the rest
                    // of the screen does not shift.
                    it is UIState.InProgress -> requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.VISIBLE
                    it is UIState.NotInProgress -> requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.INVISIBLE
                    // Both Initialized and Refreshing reload rooms. The callback passed to
                    // getRooms fills the name field with whatever the selected room holds when it
                    // runs.
                    it is UIState.Initialized -> viewModel.getRooms { binding.roomName.setText(viewModel.getSelectedRoom().value) }
                    it is UIState.Refreshing -> viewModel.getRooms { binding.roomName.setText(viewModel.getSelectedRoom().value) }
                }
            })

            // Setting Initialized after the observer is registered makes the observer load rooms
            // once the view lifecycle becomes active.
            viewModel.uiState.value = UIState.Initialized
            val rooms = mutableListOf<LocationModel>()
            // The adapter starts with an empty list and fills itself from getRoomsData().
            locationsAdapter = DeviceLocationAdapter(viewModel, this, rooms)
            requireView().findViewById<RecyclerView>(R.id.rvLocationRecyclerView).apply {
                layoutManager = LinearLayoutManager(activity)
                val dividerItemDecoration = DividerItemDecoration(
                    activity,
                    (layoutManager as LinearLayoutManager).orientation
                )
                adapter = locationsAdapter
                this.addItemDecoration(dividerItemDecoration)
            }
        }
    }

    /**
     * Saves to the settings view model chosen by thingType and then returns to the previous
     * screen. toString() saves a null room name as the text "null". An unknown type neither saves
     * nor navigates.
     */
    fun saveOnClick() {
        val type = arguments?.getString("thingType")
        when (type) {
            "neos.smartcam.water" -> {
                leakDeviceViewModel.setNewLocation(viewModel.getRoomNameToSave().value.toString())
                findNavController().popBackStack()
            }
            "neos.smartcam.contact" -> {
                contactDeviceViewModel.setNewLocation(viewModel.getRoomNameToSave().value.toString())
                findNavController().popBackStack()
            }
            "neos.smartcam.motion" -> {
                motionDeviceViewModel.setNewLocation(viewModel.getRoomNameToSave().value.toString())
                findNavController().popBackStack()
            }

        }
    }
}
