package com.brimelio.homeinsurance

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity
import com.brimelio.homeinsurance.adapters.EventsAdapter
import com.brimelio.homeinsurance.ui.arming_switch.SwitchButton
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import uk.co.elnero.android.core_data.backend.models.status.StatusPage
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.ConscryptMode

/** The main app's jobs M1, M2, M7 and M39-M41, run under NeosApplication against the backend stand-in (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MainAppJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            if (System.getProperty("jdk.net.hosts.file") == null) {
                System.setProperty("jdk.net.hosts.file", File.createTempFile("hosts", "").path)
            }
            Backend.start()
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<NeosApplication>()

    @Before
    fun resetBackend() = Backend.reset()

    /** The features the backend gives the seed's home (the tab bar follows them). */
    private fun features(vararg names: String) {
        Backend.state.find("homes", "id", 10).add("active_features", JsonArray().apply { names.forEach { add(it) } })
    }

    /** Signed in as the seed's user, with the homes and things an earlier log-in loaded. */
    private fun signedIn() {
        val core = app.provideCoreComponent()
        runBlocking {
            core.tokenRepository().getUserToken("alex@example.com", "Secret-123")
            val home = core.homeRepository().getHomesList(forceRefresh = true)!!.first().id
            core.homeRepository().setCurrentHome(home)
            core.thingRepository().getThingsList(home, onlyFromBackend = true)
        }
    }

    /** Opens the app from its launcher, as the home screen does; the splash sends a signed-in user to the dashboard. */
    private fun openDashboard(): DashboardActivity {
        signedIn()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, Intent(launcher).setClassName(app, name)).setup().get()
        val next = wait { shadowOf(splash).nextStartedActivity?.takeIf { it.component?.className == DashboardActivity::class.java.name } }
        return Robolectric.buildActivity(DashboardActivity::class.java, next).setup().windowFocusChanged(true).get() // in front, as a user sees it
    }

    // M1
    @Test
    fun m1_afterLogInTheDashboardShowsTheHomesDevicesCameraAlarmAndTheTabsItsFeaturesAllow() {
        features("nav-dashboard", "nav-activity", "nav-settings")
        val dashboard = openDashboard()
        wait { dashboard.text("Front door") }
        wait { dashboard.text("Living room camera") }
        wait { dashboard.text("Disarmed") }
        assertEquals(listOf("Home", "Activity", "Settings"), tabs(dashboard))
    }

    // M2
    @Test
    fun m2_theSwitchArmsAndDisarmsTheHomesAlarm() {
        val dashboard = openDashboard()
        val switch = wait { dashboard.find { it is SwitchButton } as SwitchButton? }
        settle()
        switch.performClick()
        wait { alarm().takeIf { it == "Armed" } }
        Thread.sleep(2100) // the switch takes one tap per two seconds
        switch.performClick()
        wait { alarm().takeIf { it == "Disarmed" } }
    }

    private fun alarm(): String = Backend.state.find("states", "thing_id", 102).getAsJsonArray("attributes")
        .map { it.asJsonObject }.single { it.get("id").asString == "Armed" }.get("value").asString

    // M7
    @Test
    fun m7_theActivityFeedShowsTheEventsByDayAndLoadsOlderPagesWhenScrolled() {
        features("nav-dashboard", "nav-activity")
        for (i in 1..25) {
            val day = if (i <= 3) "2024-03-02" else "2024-03-01"
            Backend.state.insert("events", JsonParser.parseString("""{"home_id": 10, "type": "contact", "status": "ok",
                "recorded": "${day}T${10 + i % 10}:${10 + i}:00Z", "human": "Door opened $i", "location": "hall",
                "metadata": {"thing_id": 100}}""").asJsonObject)
        }
        val dashboard = openDashboard()
        wait { dashboard.text("Activity") }!!.let { clickUp(it) }
        val feed = wait { dashboard.find { it is RecyclerView && it.adapter is EventsAdapter } as RecyclerView? }
        val adapter = feed.adapter as EventsAdapter
        wait { adapter.allEvents.size.takeIf { it == 20 } }
        wait { dashboard.text("2 March") }
        assertNotNull(dashboard.text("Door opened 3"))
        feed.scrollBy(0, 100000)
        wait { adapter.allEvents.size.takeIf { it == 25 } }
        assertEquals(2, adapter.numberOfSections)
    }

    // M39
    @Test
    fun m39_aRefusedAppVersionGetsTheUpdateMessageWhichOpensTheStore() {
        val dashboard = openDashboard()
        val switch = wait { dashboard.find { it is SwitchButton } as SwitchButton? }
        settle()
        Backend.state.insert("kill_switch", JsonObject())
        switch.performClick()
        clickUp(wait { dialogText("OK")?.takeIf { dialogText("Update required") != null } })
        assertEquals("market://details?id=uk.co.elnero.android", shadowOf(dashboard).nextStartedActivity.dataString)
    }

    // M39: the status page's host is not reachable here; the answer is handed to the manager as its poll does
    @Test
    fun m39_anIncidentOnTheStatusPageIsAnOutageWhichTheRetailTenantKeepsOutOfTheBanner() {
        val dashboard = openDashboard()
        settle()
        val page = Gson().fromJson("""{"page": {"id": "p1", "name": "Status"}, "incidents": [{"name": "Cloud service degraded"}]}""", StatusPage::class.java)
        dashboard.backendStatusManager.setStatusData(page)
        settle()
        assertTrue(dashboard.backendStatusManager.isProblemWithBackend())
        assertEquals("Cloud service degraded", dashboard.backendStatusManager.statusIncident.name)
        assertNull(dashboard.text("Cloud service degraded")) // this flavour's banner shows internet faults only
    }

    // M40
    @Test
    fun m40_theRatingPromptAndTheSensePackAdShowWhenTheHomesFlagsAreSet() {
        features("nav-dashboard", "occupied", "in_app_rating", "sensepack", "sensepackad")
        app.provideCoreComponent().inAppRatingManager().registerEvent("Boost") // as a finished purchase does
        val dashboard = openDashboard()
        val switch = wait { dashboard.find { it is SwitchButton } as SwitchButton? }
        settle()
        switch.performClick() // "occupied": the home the backend sends back brings them
        wait { dialogText("Enjoying the app?") }
        wait { dialogText("Buy the sense pack") }
    }

    // M41
    @Test
    fun m41_theLeakSensorBannerOpensTheLeakSensorTips() {
        features("nav-dashboard", "smartercam", "leak-device-help")
        val dashboard = openDashboard()
        clickUp(wait { dashboard.find { it.id == uk.co.elnero.retail.android.R.id.leak_info_banner } })
        val tips = Robolectric.buildActivity(AddNewDeviceActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        wait { tips.text("Where leaks happen") }
    }

    // ---- driving the screens ----------------------------------------------------------------------------------

    private fun tabs(dashboard: Activity): List<String> {
        val bar = dashboard.find { it is com.brimelio.homeinsurance.ui.tab_bar.TabBar } as ViewGroup
        return (0 until bar.childCount).map { bar.getChildAt(it).findViewById<TextView>(uk.co.elnero.retail.android.R.id.tab_bar_item_text).text.toString() }
    }

    private fun clickUp(view: View) {
        var v: View = view
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    private fun Activity.find(match: (View) -> Boolean): View? = mutableListOf<View>()
        .also { window.decorView.collect(it) { v -> v.isShown && match(v) } }.firstOrNull()

    private fun Activity.text(text: String): TextView? = find { it is TextView && it.text.toString() == text } as TextView?

    private fun dialogText(text: String): TextView? = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .firstNotNullOfOrNull { d -> mutableListOf<View>().also { d.window!!.decorView.collect(it) { v -> v is TextView && v.text.toString() == text } }.firstOrNull() } as TextView?

    private fun View.collect(into: MutableList<View>, match: (View) -> Boolean) {
        if (match(this)) into.add(this)
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).collect(into, match)
    }

    /** Lets the dashboard's own start-up refresh finish, as a user reading the screen would. */
    private fun settle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    /** Runs the main looper (and lets the network threads answer) until the value turns up. */
    private fun <T> wait(get: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            get()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
