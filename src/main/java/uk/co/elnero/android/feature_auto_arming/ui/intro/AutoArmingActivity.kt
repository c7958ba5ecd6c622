/*
 * Hosts the auto-arming intro flow. onCreate inflates the layout that holds the navigation host,
 * creates the activity-scoped AutoArmingViewModel, builds the Dagger component that fragments read
 * from comp, and binds the component's navigator to the nav controller. It also receives the
 * location permission result that AutoArmingFragment requests with code 103, and turns a grant
 * into a navigation event on the shared ViewModel.
 */
package uk.co.elnero.android.feature_auto_arming.ui.intro

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_injection.helper.CoreInjectHelper
import uk.co.elnero.android.core_injection.modules.cache.CacheModule
import uk.co.elnero.android.core_injection.modules.support.ChatModule
import uk.co.elnero.android.core_injection.modules.user.UserModule
import uk.co.elnero.android.feature_add_device.di.AutoArmingContentComponent
import uk.co.elnero.android.feature_add_device.di.DaggerAutoArmingContentComponent
import uk.co.elnero.android.feature_auto_arming.R
import uk.co.elnero.android.feature_geofence.modules.GeofenceModule

class AutoArmingActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate, and AutoArmingFragment copies it into its ViewModel; reading it before
     * onCreate has assigned it makes lateinit throw.
     */
    internal lateinit var comp: AutoArmingContentComponent
    private lateinit var viewModel: AutoArmingViewModel
    private lateinit var navController: NavController

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Location permission request code used by AutoArmingFragment
            103 -> {
                // An empty grantResults, as on a cancelled request, counts as refused and finishes
                // the activity. Example: [PERMISSION_GRANTED] posts NavigateTo with the rationale
                // destination, which AutoArmingFragment observes and turns into navigation.
                if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    viewModel.uiState.value = UIState.NavigateTo(AutoArmingViewModel.Destinations.AutoArmingLocationPermissionRationale.name)
                } else finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auto_arming_activity)
        // Activity scope makes this the same AutoArmingViewModel instance that AutoArmingFragment
        // gets through ViewModelProvider(activity).
        viewModel = ViewModelProvider(this).get(AutoArmingViewModel::class.java)
        comp = DaggerAutoArmingContentComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(applicationContext))
            .cacheModule(CacheModule())
            .userModule(UserModule())
            .chatModule(ChatModule(application))
            .geofenceModule(GeofenceModule(application))
            .build()
        comp.injectActivity(this)

        // Must follow setContentView, since the nav host fragment is part of that layout.
        navController = findNavController(R.id.nav_host_fragment)

        comp.navigator().bind(navController)
    }

}
