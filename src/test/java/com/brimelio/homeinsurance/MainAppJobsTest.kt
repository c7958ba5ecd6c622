/*
 * Exercises the dashboard's everyday jobs under Robolectric against the backend and the Pusher
 * server started once for the class. Each test seeds or edits rows through Backend.state, enables
 * features, opens the dashboard through openDashboard, and then polls with wait until the expected
 * text, view or backend value appears. Because wait takes a lambda and the lambdas return null
 * through takeIf until a condition holds, a test only moves on once that state exists. A few tests
 * also drive the backend from the screen and read the result back from Backend.state. Between
 * tests the backend is reset, the screens are closed and the internet-check property is cleared.
 */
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
import java.time.Duration
import kotlinx.coroutines.runBlocking
import uk.co.elnero.android.core_data.backend.models.status.StatusPage
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.ConscryptMode
import pusher.PusherServer
import androidx.constraintlayout.widget.ConstraintLayout
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper
import uk.co.elnero.android.feature_inapp_hints.ui.TipsOveralyActivity
import uk.co.elnero.android.feature_inapp_hints.R as HintsR

/** The main app's jobs: the dashboard after log-in, the alarm switch, the activity feed, the update and outage messages, the dashboard's prompts, banners and tips, run under NeosApplication against the backend stand-in (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MainAppJobsTest {

    /**
     * These servers start once for the whole class, before any test runs, and stay up; each test
     * then only resets the backend's data in resetBackend.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
            PusherServer.startOnce()
        }
    }

    /**
     * Each test starts from the backend's seed data, so rows that one test inserts, edits or
     * removes (events, incidents, the alarm's attribute, thing 102, the Pusher keys of home 10)
     * never carry into the next test.
     */
    @Before
    fun resetBackend() = Backend.reset()

    @After
    fun tearDown() {
        closeScreens()
        // Only theSwitchArmsAndDisarmsTheHomesAlarm sets this property, so it is cleared after
        // every test to keep that command out of later tests in the same JVM.
        System.clearProperty("internet.check.command")
    }

    @Test
    fun afterLogInTheDashboardShowsTheHomesDevicesCameraAlarmAndTheTabsItsFeaturesAllow() {
        // The tab bar lists only the enabled navigation features, so the asserted tab names and
        // their order follow from these three.
        features("nav-dashboard", "nav-activity", "nav-settings")
        val dashboard = openDashboard()
        wait { dashboard.text("Front door") }
        wait { dashboard.text("Living room camera") }
        wait { dashboard.text("Disarmed") }
        assertEquals(listOf("Home", "Activity", "Settings"), tabs(dashboard))
    }

    // the tips the dashboard opens over itself, from the content service's stand-in (stubs/backend ContentfulRoutes)
    @Test
    fun theDashboardShowsItsTenantsTipsOneAtATimeAndOnlyUntilTheyAreSeen() {
        features("nav-dashboard", "inapp_tips")
        val dashboard = openDashboard()
        // A started-for-result request for any other screen makes takeIf give null and keeps the
        // poll going. The matching request is kept because its intent has to be handed back with
        // the overlay's result.
        val request = wait { shadowOf(dashboard).nextStartedActivityForResult?.takeIf { it.intent.component?.className == TipsOveralyActivity::class.java.name } }
        val overlay = Robolectric.buildActivity(TipsOveralyActivity::class.java, request.intent).setup().get()
        // The tips are added to the container after the overlay starts, so the poll waits for at
        // least one child before reading titles.
        val tips = wait { overlay.findViewById<ConstraintLayout>(HintsR.id.tipsContainer).takeIf { it.childCount > 0 } }
        // this tenant's tips (not the default tenant's), in their display order
        assertEquals(listOf("Auto-arming", "Your cameras", "Your people"), (0 until tips.childCount).map { tips.getChildAt(it).findViewById<TextView>(HintsR.id.tipTitle).text.toString() })
        // On pass 0 the expected visibilities are [VISIBLE, INVISIBLE, INVISIBLE], on pass 2 they
        // are [INVISIBLE, INVISIBLE, VISIBLE]. Each positive tap, followed by idling the main
        // looper, advances to the next tip, and after the third tap the overlay is finishing.
        for (shown in 0..2) {
            assertEquals((0..2).map { if (it == shown) View.VISIBLE else View.INVISIBLE }, (0..2).map { tips.getChildAt(it).visibility })
            if (shown == 2) assertEquals(View.GONE, tips.getChildAt(2).findViewById<TextView>(HintsR.id.negativeButton).visibility) // the last has no close
            tips.getChildAt(shown).findViewById<TextView>(HintsR.id.positiveButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(true, overlay.isFinishing)

        // The overlay's result code is delivered to the dashboard as the platform would deliver
        // it, and only after that is the seen flag in PrefsHelper checked.
        shadowOf(dashboard).receiveResult(request.intent, shadowOf(overlay).resultCode, null)
        assertEquals(true, PrefsHelper(app).getBoolean("DASHBOARD_TIPS_SEEN", false))
    }

    // the backend's new state of the alarm comes back through Pusher (stubs/pusher) to the label under the switch
    @Test
    fun theSwitchArmsAndDisarmsTheHomesAlarm() {
        // Gives seed home 10 the Pusher key, cluster, channel and secret, so the app subscribes to
        // private-alarm-10, which this test waits for before tapping the switch.
        Backend.state.find("homes", "id", 10).apply {
            addProperty("pusher_key", "app-key-10"); addProperty("pusher_cluster", "eu")
            addProperty("pusher_channel", "private-alarm-10"); addProperty("_pusher_secret", "secret-10")
        }
        // The command runs Ping.java as a single-file source with the running JVM's own java
        // binary, and it pings the loopback address once.
        System.setProperty("internet.check.command", "${System.getProperty("java.home")}/bin/java stubs/devices/Ping.java -c 1 127.0.0.1")
        val dashboard = openDashboard()
        val switch = wait { dashboard.find { it is SwitchButton } as SwitchButton? }
        // Tapping before the subscription exists would let the backend's new alarm state go out
        // with no app listening on the channel.
        wait { PusherServer.subscribed("private-alarm-10").takeIf { it } } // a channel no earlier test's app is on
        settle()
        switch.performClick()
        // The backend's attribute changes first, and the label and the switch's checked state
        // follow once the update reaches the screen.
        wait { alarm().takeIf { it == "Armed" } }
        wait { dashboard.text("Armed")?.takeIf { switch.isChecked } }
        Thread.sleep(2100) // the switch takes one tap per two seconds
        switch.performClick()
        wait { alarm().takeIf { it == "Disarmed" } }
        wait { dashboard.text("Disarmed")?.takeIf { !switch.isChecked } }
    }

    /**
     * Reads the value of the attribute with id "Armed" in the state row of thing 102. single()
     * throws when that attribute is missing or appears twice.
     */
    private fun alarm(): String = Backend.state.find("states", "thing_id", 102).getAsJsonArray("attributes")
        .map { it.asJsonObject }.single { it.get("id").asString == "Armed" }.get("value").asString

    @Test
    fun theActivityFeedShowsTheEventsByDayAndLoadsOlderPagesWhenScrolled() {
        features("nav-dashboard", "nav-activity")
        // There are 25 events: i = 1..3 fall on the later day and i = 4..25 on the earlier one.
        // For example, i = 25 gives hour 10 + 5 = 15 and minute 35, and every i gives a valid
        // time, because the hours run from 10 to 19 and the minutes from 11 to 35.
        for (i in 1..25) {
            val day = if (i <= 3) "2024-03-02" else "2024-03-01"
            Backend.state.insert("events", JsonParser.parseString("""{"home_id": 10, "type": "contact", "status": "ok",
                "recorded": "${day}T${10 + i % 10}:${10 + i}:00Z", "human": "Door opened $i", "location": "hall",
                "metadata": {"thing_id": 100}}""").asJsonObject)
        }
        val dashboard = openDashboard()
        // The "Activity" text is the tab's label, and tapping it switches the dashboard to the
        // events feed.
        wait { dashboard.text("Activity") }!!.let { clickUp(it) }
        val feed = wait { dashboard.find { it is RecyclerView && it.adapter is EventsAdapter } as RecyclerView? }
        val adapter = feed.adapter as EventsAdapter
        // The first page holds 20 of the 25 events, so the feed starts with only part of the list.
        wait { adapter.allEvents.size.takeIf { it == 20 } }
        wait { dashboard.text("2 March") }
        assertNotNull(dashboard.text("Door opened 3"))
        // Scrolling far past the end makes the feed load the next page, which brings the remaining
        // 5 events (25 in total). The events fall on two days, which gives two sections.
        feed.scrollBy(0, 100000)
        wait { adapter.allEvents.size.takeIf { it == 25 } }
        assertEquals(2, adapter.numberOfSections)
    }

    @Test
    fun aRefusedAppVersionGetsTheUpdateMessageWhichOpensTheStore() {
        val dashboard = openDashboard()
        val switch = wait { dashboard.find { it is SwitchButton } as SwitchButton? }
        settle()
        // Any row in kill_switch, even an empty object, is enough. The switch tap that follows
        // sends a request that gets the update-required answer.
        Backend.state.insert("kill_switch", JsonObject())
        switch.performClick()
        clickUp(wait { dialogText("OK", inDialogWith = "Update required") })
        // The OK button in the "Update required" dialog starts a market: URI for the app's
        // package, read here as the dashboard's next started activity.
        assertEquals("market://details?id=uk.co.elnero.android", shadowOf(dashboard).nextStartedActivity.dataString)
    }

    // the status page's host is not reachable here; the answer is handed to the manager as its poll does
    @Test
    fun anIncidentOnTheStatusPageIsAnOutageWhichTheRetailTenantKeepsOutOfTheBanner() {
        val dashboard = openDashboard()
        settle()
        // Gson builds the StatusPage from a page that has one incident, the same shape the
        // manager's poll would receive.
        val page = Gson().fromJson("""{"page": {"id": "p1", "name": "Status"}, "incidents": [{"name": "Cloud service degraded"}]}""", StatusPage::class.java)
        dashboard.backendStatusManager.setStatusData(page)
        settle()
        // The manager counts the incident as a backend problem and keeps it, yet the text check
        // that follows shows the banner still leaves it out.
        assertTrue(dashboard.backendStatusManager.isProblemWithBackend())
        assertEquals("Cloud service degraded", dashboard.backendStatusManager.statusIncident.name)
        assertNull(dashboard.text("Cloud service degraded")) // this flavour's banner shows internet faults only
    }

    @Test
    fun theRatingPromptAndTheSensePackAdShowWhenTheHomesFlagsAreSet() {
        features("nav-dashboard", "occupied", "in_app_rating", "sensepack", "sensepackad")
        // The Boost event is registered before the dashboard opens, so the rating manager already
        // holds it when the prompt conditions are checked.
        app.provideCoreComponent().inAppRatingManager().registerEvent("Boost") // as a finished purchase does
        val dashboard = openDashboard()
        val switch = wait { dashboard.find { it is SwitchButton } as SwitchButton? }
        settle()
        switch.performClick() // "occupied": the home the backend sends back brings them
        wait { dialogText("Enjoying the app?") }
        wait { dialogText("Buy the sense pack") }
    }

    @Test
    fun theLeakSensorBannerOpensTheLeakSensorTips() {
        features("nav-dashboard", "smartercam", "leak-device-help")
        val dashboard = openDashboard()
        // The banner is found by its resource id, and tapping it starts AddNewDeviceActivity,
        // which is then built from the dashboard's next started intent.
        clickUp(wait { dashboard.find { it.id == uk.co.elnero.retail.android.R.id.leak_info_banner } })
        val tips = Robolectric.buildActivity(AddNewDeviceActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        wait { tips.text("Where leaks happen") }
    }

    // the dashboard's card of an alert waiting for a response reads as words, not as its views' ids
    @Test
    fun anAlertWaitingForAResponseShowsOnTheDashboardWithRespondNow() {
        // Incident 700 belongs to home 10 and is in the unconfirmed state, which is the case the
        // dashboard shows with "Respond now".
        Backend.state.insert("incidents", JsonParser.parseString("""{"id": 700, "home_id": 10, "category": "intrusion", "state": "unconfirmed",
            "human_state": "Unconfirmed", "created_at": "2024-03-02T09:15:00Z", "updated_at": "2024-03-02T09:15:00Z", "human": "Motion in the Hall"}""").asJsonObject)
        val dashboard = openDashboard()
        wait { dashboard.text("Motion in the Hall") }
        wait { dashboard.text("Respond now") }
    }

    // an alarm whose state the backend reports as "false" is disarmed, so its switch shows off
    @Test
    fun anAlarmReportingFalseShowsTheSwitchOff() {
        // Stores the string "false" rather than a boolean in the Armed attribute of thing 102, the
        // value the switch reads when the dashboard opens.
        Backend.state.find("states", "thing_id", 102).getAsJsonArray("attributes").map { it.asJsonObject }
            .single { it.get("id").asString == "Armed" }.addProperty("value", "false")
        val dashboard = openDashboard()
        val switch = wait { dashboard.find { it is SwitchButton } as SwitchButton? }
        settle()
        assertFalse(switch.isChecked)
    }

    // a home with no alarm to switch (no occupied feature, no home alarm device) still opens its dashboard with its devices
    @Test
    fun aHomeWithoutAnAlarmOpensItsDashboard() {
        features("nav-dashboard", "nav-activity", "nav-settings")
        // Thing 102 holds the alarm state that alarm() reads, so removing it leaves the home with
        // no alarm to switch.
        Backend.state.remove("things", Backend.state.find("things", "id", 102))
        val dashboard = openDashboard()
        wait { dashboard.text("Front door") }
        wait { dashboard.text("Living room camera") }
    }

    private fun tabs(dashboard: Activity): List<String> {
        // The cast throws unless a TabBar is on screen, and the tab names are read in the bar's
        // child order.
        val bar = dashboard.find { it is com.brimelio.homeinsurance.ui.tab_bar.TabBar } as ViewGroup
        return (0 until bar.childCount).map { bar.getChildAt(it).findViewById<TextView>(uk.co.elnero.retail.android.R.id.tab_bar_item_text).text.toString() }
    }
}
