/*
 * Hosts the onboarding navigation graph and acts as the entry point for this feature. onCreate
 * builds the component and gives it to an activity-scoped shared view model. It stores any
 * notification payload, records deep-link flags, picks the first screen from an intent extra and
 * then installs the graph. openDashboard leaves onboarding and forwards the stored notification to
 * the dashboard.
 */
package uk.co.elnero.android.feature_onboarding.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.NotificationData
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper
import uk.co.elnero.android.core_injection.helper.CoreInjectHelper
import uk.co.elnero.android.feature_onboarding.R
import uk.co.elnero.android.feature_onboarding.di.DaggerOnboardingContentComponent
import uk.co.elnero.android.feature_onboarding.di.OnboardingContentComponent

class OnboardingActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate. Fragments read it through their host activity, so any read before
     * onCreate runs throws UninitializedPropertyAccessException.
     */
    internal lateinit var comp: OnboardingContentComponent

    /**
     * This is the same string as Intent.ACTION_VIEW, which browsers and links use to open the app.
     */
    private val deepLinkIntentSignature = "android.intent.action.VIEW"
    private lateinit var navController: NavController

    private lateinit var viewModel: OnboardingSharedViewModel

    /**
     * startScreen is the intent-extra key. showIntro, showLogin and showOnboarding are the values
     * it can hold.
     */
    companion object {
        const val deepLinkIntentPrefsKey = "opened_from_deeplink"
        const val startScreen = "startScreen"
        const val showIntro = "showIntro"
        const val showLogin = "showLogin"
        const val showOnboarding = "showOnboarding"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.onboarding_activity)

        val compBuilder = DaggerOnboardingContentComponent.builder()
        compBuilder.coreComponent(CoreInjectHelper.provideCoreComponent(applicationContext))
        comp = compBuilder.build()
        comp.injectActivity(this)


        // Scoped to the activity, so fragments that ask ViewModelProvider(activity) receive this
        // same instance with comp already set.
        viewModel = ViewModelProvider(this).get(OnboardingSharedViewModel::class.java)
        viewModel.comp = comp
        viewModel.uiState.postValue(UIState.Initialized)
        // This must run after viewModel and comp are assigned, because it posts to the view model
        // and calls the home repository.
        parseAndSaveNotificationData()

        comp.analyticsManager().sendEvent("app_opened")

        setRequiredFlags()

        navController = findNavController(R.id.nav_host_fragment)
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.onboarding_graph)
        // An unknown or missing startScreen value leaves the start destination defined in
        // onboarding_graph unchanged.
        if (intent.extras != null) {
            intent.extras?.getString(startScreen)?.let { screen ->
                when (screen) {
                    showLogin -> {
                        graph.startDestination = R.id.loginFragment
                    }
                    showIntro -> {
                        graph.startDestination = R.id.appIntroFragment
                    }
                    showOnboarding -> {
                        graph.startDestination = R.id.onboardingTipsFragment
                    }
                }
            }
        }
        // The start destination has to be changed on the inflated graph before it is assigned
        // here, because the NavController builds its back stack from the graph when it is set.
        navController.graph = graph
        comp.navigator().bind(navController)

        comp.inAppRatingManager().onAppStart()

        comp.autoArmingManager().onAppStart()
    }

    // Remembers that the app was opened through the "boostoffer" deep link.
    private fun setRequiredFlags() {
        // Only an ACTION_VIEW intent whose URI host is exactly "boostoffer" sets the flag to true.
        // Nothing here sets it back to false.
        if (intent.action != null) {
            if (intent.action == deepLinkIntentSignature) {
                intent.data?.let { uri ->
                    if (uri.host != null) {
                        when (uri.host) {
                            "boostoffer" -> {
                                PrefsHelper(baseContext).setBoolean(deepLinkIntentPrefsKey, true)
                            }

                        }
                    }
                }
            }
        }
    }

    private fun parseAndSaveNotificationData() {
        // This extra key is the one openDashboard uses, so a notification payload passes through
        // onboarding unchanged.
        val notificationData: NotificationData? = intent.getParcelableExtra("notification.action.notification.data")
        notificationData?.let {
            viewModel.notificationData.postValue(notificationData)
            // The current home is switched only when the payload carries a home id.
            notificationData.homeId?.let { id ->
                comp.homeRepository().setCurrentHome(id)
            }
        }

    }

    /**
     * The dashboard class is loaded by name at runtime. If the class can't be found, the stack
     * trace is printed and the user stays on this screen.
     */
    fun openDashboard(extras: Bundle? = null) {
        try {
            val dashClass = Class.forName("com.brimelio.homeinsurance.activities.dashboards.DashboardActivity")
            val intent = Intent(this, dashClass)
            if (extras != null)
            intent.putExtras(extras)
            val notificationData = viewModel.notificationData.value
            notificationData?.let {
                intent.putExtra("notification.action.notification.data", it)
            }
            // CLEAR_TOP together with finish() removes onboarding from the task, so pressing back
            // from the dashboard does not return here.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }
}
