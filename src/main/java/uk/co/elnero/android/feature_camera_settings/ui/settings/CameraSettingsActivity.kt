/*
 * Hosts the camera settings screens. On creation it builds the dependency component, injects
 * itself, binds the navigator to the nav host controller, and then inflates the navigation graph
 * with a start destination chosen from the intent extras. The chat menu action reads its managers
 * from that component. Up navigation closes the activity when there is nothing left to pop.
 */
package uk.co.elnero.android.feature_camera_settings.ui.settings

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController

import uk.co.elnero.android.core_injection.helper.CoreInjectHelper
import uk.co.elnero.android.core_injection.modules.cache.CacheModule
import uk.co.elnero.android.core_injection.modules.support.ChatModule
import uk.co.elnero.android.core_injection.modules.user.UserModule
import uk.co.elnero.android.feature_camera_settings.R
import uk.co.elnero.android.feature_camera_settings.di.CameraSettingsContentComponent
import uk.co.elnero.android.feature_camera_settings.di.DaggerCameraSettingsContentComponent

class CameraSettingsActivity : AppCompatActivity() {

    private lateinit var navController: NavController
    internal lateinit var comp: CameraSettingsContentComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.camera_settings_activity)
        val vm = ViewModelProvider(this)[CameraSettingsViewModel::class.java]
        comp = DaggerCameraSettingsContentComponent.builder()
                .coreComponent(CoreInjectHelper.provideCoreComponent(applicationContext))
                .cacheModule(CacheModule())
                .userModule(UserModule())
                .chatModule(ChatModule(application))
                .build()
        comp.injectActivity(this)
        navController = findNavController(R.id.nav_host_fragment)
        comp.navigator().bind(navController)
        setStartDestination()
    }

    /**
     * Inflates the navigation graph and picks the start destination from the intent extras.
     * */

    private fun setStartDestination() {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = host.navController

        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.camera_settings_graph)
        // Only the exact value showFirmwareUpdateScreen under the key startScreen selects the
        // firmware update screen. A missing bundle, a missing extra or any other value falls back
        // to the settings screen.
        val newDestId = if (intent.extras?.getString(startScreen) == showFirmwareUpdateScreen) R.id.firmwareUpdateAvailableFragment
        else R.id.cameraSettingsFragment
        // The start destination is set on the inflated graph before setGraph, because setGraph
        // navigates to the start destination straight away.
        graph.setStartDestination(newDestId)

        // A missing camera_id yields null, which is still passed as the start destination's
        // argument.
        val deviceName = intent.extras?.getString("camera_id")
        host.navController.setGraph(graph, bundleOf("camera_id" to deviceName))
        // This uses the navController field assigned in onCreate before setStartDestination is
        // called.
        initBackButton()
    }

    override fun onSupportNavigateUp(): Boolean {
        // navigateUp returns false at the start destination, so pressing up there finishes the
        // activity.
        if (!navController.navigateUp()) {
            finish()
        }
        return true
    }

    /**
     * No top-level destinations, so the up button is shown on every destination.
     * */

    private fun initBackButton() {
        val topLevelDestinations = setOf<Int>()
        val appBarConfiguration =
                AppBarConfiguration.Builder(topLevelDestinations).apply {
                    setOpenableLayout(null)
                    setFallbackOnNavigateUpListener { false }
                }.build()
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            /**  Toolbar back button
             * */
            android.R.id.home -> {
                // The toolbar home item goes through the back dispatcher, so it behaves like a
                // system back press.
                onBackPressedDispatcher.onBackPressed()
                return true
            }
            R.id.action_chat -> {
                // The tenant setting picks the help route: the help page activity when it is
                // available, otherwise the support chat.
                if (comp.tenantManager().isHelpAndFeedbackScreenAvailable()) comp.navigator().goToHelpPageActivity(this)
                else comp.supportChatManager().showChat()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return true
    }

    companion object {
        /**
         * This key and value are what callers put in the intent extras to open on the firmware
         * update screen.
         */
        val startScreen: String = "startScreen"
        val showFirmwareUpdateScreen: String = "showFirmwareUpdateScreen"
    }

}
