/*
 * Hosts the incidents navigation flow. onCreate builds a Dagger component from the core component
 * and a ChatModule, then registers a PublisherReceiver for "PublisherAction" broadcasts using the
 * component's publisher manager. It then sets the nav graph's start destination to the incident
 * log. Up navigation finishes the activity when the back stack cannot pop. The help menu's chat
 * item opens support chat through the same component. onDestroy unregisters the receiver that
 * onCreate registered.
 */
package uk.co.elnero.android.feature_incidents.ui

import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import uk.co.elnero.android.core_injection.helper.CoreInjectHelper
import uk.co.elnero.android.core_injection.modules.publisher.PublisherReceiver
import uk.co.elnero.android.core_injection.modules.support.ChatModule
import uk.co.elnero.android.feature_incidents.R
import uk.co.elnero.android.feature_incidents.databinding.IncidentsActivityBinding
import uk.co.elnero.android.feature_incidents.di.DaggerIncidentsContentComponent
import uk.co.elnero.android.feature_incidents.di.IncidentsContentComponent

class IncidentActivity : AppCompatActivity() {
    lateinit var binding: IncidentsActivityBinding
    /**
     * Assigned in onCreate; menu handling reads it, so using it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var comp : IncidentsContentComponent
    /**
     * Nullable so onDestroy can unregister it once and then drop the reference.
     */
    private var receiver: PublisherReceiver? = null
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IncidentsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The core component comes from the application context, and ChatModule is given the
        // application rather than this activity.
        comp = DaggerIncidentsContentComponent.builder().coreComponent(CoreInjectHelper.provideCoreComponent(applicationContext))
            .chatModule(
                ChatModule(application)
            ).build()
        receiver = PublisherReceiver(comp.publisherManager())
        // Paired with unregisterReceiver in onDestroy; each registration here needs that matching
        // call.
        registerReceiver(receiver, IntentFilter().apply { addAction("PublisherAction") })

        // Must come after setContentView, since the nav host fragment has to be in the view
        // hierarchy to be found.
        navController = findNavController(R.id.incidents_nav_host_fragment)
        initBackButton()

        setStartDestination()

        supportActionBar?.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_toolbar))
    }


    private fun initBackButton() {
        // With an empty top-level set and a fallback that returns false, no destination counts as
        // top level, so the Up arrow shows even on the start screen.
        val appBarConfiguration = AppBarConfiguration(emptySet(), null) {
            return@AppBarConfiguration false
        }
        setupActionBarWithNavController(navController, appBarConfiguration)
    }



    override fun onSupportNavigateUp(): Boolean {
        // navigateUp returns false at the start destination, so Up there closes the activity
        // instead of doing nothing.
        if (!this.navController.navigateUp()) {
            finish()
        }
        return true
    }

    private fun setStartDestination() {
        val host =
            supportFragmentManager.findFragmentById(R.id.incidents_nav_host_fragment) as NavHostFragment
        val inflater = host.navController.navInflater
        val graph = inflater.inflate(R.navigation.incident_nav_graph)
        // The start destination is overridden before the graph is assigned, so the host opens
        // incidentLogFragment first.
        graph.startDestination = R.id.incidentLogFragment
        host.navController.graph = graph
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_chat -> {
                comp.supportChatManager().showChat()
                return true
            }
            android.R.id.home -> {
                // Home is routed through the back dispatcher rather than onSupportNavigateUp.
                onBackPressedDispatcher.onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        //unregister broadcast receiver
        receiver?.let {
            unregisterReceiver(it)
            // Cleared so a later call cannot unregister the same receiver twice.
            receiver = null
        }
        super.onDestroy()
    }
}
