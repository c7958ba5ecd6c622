/*
 * Shows the auto-arming intro and starts setup when the user accepts it. onActivityCreated shares
 * the activity-scoped AutoArmingViewModel and observes its uiState, turning NavigateTo keys into
 * either the system location settings or the location rationale screen. onAutoArmingSetup decides
 * which key to post. If location services are off, it shows a dialog whose OK posts the settings
 * key; if location is on but the permission is missing, it starts the system request, and the
 * activity turns a grant into the rationale key; if the permission is already held, it posts the
 * rationale key at once.
 */
package uk.co.elnero.android.feature_auto_arming.ui.intro

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper
import uk.co.elnero.android.feature_auto_arming.R
import uk.co.elnero.android.feature_auto_arming.databinding.AutoArmingFragmentBinding
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel

class AutoArmingFragment : Fragment(){
    private lateinit var binding: AutoArmingFragmentBinding
    private var viewModel: AutoArmingViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.auto_arming_fragment, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = activity?.let { ViewModelProvider(it).get( AutoArmingViewModel::class.java)}
        // Requires the host to be AutoArmingActivity with its comp already assigned; the cast
        // throws for any other host.
        viewModel?.comp = (activity as AutoArmingActivity).comp
        binding.lifecycleOwner = this
        binding.view = this
        binding.viewModel = viewModel
        viewModel?.uiState?.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is UIState.NavigateTo -> {
                    // Keys are compared as enum name strings against
                    // AutoArmingViewModel.Destinations; any other key, and any state that is not
                    // NavigateTo (null included), is ignored.
                    when (uiState.key) {
                        AutoArmingViewModel.Destinations.LocationSettings.name -> activity?.startActivity(Intent(ACTION_LOCATION_SOURCE_SETTINGS))
                        // uiState.bundle is passed to the rationale destination as its arguments.
                        AutoArmingViewModel.Destinations.AutoArmingLocationPermissionRationale.name -> findNavController().navigate(
                            R.id.action_autoArmingFragment_to_locationRationalFragment,
                            uiState.bundle
                        )
                    }
                }
                else -> {}
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the shared state on leaving; null reaches the observer's empty else branch, so it
        // triggers no navigation.
        viewModel?.uiState?.value = null
    }


    fun onAutoArmingSetup() {
        activity?.let { activity ->
            viewModel?.let { autoArmingViewModel ->
                if(!autoArmingViewModel.isLocationEnabled()){
                    // The cancel button does nothing, leaving the user on this screen.
                    DialogHelper.showMessageWithTwoButtonsAndButtonsText(
                        activity,
                        R.string.auto_arming_location_services_dialog_title,
                        R.string.auto_arming_location_services_dialog_message,
                        R.string.auto_arming_location_services_dialog_ok,
                        R.string.auto_arming_location_services_dialog_cancel,
                        { _, _ ->
                            autoArmingViewModel.uiState.value =
                                UIState.NavigateTo(AutoArmingHomeViewModel.Destinations.LocationSettings.name)
                        }, { _, _ -> }
                    )
                } else {
                    // Only fine location is checked, and the request code 103 must match the case
                    // in AutoArmingActivity.onRequestPermissionsResult.
                    if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The result is handled in AutoArmingActivity.onRequestPermissionsResult
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        103
                    )
                } else {
                    // Permission is already granted, so this skips the system dialog and goes
                    // straight to the rationale screen.
                    autoArmingViewModel.uiState.value =
                        UIState.NavigateTo(AutoArmingHomeViewModel.Destinations.AutoArmingLocationPermissionRationale.name)
                }
                }

            }
        }
    }

    /**
     * Dismissing setup closes the whole activity, not just this fragment.
     */
    fun onAutoArmingSetupDismissed(){
        activity?.let {
            it.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
