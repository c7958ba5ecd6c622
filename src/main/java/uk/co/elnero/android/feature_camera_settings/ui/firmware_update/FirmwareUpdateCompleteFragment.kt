/*
 * Shows the success screen at the end of the firmware update and lets the user leave the flow. It
 * binds itself and the shared activity-scoped FirmwareUpdateViewModel into the layout, so the
 * layout can read update state and call goBackToDashboard.
 */
package uk.co.elnero.android.feature_camera_settings.ui.firmware_update

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import uk.co.elnero.android.feature_camera_settings.R
import uk.co.elnero.android.feature_camera_settings.databinding.CameraFirmwareUpdateCompleteFragmentBinding
import uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsActivity

class FirmwareUpdateCompleteFragment: Fragment() {
    private var viewModel: FirmwareUpdateViewModel? = null
    private lateinit var binding: CameraFirmwareUpdateCompleteFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.camera_firmware_update_complete_fragment, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = activity?.let { ViewModelProvider(it).get(FirmwareUpdateViewModel::class.java) }
        // The host must be a CameraSettingsActivity, because a host of any other type makes this
        // cast throw.
        viewModel?.comp = (activity as CameraSettingsActivity).comp
        binding.lifecycleOwner = this
        binding.view = this
        binding.viewModel = viewModel
    }


    override fun onDestroyView() {

        super.onDestroyView()
    }

    // Handle clicked event from binding
    fun goBackToDashboard() {
        // The target class is looked up by name at run time, so Class.forName throws if that class
        // is not in the app. Finishing the current activity afterwards means Back does not return
        // to this screen.
        requireActivity().startActivity(Intent(requireContext(), Class.forName("com.brimelio.homeinsurance.activities.dashboards.DashboardActivity")))
        requireActivity().finish()
    }

}
