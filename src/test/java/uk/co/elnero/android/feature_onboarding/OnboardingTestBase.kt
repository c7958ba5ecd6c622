/*
 * Sets up each test with a freshly reset backend and an empty local database. It launches
 * whichever activity the manifest declares as launcher and offers helpers to reach the shown
 * fragment, its views and the activity-scoped view models. at() and waitUntil are the
 * synchronisation points: they pump the main looper with its clock moving and sleep briefly so
 * replies from network threads can land, failing after twenty seconds. launch must run before any
 * helper that reads activity.
 */
package uk.co.elnero.android.feature_onboarding

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import io.realm.Realm
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import uk.co.elnero.android.core_data.db.RealmLocalDB
import com.brimelio.homeinsurance.NeosApplication
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity

/** Starts the backend stand-in and the app's launcher activity, and drives the main looper while the app talks to it. */
abstract class OnboardingTestBase {

    val app: NeosApplication get() = ApplicationProvider.getApplicationContext()
    val core get() = app.provideCoreComponent()
    /**
     * Set by launch; reading it earlier throws because it is lateinit.
     */
    lateinit var activity: OnboardingActivity

    @Before
    fun startBackend() {
        Backend.start()
        // Resetting after every start means each test begins from the seeded data, whatever an
        // earlier test wrote.
        Backend.reset()
        Realm.init(app)
        // Realm is initialised first so the database can be deleted, which drops tokens and homes
        // stored by an earlier test.
        RealmLocalDB().deleteDB()
    }

    /** Launches the activity the manifest names as launcher, as the home screen does. */
    fun launch(startScreen: String? = null): OnboardingActivity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() throws unless exactly one activity answers the launcher intent in this package.
        val name = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        val intent = Intent(launcher).setClassName(app, name)
        startScreen?.let { intent.putExtra(OnboardingActivity.startScreen, it) }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<Activity>
        // setup drives the activity to resumed, and windowFocusChanged(true) then gives it window
        // focus. The cast fails if the launcher is any other class.
        activity = Robolectric.buildActivity(cls, intent).setup().windowFocusChanged(true).get() as OnboardingActivity
        return activity
    }

    /** Signs the user in through the app's own token and home repositories, as an earlier session would have. */
    fun signedIn(email: String, password: String) = runBlocking {
        core.tokenRepository().getUserToken(email, password)
        core.homeRepository().getHomesList(forceRefresh = true)
    }

    /**
     * Null when the controller has no current destination.
     */
    fun destination() = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    /** The fragment the nav host shows. */
    fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        ?.childFragmentManager?.primaryNavigationFragment

    /** Waits until the destination is shown and its fragment has resumed. */
    fun at(destination: Int) = waitUntil("screen ${app.resources.getResourceEntryName(destination)}") {
        val shown = activity.findNavController(R.id.nav_host_fragment).currentDestination as? FragmentNavigator.Destination
        // Three checks must pass: the destination id, the shown fragment's class against the
        // destination's class name, and the resumed state. A matching id therefore cannot pass
        // while a different fragment is still in place.
        shown?.id == destination && screen()?.javaClass?.name == shown.className && screen()?.isResumed == true
    }

    /**
     * Scoping to the activity returns the same instance that fragments get when they use the
     * activity scope, and creates one if none exists yet.
     */
    inline fun <reified T : ViewModel> viewModel(): T = ViewModelProvider(activity).get(T::class.java)

    /**
     * Throws if the nav host shows no fragment.
     */
    fun <T : View> view(id: Int): T = screen()!!.requireView().findViewById(id)

    fun click(id: Int) = view<View>(id).performClick()

    /** Runs the main looper (with the clock moving) until the condition holds; network answers arrive on other threads. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        // The deadline is twenty seconds of wall-clock time. The check message names the screen
        // and the latest dialog to show where the flow stalled.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what (screen ${screen()}, dialog ${ShadowDialog.getLatestDialog()})" }
            // Each pass advances the main looper's clock by 100 ms, running tasks that fall due,
            // then sleeps 20 ms of real time for the network threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
