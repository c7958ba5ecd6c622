/*
 * Hosts the auto-arming navigation flow and builds its Dagger component, which fragments read
 * through comp once onCreate has run. onCreate also links the action bar to the nav controller and
 * retitles it on every destination change. Each title goes through the overridden setTitle, which
 * swaps in a custom bar view. The chat menu item opens either the help page or support chat,
 * depending on the tenant. Back from the location permissions screen closes the activity instead
 * of popping.
 */
package uk.co.elnero.android.feature_auto_arming.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import uk.co.elnero.android.core_android.ui.CustomTextView
import uk.co.elnero.android.core_injection.helper.CoreInjectHelper
import uk.co.elnero.android.core_injection.modules.cache.CacheModule
import uk.co.elnero.android.core_injection.modules.support.ChatModule
import uk.co.elnero.android.core_injection.modules.user.UserModule
import uk.co.elnero.android.feature_add_device.di.AutoArmingContentComponent
import uk.co.elnero.android.feature_add_device.di.DaggerAutoArmingContentComponent
import uk.co.elnero.android.feature_auto_arming.R
import uk.co.elnero.android.feature_geofence.modules.GeofenceModule

class AutoArmingHomeActivity : AppCompatActivity() {
    private lateinit var navController: NavController

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var comp: AutoArmingContentComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auto_arming_home_activity)
        comp = DaggerAutoArmingContentComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(applicationContext))
            .cacheModule(CacheModule())
            .userModule(UserModule())
            .chatModule(ChatModule(application))
            .geofenceModule(GeofenceModule(application))
            .build()
        comp.injectActivity(this)
        // Creates the activity-scoped instance that the fragments later get through
        // ViewModelProvider on this activity.
        val viewModel =
            ViewModelProvider(this).get(AutoArmingHomeViewModel::class.java)

        navController = findNavController(R.id.nav_host_fragment)

        // No top-level destinations, so the up button is shown on every screen
        val appBarConfiguration = AppBarConfiguration(emptySet())
        setupActionBarWithNavController(navController, appBarConfiguration)
        val actionBar = this.supportActionBar
        actionBar?.setBackgroundDrawable(ContextCompat.getDrawable(this,
            R.drawable.background_toolbar))
        navController.addOnDestinationChangedListener { _, destination, _ ->
            title = when (destination.id) {
                R.id.homeMapFragment -> getString(R.string.header_geo_fence)
                R.id.homeAddressFragment -> getString(R.string.auto_arming_address_fragment_label)
                R.id.mapFragment -> getString(R.string.header_adjust_radius)
                R.id.locationPermissionsFragment -> getString(R.string.header_geo_fence)
                else -> ""
            }
        }
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // Hides the built-in title and enables the custom view. It then inflates a fresh
        // action_bar_layout on every call and puts the text into that layout's CustomTextView.
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val viewCustom = LayoutInflater.from(this).inflate(R.layout.action_bar_layout, null)
        val titleView = viewCustom.findViewById<View>(R.id.action_bar_title) as CustomTextView
        titleView.text = title
        supportActionBar?.customView = viewCustom
    }

    override fun onSupportNavigateUp(): Boolean {
        // navigateUp returns false when there is nothing left to pop, so the activity finishes;
        // either way the event is reported as handled.
        if (!findNavController(R.id.nav_host_fragment).navigateUp())
            finish()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_chat ->
                if (comp.tenantManager().isHelpAndFeedbackScreenAvailable()) {
                    comp.navigator().goToHelpPageActivity(this)
                    true
                } else {
                    comp.supportChatManager().showChat()
                    true
                }
            android.R.id.home -> {
                // Sends the up arrow through the same back handling as the system back button.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)

        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return true
    }

     override fun onBackPressed() {
         // From the location permissions screen the whole activity closes rather than returning to
         // an earlier destination; elsewhere the dispatcher handles back, running any registered
         // callback.
         if (navController.currentDestination?.id == R.id.locationPermissionsFragment) {
             finish()
         } else {
             onBackPressedDispatcher.onBackPressed()
         }
    }

}
