/*
 * Starts a sensor's screens. onCreate builds and injects the component, then seeds the shared view
 * model with the sensor only on first creation. Next it binds the navigator and picks the graph's
 * start destination from the intent. Finally it sets up the action bar and a destination listener
 * that keeps the title in step with the current screen. Titles flow through the overridden
 * setTitle into a custom action bar view. The help menu item sends the user either to a help page
 * or to the support chat, depending on the tenant manager.
 */
package uk.co.elnero.android.feature_sense_device.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import uk.co.elnero.android.core_android.ui.CustomTextView
import uk.co.elnero.android.core_data.backend.models.thing.Thing
import uk.co.elnero.android.core_injection.helper.CoreInjectHelper
import uk.co.elnero.android.core_injection.modules.cache.CacheModule
import uk.co.elnero.android.core_injection.modules.support.ChatModule
import uk.co.elnero.android.core_injection.modules.user.UserModule
import uk.co.elnero.android.feature_sense_contact.di.DaggerSenseContactContentComponent
import uk.co.elnero.android.feature_sense_contact.di.SenseContactContentComponent
import uk.co.elnero.android.feature_sense_device.R

/**
 * Hosts a sensor's screens: its event feed, its settings, room and help pages. The sensor comes
 * in the "thing.data" extra; "startScreen" opens one of the settings screens directly.
 */
class SenseDeviceActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra key, with the three values below being the only ones setStartDestination
         * recognises.
         */
        const val startScreen: String = "startScreen"
        const val startContactSensorSettings: String = "startContactSensorSettings"
        const val startLeakSensorSettings: String = "startLeakSensorSettings"
        const val startMotionSensorSettings: String = "startMotionSensorSettings"
    }

    private lateinit var navController: NavController
    /**
     * Internal, so code in this module can read it. It is assigned in onCreate, and any read
     * before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var comp: SenseContactContentComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sense_contact_activity)
        comp = DaggerSenseContactContentComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(applicationContext))
            .cacheModule(CacheModule())
            .userModule(UserModule())
            .chatModule(ChatModule(application))
            .build()
        // Injection happens straight after build and before any injected member is used.
        comp.injectActivity(this)

        // The feed's view model is shared by the activity's fragments; it gets the sensor and
        // starts following its live updates before the first screen is shown.
        val thing = intent.getParcelableExtra<Thing>("thing.data")
        val viewModel = ViewModelProvider(this).get(SenseDeviceViewModel::class.java)
        // Reassigned on every creation, so the retained view model always holds the current
        // activity's component.
        viewModel.comp = comp
        // The view model survives recreation. On first creation thing is null, so the sensor is
        // stored and listeners start. After a rotation thing is already set, so this block is
        // skipped and listeners are not registered a second time.
        if (viewModel.thing.value == null) {
            viewModel.thing.value = thing
            viewModel.initListeners()
        }

        navController = findNavController(R.id.nav_host_fragment)
        comp.navigator().bind(navController)
        setStartDestination()
        // An empty top-level set means no destination counts as top level. The Up arrow therefore
        // shows even on the start screen, and onSupportNavigateUp handles that case.
        setupActionBarWithNavController(navController, AppBarConfiguration(setOf(), null))
        supportActionBar?.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_toolbar))
        // The listener is also called at once for the destination already showing, so the first
        // screen gets its title without waiting for a navigation.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            title = when (destination.id) {
                // Falls back to an empty title while the sensor or its name is null.
                R.id.senseDeviceFeedFragment -> viewModel.thing.value?.name ?: ""
                R.id.senseContactSettingsFragment, R.id.senseLeakSettingsFragment,
                R.id.senseMotionSettingsFragment -> getString(R.string.sense_pack_settings)
                R.id.deviceLocationFragment -> getString(R.string.sense_pack_location)
                R.id.senseDeviceSettingsHelpPageFragment -> getString(R.string.settings_help_and_faqs_text)
                else -> ""
            }
        }
    }

    /**
     * The graph is inflated and its start destination chosen before it is set, because setting it
     * opens the start destination at once. Without a known "startScreen" the feed opens.
     */
    private fun setStartDestination() {
        // The cast assumes nav_host_fragment holds a NavHostFragment and throws otherwise.
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val graph = host.navController.navInflater.inflate(R.navigation.sense_device_graph)
        // For example, "startLeakSensorSettings" opens the leak settings screen. Missing extras, a
        // missing key or any other value all open the feed.
        graph.startDestination = when (intent.extras?.getString(startScreen)) {
            startContactSensorSettings -> R.id.senseContactSettingsFragment
            startLeakSensorSettings -> R.id.senseLeakSettingsFragment
            startMotionSensorSettings -> R.id.senseMotionSettingsFragment
            else -> R.id.senseDeviceFeedFragment
        }
        host.navController.graph = graph
    }

    /**
     * The title is shown in the custom action bar view, not in the built-in title.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // Turns off the built-in title and swaps in a newly inflated custom view on every call.
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val customView = LayoutInflater.from(this).inflate(R.layout.action_bar_layout, null)
        customView.findViewById<CustomTextView>(R.id.action_bar_title).text = title
        supportActionBar?.customView = customView
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up on the first screen leaves the activity.
        if (!navController.navigateUp()) finish()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Routed through the dispatcher so the settings screens can save before leaving.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
            R.id.action_chat -> {
                // The help page is used when the tenant enables it, and the support chat
                // otherwise.
                if (comp.tenantManager().isHelpAndFeedbackScreenAvailable()) comp.navigator().goToHelpPageActivity(this)
                else comp.supportChatManager().showChat()
                return true
            }
        }
        // Items not handled above go to the default handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returning true makes the help menu show on every screen of this activity.
        menuInflater.inflate(R.menu.menu_help, menu)
        return true
    }
}
