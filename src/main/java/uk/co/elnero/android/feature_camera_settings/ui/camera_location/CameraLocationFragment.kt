/*
 * Lets the user choose a room for a camera. It reads the camera's current room and id from the
 * fragment arguments, asks CameraLocationViewModel for the rooms and lists them through
 * CameraLocationAdapter. Progress, errors and navigation all arrive through uiState. A NavigateTo
 * whose key matches navigateToPreviousFragment stores the chosen room name in the previous
 * back-stack entry's SavedStateHandle and then pops this screen. onActivityCreated sets comp
 * before any view-model call and builds the adapter only once the view exists.
 */
package uk.co.elnero.android.feature_camera_settings.ui.camera_location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_camera_settings.R
import uk.co.elnero.android.feature_camera_settings.databinding.CameraLocationFragmentBinding
import uk.co.elnero.android.feature_camera_settings.models.LocationModel
import uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsActivity

class CameraLocationFragment : Fragment() {

    private lateinit var binding: CameraLocationFragmentBinding

    private lateinit var viewModel: CameraLocationViewModel
    private lateinit var locationsAdapter: CameraLocationAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.camera_location_fragment, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment, so each visit to the screen gets a new view model.
        viewModel = ViewModelProvider(this).get(CameraLocationViewModel::class.java)
        viewModel.comp = (activity as CameraSettingsActivity).comp

        binding.apply {
            lifecycleOwner = this@CameraLocationFragment
            view = this@CameraLocationFragment
            viewModel = this@CameraLocationFragment.viewModel
        }

        // postValue delivers on the main thread later, so these values are not yet readable when
        // getRooms runs.
        arguments?.let { getCameraInfo(it) }


        // The request can start before the adapter exists, because LiveData replays its latest
        // value to the adapter's observer when it registers.
        viewModel.getRooms()
        // The list starts empty until availableRooms emits.
        val locationsList = ArrayList<LocationModel>()
        locationsAdapter = CameraLocationAdapter(viewModel, this, locationsList)

        // view is non-null here because onActivityCreated runs after onCreateView has returned the
        // root.
        view!!.let {
            val recyclerView: RecyclerView = it.findViewById(R.id.camera_location_recycler_view)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            // The divider follows the layout manager's orientation, which is vertical by default.
            val dividerItemDecoration = DividerItemDecoration(activity, (recyclerView.layoutManager as LinearLayoutManager).orientation)
            recyclerView.adapter = locationsAdapter
            recyclerView.addItemDecoration(dividerItemDecoration)
        }

        initUiStateObserver()

    }

    override fun onPause() {
        super.onPause()
        // LiveData redelivers its latest value when an observer becomes active again, so clearing
        // it stops a stale NavigateTo or Error from replaying on resume; the null falls into the
        // else branch.
        viewModel.uiState.value = null
    }

    private fun initUiStateObserver() {
        viewModel.uiState.observe(
            viewLifecycleOwner, Observer {
                when (it) {
                    is UIState.InProgress -> binding.cameraLocationProgressBar.visibility = View.VISIBLE
                    is UIState.NotInProgress -> binding.cameraLocationProgressBar.visibility = View.INVISIBLE
                    is UIState.NavigateTo -> {
                        binding.cameraLocationProgressBar.visibility = View.INVISIBLE
                        // A null key or any other key only hides the progress bar.
                        if (it.key != null && it.key == viewModel.navigateToPreviousFragment) {
                            // Hand the chosen room back to the previous screen
                            findNavController().previousBackStackEntry?.savedStateHandle?.set("device_data_to_update", prepareRoomData())
                            // The value is stored before navigating up, so it is already in place
                            // when the previous destination becomes current.
                            findNavController().navigateUp()
                        }
                    }
                    is UIState.Error -> {
                        binding.cameraLocationProgressBar.visibility = View.INVISIBLE
                        it.stateError.displayErrorMessage(requireContext())
                    }
                    else -> {}
                }
            }
        )
    }

    private fun prepareRoomData(): HashMap<String, String> {
        // A null room name becomes an empty string; for example, "Kitchen" gives a map with the
        // single entry device_data_to_update to Kitchen, stored under that same key.
        return hashMapOf("device_data_to_update" to (viewModel.roomNameToSave.value ?: ""))
    }

    fun saveOnClick() {
        // Nothing here navigates directly; leaving the screen happens only when uiState reports
        // the matching NavigateTo.
        viewModel.postNewRoom()
    }

    private fun getCameraInfo(args: Bundle) {
        // A missing argument posts null to the LiveData.
        viewModel.roomNameToSave.postValue(args.getString("camera_room_name"))
        viewModel.cameraId.postValue(args.getString("camera_id"))
    }

}
