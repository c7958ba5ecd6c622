/*
 * Lets the user pick or type a room for a new device and returns the chosen name to the previous
 * screen. A fragment-scoped DeviceConnectionViewModel loads rooms and drives a progress bar
 * through uiState. The room list adapter observes that same view model. The activity-scoped
 * DeviceLocationSharedViewModel carries the result out when saveOnClick posts it and pops the back
 * stack.
 */
package uk.co.elnero.android.feature_add_device.ui.device_location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.core_android.extension.hideKeyboard
import uk.co.elnero.android.core_android.extension.requestFocusAndShowKeyboard
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_add_device.R
import uk.co.elnero.android.feature_add_device.databinding.DeviceLocationFragmentBinding
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity
import uk.co.elnero.android.feature_add_device.ui.device_connection.DeviceConnectionViewModel

class DeviceLocationFragment : Fragment() {

    private lateinit var binding: DeviceLocationFragmentBinding
    private val deviceLocationSharedViewModel: DeviceLocationSharedViewModel by activityViewModels()
    private lateinit var locationsAdapter: DeviceLocationAdapter
    private lateinit var viewModel: DeviceConnectionViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.device_location_fragment, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment rather than the activity, unlike deviceLocationSharedViewModel.
        viewModel = ViewModelProvider(this).get(DeviceConnectionViewModel::class.java)
        // The cast throws if the fragment is hosted by any activity other than
        // AddNewDeviceActivity.
        val addNewDeviceActivity = activity as AddNewDeviceActivity
        // comp must be set before any other use of the view model, because the next line already
        // calls through it.
        viewModel.comp = addNewDeviceActivity.comp
        viewModel.comp.analyticsManager().sendEvent("settings_location_1")

        binding.lifecycleOwner = this
        binding.view = this
        binding.viewModel = viewModel
        // Set before the observer is attached. LiveData hands its latest value to a new observer
        // once that observer is active, so this starts the first getRooms call.
        viewModel.uiState.value = UIState.Initialized

        viewModel.uiState.observe(viewLifecycleOwner, Observer { state ->
            if (state is UIState.InProgress)
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            else if (state is UIState.NotInProgress)
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
            else if (state is UIState.Initialized) {
                // Both Initialized and Refreshing reload the room list.
                viewModel.getRooms()

            } else if (state is UIState.Refreshing) {
                viewModel.getRooms()
            }
        })

        // Starts empty, and rows appear once roomsData emits.
        locationsAdapter = DeviceLocationAdapter(viewModel, this, ArrayList())
        val rvLocations = requireView().findViewById<RecyclerView>(R.id.rvLocationRecyclerView)
        rvLocations.layoutManager = LinearLayoutManager(requireActivity())
        val layoutManager = rvLocations.layoutManager as LinearLayoutManager
        val orientation = layoutManager.orientation
        val dividerItemDecoration = DividerItemDecoration(requireActivity(), orientation)
        rvLocations.adapter = locationsAdapter
        rvLocations.addItemDecoration(dividerItemDecoration)

        viewModel.addYourOwnLocationState.observe(viewLifecycleOwner, Observer {
            // Moves focus to the room name field and opens the keyboard when the view model
            // signals that a custom location should be added.
            if (it) {
                context?.let { it1 -> it1.requestFocusAndShowKeyboard(requireView().findViewById<EditText>(R.id.roomName)) }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // A null state matches none of the observer's branches, so it neither loads rooms nor
        // changes the progress bar.
        viewModel.uiState.value = null
        hideKeyboard()
    }

    fun saveOnClick() {
        val selectedRoom = deviceLocationSharedViewModel.selectedRoom
        // postValue hands the value to the main thread later, not during this call.
        selectedRoom.postValue(viewModel.roomNameToSave.value)
        findNavController().popBackStack()
    }
}
