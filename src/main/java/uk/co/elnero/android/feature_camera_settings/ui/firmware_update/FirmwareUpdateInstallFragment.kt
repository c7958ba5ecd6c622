/*
 * Runs the firmware install step. It starts the connection and update once through the shared
 * FirmwareUpdateViewModel, then watches its uiState to move to the complete or failed screen or to
 * show errors. Two flags, saved in the instance state, keep a recreated fragment from starting the
 * update again or navigating twice. The observer is tied to the view lifecycle, so it is removed
 * with the view and added again when the view is rebuilt.
 */
package uk.co.elnero.android.feature_camera_settings.ui.firmware_update

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_camera_settings.R
import uk.co.elnero.android.feature_camera_settings.databinding.CameraFirmwareUpdateInstallFragmentBinding
import uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsActivity

class FirmwareUpdateInstallFragment: Fragment() {
    private var viewModel: FirmwareUpdateViewModel? = null
    private lateinit var binding: CameraFirmwareUpdateInstallFragmentBinding
    private var updateStarted = false
    private var navigated = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.camera_firmware_update_install_fragment, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = activity?.let { ViewModelProvider(it).get(FirmwareUpdateViewModel::class.java) }
        viewModel?.comp = (activity as CameraSettingsActivity).comp
        binding.lifecycleOwner = this
        binding.view = this
        binding.viewModel = viewModel
        // On first creation the bundle is null, so both flags stay false and the update starts.
        // After a rotation, the saved true values skip the restart.
        savedInstanceState?.let {
            updateStarted = it.getBoolean("updateStarted")
            navigated = it.getBoolean("navigated")
        }
        // The observer is registered before the update is requested, so the first states the
        // update posts already have an observer.
        initUIStateObserver()
        // The connection and update are started only once, not again for a recreated view.
        if (!updateStarted) {
            updateStarted = true
            viewModel?.initConnectionAndUpdateFirmware()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("updateStarted", updateStarted)
        outState.putBoolean("navigated", navigated)
    }

    private fun initUIStateObserver() {
        viewModel?.uiState?.observe(viewLifecycleOwner, object : Observer<UIState>{
            override fun onChanged(nextUIState: UIState?) {
                when(nextUIState) {
                    //Navigation states
                    is UIState.NavigateTo -> if (!navigated) when (nextUIState.key) {
                        // A null key is caught here first; keys other than the two view-model keys
                        // fall through without navigating.
                        null -> {}
                        viewModel?.navigateToFirmwareUpdateCompleteFragment -> {
                            navigated = true
                            findNavController().navigate(R.id.action_firmwareUpdateInstallFragment_to_firmwareUpdateCompleteFragment)
                        }
                        viewModel?.navigateToFirmwareUpdateFailedFragment -> {
                            navigated = true
                            findNavController().navigate(R.id.action_firmwareUpdateInstallFragment_to_firmwareUpdateFailedFragment)
                        }
                    }
                    //Error state
                    is UIState.Error -> {
                        // Errors only show a message: the screen stays and navigated is left
                        // unchanged.
                        nextUIState.stateError.displayErrorMessage(requireContext())
                    }
                    else -> {}
                }
            }

        })
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    // Handle clicked event from binding
    fun goBackToDashboard() {
        requireActivity().startActivity(Intent(requireContext(), Class.forName("com.brimelio.homeinsurance.activities.dashboards.DashboardActivity")))
        requireActivity().finish()
    }

}
