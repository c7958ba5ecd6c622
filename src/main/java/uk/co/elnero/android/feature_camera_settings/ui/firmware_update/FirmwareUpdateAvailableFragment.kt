/*
 * Shows the offer of a firmware update for one camera and starts the update flow when the user
 * accepts it. The fragment binds itself and the activity-scoped FirmwareUpdateViewModel into the
 * layout and copies the camera_id argument into that view model. On the bound click, it prepares
 * the view model and then navigates to the install screen, which reads the same shared instance.
 */
package uk.co.elnero.android.feature_camera_settings.ui.firmware_update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.feature_camera_settings.R
import uk.co.elnero.android.feature_camera_settings.databinding.CameraFirmwareUpdateAvailableFragmentBinding
import uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsActivity

class FirmwareUpdateAvailableFragment: Fragment() {
    private var viewModel: FirmwareUpdateViewModel? = null
    private lateinit var binding: CameraFirmwareUpdateAvailableFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.camera_firmware_update_available_fragment, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to the activity, so every firmware-update fragment in the same
        // activity gets this one instance, and the values set here outlive the navigation.
        viewModel = activity?.let { ViewModelProvider(it).get(FirmwareUpdateViewModel::class.java) }
        viewModel?.comp = (activity as CameraSettingsActivity).comp
        binding.lifecycleOwner = this
        binding.view = this
        binding.viewModel = viewModel
        // Without arguments, cameraId keeps whatever value the shared view model already held.
        if(arguments != null)
            viewModel?.cameraId = requireArguments().getString("camera_id")
    }


    override fun onDestroyView() {

        super.onDestroyView()
    }

    // Handle clicked event from binding
    fun updateFirmware() {
        viewModel?.setFirmwareUpdateManagerForOverlays()
        findNavController().navigate(R.id.action_firmwareUpdateAvailableFragment_to_firmwareUpdateInstallFragment)
    }

}
