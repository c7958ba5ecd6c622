/*
 * Hosts the in-app shop's navigation graph and builds its Dagger component. onCreate inflates the
 * layout, then builds the component, stores it in comp and injects the activity. It then sets up
 * the action bar's Up handling and picks the graph's start destination from the launching intent.
 * Up is first offered to the NavController, and the activity finishes when there is nothing left
 * to pop. The chat menu item reaches the support chat through comp.
 */
package uk.co.elnero.android.feature_inapp_shop.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import uk.co.elnero.android.core_injection.helper.CoreInjectHelper
import uk.co.elnero.android.core_injection.modules.support.ChatModule
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.InappShopActivityBinding
import uk.co.elnero.android.feature_inapp_shop.di.DaggerInappShopContentComponent
import uk.co.elnero.android.feature_inapp_shop.di.InappShopContentComponent

class InappShopActivity : AppCompatActivity() {

    lateinit var binding: InappShopActivityBinding

    private lateinit var navController: NavController

    /**
     * Assigned in onCreate during injection and read later by the chat menu action.
     */
    internal lateinit var comp: InappShopContentComponent

    companion object {
        const val startScreen: String = "startScreen"
        const val showOrderHistory: String = "showOrderHistory"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = InappShopActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DaggerInappShopContentComponent
            .builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(applicationContext))
            .chatModule(ChatModule(application))
            .build()
            .apply { comp = this }.injectActivity(this)
        // Depends on setContentView having run, because the nav host fragment comes from the
        // inflated layout.
        navController = findNavController(R.id.nav_host_fragment)
        initBackButton()
        setStartDestination()
    }

    private fun initBackButton() {
        // userAccountDestination is the only top-level destination, so it shows no Up arrow; the
        // fallback returns false when Up can't be handled.
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf(R.id.userAccountDestination)
        )
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    override fun onSupportNavigateUp(): Boolean {
        if (navController.navigateUp()) {
            // do nothing -- NavController.navigateUp() returned true, so it handled the up
            // behavior.
        } else {
            // if the NavController cannot handle the up behavior, treat it as
            // a normal back button press and finish the activity.
            finish()
        }
        // Always reports Up as consumed, whether it navigated or finished.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Sends the home button through the back-press dispatcher and returns true to mark
                // it handled.
                this.onBackPressedDispatcher.onBackPressed()
                true
            }
            R.id.action_chat -> {
                comp.supportChatManager().showChat()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return true
    }

    private fun setStartDestination() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_graph)
        val extras = intent.extras
        // If extras have startScreen set to "showOrderHistory", the graph opens order history.
        // Missing extras or any other value open the shop devices screen.
        graph.setStartDestination(
            if (extras?.getString(startScreen)
                    ?.equals(showOrderHistory) == true
            ) R.id.orderHistoryFragment
            else R.id.shopDevicesFragmentDestination
        )
        // Sets the graph only after its start destination is chosen, so navigation begins at that
        // destination.
        navHostFragment.navController.setGraph(graph)
    }
}
