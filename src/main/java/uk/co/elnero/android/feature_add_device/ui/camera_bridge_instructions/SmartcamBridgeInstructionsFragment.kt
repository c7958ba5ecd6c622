/*
 * Shows the camera bridge setup instructions, reached when the bridge list request fails.
 * onCreateView inflates the data-binding layout. onActivityCreated obtains the view model, gives
 * it the host activity's component, logs the page load and binds the view and view model into the
 * layout. onBackPressed logs a back action and returns to the previous destination.
 */
package uk.co.elnero.android.feature_add_device.ui.camera_bridge_instructions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_add_device.R
import uk.co.elnero.android.feature_add_device.databinding.SmartcamBridgeInstructionsFragmentBinding
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity

class SmartcamBridgeInstructionsFragment : Fragment() {
    private lateinit var binding: SmartcamBridgeInstructionsFragmentBinding

    private lateinit var viewModel: SmartcamBridgeInstructionsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.smartcam_bridge_instructions_fragment, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this).get(SmartcamBridgeInstructionsViewModel::class.java)
        // The cast requires the host to be AddNewDeviceActivity, or it throws ClassCastException;
        // comp must be set before the analytics call below reads it.
        viewModel.comp = (activity as AddNewDeviceActivity).comp

        viewModel.comp.analyticsManager().logEvent(AnalyticsManager.Page.deviceBridgeError,
            AnalyticsManager.Action.pageLoaded)

        // Lets LiveData expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        // Exposes this fragment to the layout so it can call onBackPressed.
        binding.view = this
        binding.viewModel = viewModel
    }

    fun onBackPressed() {
        viewModel.comp.analyticsManager().logEvent(AnalyticsManager.Page.deviceSelectBridge,
            AnalyticsManager.Action.buttonBack)
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
