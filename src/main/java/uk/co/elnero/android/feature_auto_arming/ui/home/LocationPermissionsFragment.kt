/*
 * Requests fine location permission for the auto-arming home flow and pops back to the previous
 * screen once the permission is held. onViewCreated shares the activity-scoped
 * AutoArmingHomeViewModel and registers two result launchers. requestLocationPermission then does
 * one of three things: it pops back, asks the system for the permission, or, when a rationale is
 * due, swaps in the third help text and sets shouldOpenSettings so the next call opens this app's
 * settings page. Returning from the settings page runs requestLocationPermission again, so each
 * return re-checks the permission.
 */
package uk.co.elnero.android.feature_auto_arming.ui.home

import android.Manifest
import android.content.Intent
import android.content.Intent.CATEGORY_DEFAULT
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.feature_auto_arming.R
import uk.co.elnero.android.feature_auto_arming.databinding.LocationPermissionFragmentBinding

class LocationPermissionsFragment : Fragment() {
    private lateinit var binding: LocationPermissionFragmentBinding
    private var viewModel: AutoArmingHomeViewModel? = null
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var openPostActivityCustom: ActivityResultLauncher<Intent>
    // Set once the rationale is shown, so the next request goes to the app settings page instead
    private var shouldOpenSettings = false
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.location_permission_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
        // Scoped to the activity, so other fragments of the same activity that ask for
        // AutoArmingHomeViewModel get this same instance.
        viewModel = ViewModelProvider(it).get(AutoArmingHomeViewModel::class.java)    
        }
        // Requires the host to be AutoArmingHomeActivity; the cast throws for any other host.
        viewModel?.comp = (activity as AutoArmingHomeActivity).comp
        binding.apply {
            this.lifecycleOwner = this@LocationPermissionsFragment
            this.view = this@LocationPermissionsFragment
            this.viewModel = this@LocationPermissionsFragment.viewModel
            tvAutoArmingHelpText1.visibility = View.VISIBLE
            tvAutoArmingHelpText2.visibility = View.VISIBLE
            // Start state: the rationale text is hidden and has no click handler, and
            // requestLocationPermission changes both when a rationale is due.
            tvAutoArmingHelpText3.visibility = View.GONE
            tvAutoArmingHelpText3.setOnClickListener(null)
        }
        openPostActivityCustom =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Runs on return from the settings page opened by goToSettingsPage, whatever its
                // result code, and re-checks the permission from the top.
                requestLocationPermission()
            }
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    findNavController().popBackStack()
                } else {
                    // A denial from the system dialog ends the whole activity instead of staying
                    // on this screen.
                    activity?.finish()
                }
            }
    }

    override fun onPause() {
        super.onPause()
        viewModel?.uiState?.value = null
    }

    /**
     * Example after one denial: the first call swaps the texts and sets the flag, the second call
     * opens settings and clears it, and the return from settings calls this again with the flag
     * false.
     */
    fun requestLocationPermission() {
        if(shouldOpenSettings){
            goToSettingsPage()
            // The flag is cleared now, before the settings page returns, so the callback's call
            // does a fresh check instead of reopening settings.
            shouldOpenSettings = false
            return
        }
        activity?.let {
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                findNavController().popBackStack()
            } else if (shouldShowRequestPermissionRationale(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                binding.apply {
                    tvAutoArmingHelpText1.visibility = View.GONE
                    tvAutoArmingHelpText2.visibility = View.GONE
                    tvAutoArmingHelpText3.visibility = View.VISIBLE
                    tvAutoArmingHelpText3.setOnClickListener {
                        // Clearing the flag first makes the return from settings re-check the
                        // permission rather than open settings again.
                        shouldOpenSettings = false
                        goToSettingsPage()
                    }
                }
                shouldOpenSettings = true
            } else {
                requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }

    private fun goToSettingsPage() {
        activity?.let {
            val intent = Intent()
            intent.action = ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(CATEGORY_DEFAULT)
            // The package: URI with this app's package name makes settings show this app's own
            // details page.
            intent.data = Uri.parse("package:${it.packageName}")
            // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack
            // and the recents list once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            openPostActivityCustom.launch(intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
