/*
 * Hosts the subscription navigation graph. onCreate builds the Dagger component, injects the
 * activity, picks the graph's start screen from an intent extra and then ties the action bar to
 * the nav controller. The options menu adds a chat action served by the component's chat manager,
 * and the home button goes through the back dispatcher. The component must exist before any menu
 * selection reaches it.
 */
package uk.co.elnero.android.feature_subscription.ui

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
import uk.co.elnero.android.feature_subscription.R
import uk.co.elnero.android.feature_subscription.di.DaggerSubscriptionContentComponent
import uk.co.elnero.android.feature_subscription.di.SubscriptionContentComponent

class SubscriptionActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra key; only the value showManageVideoPackSubscription changes the start
         * screen.
         */
        const val startScreen = "startScreen"
        const val showManageVideoPackSubscription = "showManageVideoPackSubscription"
    }

    internal lateinit var comp: SubscriptionContentComponent

    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)

        // Built before injectActivity and before any menu handling, which reads comp for the chat
        // manager.
        comp = DaggerSubscriptionContentComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(applicationContext))
            .chatModule(ChatModule(application))
            .build()

        comp.injectActivity(this)

        navController = findNavController(R.id.nav_host_fragment)
        // Sets the graph before the action bar is tied to the controller.
        setStartDestination()
        initBackButton()
    }

    private fun initBackButton() {
        // Only aboutExtendedVideoStorageFragment counts as a top-level destination, so it alone
        // shows no Up arrow.
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.aboutExtendedVideoStorageFragment
            )
        ) { false }
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    override fun onSupportNavigateUp(): Boolean {
        // When the graph has nothing left to pop, Up closes the activity; true is returned either
        // way.
        if (!navController.navigateUp()) finish()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(uk.co.elnero.android.feature_subscription.R.menu.menu_help, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            R.id.action_chat -> {
                comp.supportChatManager().showChat()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    private fun setStartDestination() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val inflater = navController.navInflater
        val navGraph =
            inflater.inflate(R.navigation.subscription_navigation_graph)
        // Example: startScreen = "showManageVideoPackSubscription" opens
        // manageSubscriptionFragment, while no extras or any other value give
        // aboutExtendedVideoStorageFragment.
        navGraph.startDestination = if (intent.extras?.getString(startScreen) == showManageVideoPackSubscription) {
            R.id.manageSubscriptionFragment
        } else {
            R.id.aboutExtendedVideoStorageFragment
        }
        navController.graph = navGraph
    }

}
