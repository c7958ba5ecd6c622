/*
 * Runs the add-device flow. It builds a Dagger component for the flow's screens, wires the
 * navigation graph to the action bar, and keeps the bar's title in step with the current
 * destination. onCreate must build and inject the component before anything reads comp. The
 * navigator taken from the component is bound to the same NavController the activity drives. The
 * start screen is chosen only after the destination listener is attached, so the first screen also
 * gets its title through the overridden setTitle.
 */
package uk.co.elnero.android.feature_add_device.ui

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
import uk.co.elnero.android.core_injection.helper.CoreInjectHelper
import uk.co.elnero.android.core_injection.modules.cache.CacheModule
import uk.co.elnero.android.core_injection.modules.support.ChatModule
import uk.co.elnero.android.core_injection.modules.user.UserModule
import uk.co.elnero.android.feature_add_device.R
import uk.co.elnero.android.feature_add_device.di.AddDeviceContentComponent
import uk.co.elnero.android.feature_add_device.di.DaggerAddDeviceContentComponent
import uk.co.elnero.android.feature_add_device.ui.select_device.AddNewDeviceViewModel

class AddNewDeviceActivity : AppCompatActivity() {
    companion object {
        /**
         * Intent extra key read by setStartDestination. When its value equals
         * showLeakSensorInstallationTips, the flow opens on the leak-sensor tips instead of device
         * selection.
         */
        const val startScreen: String = "startScreen"
        const val showLeakSensorInstallationTips: String = "showLeakSensorInstallationTips"
    }

    private lateinit var navController: NavController
    /**
     * Assigned in onCreate. Reading it earlier throws, because it is lateinit. It is internal so
     * other code in this module can pull dependencies from it.
     */
    internal lateinit var comp: AddDeviceContentComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_new_device_activity)
        comp = DaggerAddDeviceContentComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(applicationContext))
            .cacheModule(CacheModule())
            .userModule(UserModule())
            .chatModule(ChatModule(application))
            .build()
        comp.injectActivity(this)
        // Uses the activity as owner, so the instance lives in this activity's ViewModel store
        // rather than in a single fragment's.
        val viewModel = ViewModelProvider(this).get(AddNewDeviceViewModel::class.java)
        navController = findNavController(uk.co.elnero.android.feature_sense_device.R.id.nav_host_fragment)
        // With an empty top-level set, no destination counts as top-level, so the Up arrow shows
        // on every screen, including the first.
        val appBarConfiguration = AppBarConfiguration(setOf(), null)
        setupActionBarWithNavController(navController, appBarConfiguration)
        val navigator = comp.navigator()
        navigator.bind(navController)
        supportActionBar?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.background_toolbar
            )
        )
        // Several connection steps share one string. Any destination not listed, such as
        // leakSensorInstallationTipOne, gets an empty title.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            title = when (destination.id) {
                R.id.selectDeviceFragment -> getString(R.string.sense_pack_install_add_device)
                R.id.deviceSetupInfoFragment -> getString(R.string.sense_pack_install_device_info)
                R.id.deviceLocationFragment -> getString(R.string.sense_pack_install_select_location)
                R.id.deviceBatteryInstructionsFragment -> getString(R.string.sense_pack_install_connect_device)
                R.id.deviceConnectionFragment -> getString(R.string.sense_pack_install_connect_device)
                R.id.deviceConnectionCompletedFragment -> getString(R.string.sense_pack_install_connect_device)
                R.id.deviceConnectInstructionsFragment -> getString(R.string.sense_pack_install_connect_device)
                R.id.deviceConnectionCompletedFragment -> getString(R.string.sense_pack_install_connect_device)
                R.id.smartcamInstallationTipFragment -> getString(R.string.sense_pack_install_device_info)
                R.id.smartcamBridgeInstructionsFragment -> getString(R.string.sense_pack_install_link_smartcam)
                R.id.selectSmartcamBridgeFragment -> getString(R.string.sense_pack_install_link_smartcam)
                else -> ""
            }
        }
        // Comes after the listener is registered, so setting the graph here also titles the start
        // screen.
        setStartDestination()
    }

    /**
     * Each call inflates a new action_bar_layout and installs it as the custom view. The built-in
     * title is turned off, so only the custom text shows.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        supportActionBar?.setDisplayShowCustomEnabled(true);
        supportActionBar?.setDisplayShowTitleEnabled(false);
        val mCustomView = LayoutInflater.from(this)
            .inflate(R.layout.action_bar_layout, null);
        val customViewText = mCustomView.findViewById<CustomTextView>(R.id.action_bar_title);
        customViewText.text = title;
        supportActionBar?.customView = mCustomView;
    }

    override fun onSupportNavigateUp(): Boolean {
        // navigateUp returns false when nothing is left to pop, for example on the start screen,
        // so Up there closes the activity. The method returns true either way.
        if (!findNavController(R.id.nav_host_fragment).navigateUp())
            finish()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_chat -> {
                // A tenant setting picks between the help page activity and the support chat. Both
                // paths consume the click.
                if (comp.tenantManager().isHelpAndFeedbackScreenAvailable()) {
                    comp.navigator().goToHelpPageActivity(this)
                } else {
                    comp.supportChatManager().showChat()
                }
                return true
            }
            android.R.id.home -> {
                // Home goes through the back dispatcher rather than the NavController, so any
                // registered back callbacks get it first.
                onBackPressedDispatcher.onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return true
    }

    // Picks the first screen of the graph from the "startScreen" extra.
    private fun setStartDestination() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.add_new_device_graph)
        val extras = intent.extras
        // The graph is inflated by hand so its start can be set before it is attached. For
        // example, an extra equal to showLeakSensorInstallationTips starts on
        // leakSensorInstallationTipOne. No extras, or any other value, starts on
        // selectDeviceFragment.
        graph.startDestination =
            if (extras?.getString(AddNewDeviceActivity.startScreen) == AddNewDeviceActivity.showLeakSensorInstallationTips) {
                R.id.leakSensorInstallationTipOne
            } else R.id.selectDeviceFragment
        val navHostController = navHostFragment.navController
        // Assigning the graph moves to its start destination, which fires the title listener.
        navHostController.graph = graph
    }
}
