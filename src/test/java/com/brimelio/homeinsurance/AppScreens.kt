/*
 * Test helpers that drive the app's activities the way a user would under Robolectric. They sign
 * in through the core repositories, launch the launcher activity and follow it to the dashboard,
 * and find shown views by id or text to tap them. Every screen opened through opened is kept in
 * screens, so closeScreens can destroy it after the test. wait and settle advance the main
 * looper's clock and sleep in turns, so work on other threads can post its result. Backend data is
 * changed directly through Backend.state before any screen opens.
 */
package com.brimelio.homeinsurance

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity
import com.google.gson.JsonArray
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

// Driving the program's screens as a user does, for the jobs' tests (run under NeosApplication, against stubs/backend).

val app: NeosApplication get() = ApplicationProvider.getApplicationContext()

/** The features the backend gives the seed's home (the tab bar follows them). */
fun features(vararg names: String) {
    // Adds the names as a JSON array under active_features on the homes row whose id is 10.
    Backend.state.find("homes", "id", 10).add("active_features", JsonArray().apply { names.forEach { add(it) } })
}

/** Signed in as the seed's user, with the homes and things an earlier log-in loaded. */
fun signedIn() {
    val core = app.provideCoreComponent()
    runBlocking {
        core.tokenRepository().getUserToken("alex@example.com", "Secret-123")
        // The first home returned becomes current and its things are loaded. The !! throws if the
        // list call returns null.
        val home = core.homeRepository().getHomesList(forceRefresh = true)!!.first().id
        core.homeRepository().setCurrentHome(home)
        core.thingRepository().getThingsList(home, onlyFromBackend = true)
    }
}

/** Opens the app from its launcher, as the home screen does; the splash sends a signed-in user to the dashboard. */
fun openDashboard(): DashboardActivity {
    signedIn()
    val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
    // single() fails the test unless the package declares exactly one launcher activity.
    val name = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
    @Suppress("UNCHECKED_CAST")
    val splash = opened(Robolectric.buildActivity(Class.forName(name) as Class<Activity>, Intent(launcher).setClassName(app, name)).setup())
    // Each poll takes the next started intent off the splash's queue, so any activity other than
    // the dashboard is dropped and polling continues.
    val next = wait { shadowOf(splash).nextStartedActivity?.takeIf { it.component?.className == DashboardActivity::class.java.name } }
    return opened(Robolectric.buildActivity(DashboardActivity::class.java, next).setup().windowFocusChanged(true)) // in front, as a user sees it
}

/** Starts the activity that [from] started last (as the system would), in front. */
fun <T : Activity> follow(from: Activity, type: Class<T>): T =
    Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().windowFocusChanged(true).get()

private val screens = mutableListOf<ActivityController<out Activity>>()

fun <T : Activity> opened(screen: ActivityController<T>): T {
    // Compared by identity: each test gets a new application, so controllers from an older one are
    // dropped here without being destroyed.
    screens.removeAll { it.get().application !== app } // left open by an earlier test that did not close them
    screens += screen
    return screen.get()
}

/** Closes the test's dashboards (in @After), so refreshes they started don't answer into the next test's app. */
fun closeScreens() {
    // Destroyed newest first, the reverse of the order in which they were opened.
    screens.asReversed().forEach { it.destroy() }
    screens.clear()
}

fun clickUp(view: View) {
    var v: View = view
    // Climbs the parent chain to the nearest view that has a click listener, for example a row
    // around a tapped TextView.
    while (!v.hasOnClickListeners()) v = v.parent as View
    v.performClick()
}

/** Taps the view with this id once it is shown and enabled. */
fun click(screen: Activity, id: Int) = clickUp(wait { screen.find { it.id == id && it.isEnabled } })

/**
 * Collects every shown view in the window that matches, in depth-first order, and returns the
 * first one, or null if none matches.
 */
fun Activity.find(match: (View) -> Boolean): View? = mutableListOf<View>()
    .also { window.decorView.collect(it) { v -> v.isShown && match(v) } }.firstOrNull()

fun Activity.text(text: String): TextView? = find { it is TextView && it.text.toString() == text } as TextView?

/** The text in a shown dialog; with [inDialogWith], only in a dialog that also shows that text. */
fun dialogText(text: String, inDialogWith: String = text): TextView? = ShadowDialog.getShownDialogs().filter { it.isShowing }
    .map { d -> mutableListOf<View>().also { d.window!!.decorView.collect(it) { v -> v is TextView } }.map { it as TextView } }
    .filter { views -> views.any { it.text.toString() == inDialogWith } }
    .firstNotNullOfOrNull { views -> views.firstOrNull { it.text.toString() == text } }

fun View.collect(into: MutableList<View>, match: (View) -> Boolean) {
    if (match(this)) into.add(this)
    // A parent is checked before its children, so find and dialogText prefer the outermost match.
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).collect(into, match)
}

/** Lets the screen's own start-up refresh finish, as a user reading the screen would. */
fun settle() = repeat(40) {
    // 40 rounds of 50 ms of looper time and a 50 ms sleep, about 2 s of each, with no early exit.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    Thread.sleep(50)
}

/** Runs the main looper (and lets the network threads answer) until the value turns up. */
fun <T> wait(get: () -> T?): T {
    // Up to 400 rounds. Because repeat is inline, the return inside let leaves wait itself as soon
    // as get gives a non-null value.
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        get()?.let { return it }
        Thread.sleep(25) // about 10 s of real time in all, for the network threads of a slower machine
    }
    throw AssertionError("timed out")
}
