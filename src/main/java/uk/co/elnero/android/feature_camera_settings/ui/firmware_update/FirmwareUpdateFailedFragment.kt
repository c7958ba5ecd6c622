/*
 * Shows the failure screen when the firmware update does not succeed and offers a way out of the
 * flow. Its setup matches the other firmware-update fragments: a data-bound layout, the view model
 * shared through the activity, and the comp value copied from the host activity.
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
import uk.co.elnero.android.feature_camera_settings.databinding.CameraFirmwareUpdateFailedFragmentBinding
import uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsActivity

class FirmwareUpdateFailedFragment: Fragment() {
    private var viewModel: FirmwareUpdateViewModel? = null
    private lateinit var binding: CameraFirmwareUpdateFailedFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.camera_firmware_update_failed_fragment, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = activity?.let { ViewModelProvider(it).get(FirmwareUpdateViewModel::class.java) }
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
        requireActivity().startActivity(Intent(requireContext(), Class.forName("com.brimelio.homeinsurance.activities.dashboards.DashboardActivity")))
        // Finishing after the start leaves only the newly opened activity, so Back does not lead
        // to the failed update.
        requireActivity().finish()
    }

}
