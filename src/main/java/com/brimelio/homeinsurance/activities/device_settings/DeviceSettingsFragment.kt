/*
 * Shows the device settings list for the host activity and turns view-model events into screen
 * launches. onActivityCreated takes an activity-scoped DeviceSettingsViewModel, gives it section
 * labels, injects repositories, passes them and a stream helper to it, and only then builds the
 * list and observers. The uiState LiveData drives the progress bar, error messages, the first data
 * load and navigation keys. A second LiveData carries camera settings info, which is stored in
 * DataManager before the stream screen opens. onResume reloads data unless the state is still
 * Initialized.
 */
package com.brimelio.homeinsurance.activities.device_settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimelio.homeinsurance.NeosApplication
import com.brimelio.homeinsurance.activities.dashboards.DeviceDetailActivity
import com.brimelio.homeinsurance.activities.dashboards.HualaiCameraStreamActivity
import com.brimelio.homeinsurance.activities.device_settings.adapter.ExpandableDeviceSettingsAdapter
import com.brimelio.homeinsurance.data.DataManager
import com.brimelio.homeinsurance.databinding.FragmentDeviceSettingsBinding
import com.brimelio.homeinsurance.helpers.hualai.HualaiStreamHelper
import com.brimelio.homeinsurance.models.CameraSettingsInfo
import javax.inject.Inject
import uk.co.elnero.android.core_android.extension.showErrorDialog
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository
import uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsActivity
import uk.co.elnero.android.feature_sense_device.ui.SenseDeviceActivity
import uk.co.elnero.retail.android.R

class DeviceSettingsFragment : Fragment() {
    /**
     * Assigned in onCreateView; every later method reads it, so they all run after the view
     * exists.
     */
    lateinit var binding: FragmentDeviceSettingsBinding
    /**
     * Shared with other users of the same activity, because it comes from a ViewModelProvider
     * built on the activity.
     */
    lateinit var viewModel: DeviceSettingsViewModel

    @Inject
    lateinit var homeRepository: HomeRepository

    @Inject
    lateinit var thingRepository: ThingRepository

    @Inject
    lateinit var tokenRepository: TokenRepository

    @Inject
    lateinit var dataManager: DataManager

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_device_settings,
                container,
                false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Labels are set here, before the adapter and observers are built, so sections can read
        // them.
        activity?.let {
            viewModel = ViewModelProvider(it).get(DeviceSettingsViewModel::class.java)
            prepareStringResources()
        }

        (requireActivity().application as NeosApplication).component.inject(this)

        viewModel.thingRepository = thingRepository
        viewModel.homeRepository = homeRepository
        viewModel.hualaiStreamHelper = HualaiStreamHelper(requireActivity())
        // The token may be null when none is stored; it is passed through unchanged.
        viewModel.hualaiStreamHelper.initCloudApi(context, tokenRepository.getStoredToken()?.access_token)

        // Runs after the view model is fully set up, because the adapter is built from it.
        initRecyclerView()
        initUiStateObserver()
        initDataObserver()
    }

    private fun initRecyclerView() {
        binding.devicesSettingsRv.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = ExpandableDeviceSettingsAdapter(viewModel, this@DeviceSettingsFragment)
        }
    }

    private fun prepareStringResources() {
        viewModel.camerasSectionLabel = getString(R.string.device_settings_camera_section_label)
        viewModel.leakDevicesSectionLabel = getString(R.string.device_settings_leak_section_label)
        viewModel.motionDevicesSectionLabel = getString(R.string.device_settings_motion_section_label)
    }

    private fun initUiStateObserver() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and resume with
        // a new view.
        viewModel.uiState.observe(viewLifecycleOwner, object : Observer<UIState> {
            override fun onChanged(state: UIState?) {
                // Initialized triggers the first load with true; later loads from onResume pass
                // false.
                when (state) {
                    is UIState.Initialized -> {viewModel.prepareData(true)}
                    is UIState.Error -> {
                        binding.progressBar.visibility = View.GONE
                        state.stateError.displayErrorMessage(requireContext())
                    }
                    is UIState.InProgress -> {binding.progressBar.visibility = View.VISIBLE}
                    is UIState.NotInProgress -> binding.progressBar.visibility = View.GONE
                    is UIState.NavigateTo -> {
                        // A NavigateTo event without a key is ignored.
                        state.key?.let {
                            handleExternalNavigation(it)
                        }
                    }
                    else -> {}
                }
            }

        })
    }

    private fun handleExternalNavigation(key: String) {
        // The key is matched against constants held by the view model; a key matching none of them
        // opens nothing.
        when (key) {
            viewModel.openContactSensorSettings -> openSenseDeviceSettings("startContactSensorSettings")
            viewModel.openLeakSensorSettings -> openSenseDeviceSettings("startLeakSensorSettings")
            viewModel.openMotionSensorSettings -> openSenseDeviceSettings("startMotionSensorSettings")
            viewModel.openCameraSettings -> {
                val intent = Intent(requireActivity(), CameraSettingsActivity::class.java)
                // Relies on the view model having set selectedThing before it sends this key.
                intent.putExtra("camera_id", viewModel.selectedThing.id)
                startActivity(intent)
            }
            viewModel.openLeakbotSettings -> openLeakbotSettings()
        }
    }

    private fun openLeakbotSettings() {
        val intent = Intent(activity, DeviceDetailActivity::class.java)
        val bundle = Bundle().apply {
            // The thing goes under "thing.data" inside a bundle of extras, the same key the sense
            // device screen receives directly.
            putParcelable("thing.data", viewModel.selectedThing)
        }
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun openSenseDeviceSettings(startScreenConstant: String) {
        val intent = Intent(requireContext(), SenseDeviceActivity::class.java)
        // startScreen tells SenseDeviceActivity which sensor settings screen to open first, e.g.
        // startLeakSensorSettings.
        intent.putExtra("startScreen", startScreenConstant)
        intent.putExtra("thing.data", viewModel.selectedThing)
        startActivity(intent)
    }

    private fun initDataObserver() {
        viewModel.cameraSettingsInfoMutableLiveData.observe(viewLifecycleOwner, object : Observer<CameraSettingsInfo> {
            override fun onChanged(cameraSettingsInfo: CameraSettingsInfo?) {
                // The stream screen gets only the thing id in its intent, so the settings info is
                // handed over through the shared data container.
                dataManager.dataContainer.cameraSettingsInfo = cameraSettingsInfo
                val intent = Intent(requireActivity(), HualaiCameraStreamActivity::class.java)
                intent.putExtra("thing_id", viewModel.selectedThing.id)
                startActivity(intent)
            }

        })

        // A true value shows the connection error dialog; false, which the observer posts after
        // showing it, does nothing.
        viewModel.showCameraDeadPopup.observe(viewLifecycleOwner, Observer { shouldShowDialog ->
            if (shouldShowDialog) {
                showErrorDialog(
                        title = getString(R.string.device_settings_camera_connection_error_title),
                        message = getString(R.string.device_settings_camera_connection_error_message),
                        positiveButtonLabel = getString(R.string.device_settings_camera_connection_error_positive_button_label),
                        positiveButtonCallback = { dialog, _ ->
                            dialog.dismiss()
                        }
                )
                // Reset so the dialog is shown only once per event
                viewModel.showCameraDeadPopup.postValue(false)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // In the Initialized state the uiState observer already calls prepareData(true), so this
        // skips a second load.
        if (viewModel.uiState.value != UIState.Initialized) {
            viewModel.prepareData(false)
        }
    }
}
