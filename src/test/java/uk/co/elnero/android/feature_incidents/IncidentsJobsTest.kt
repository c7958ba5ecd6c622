/*
 * Tests the incident log and the response flow of IncidentActivity against the server's incidents
 * and incident_actions tables. Before each test two incidents are inserted for home 10: an
 * unconfirmed one at noon today and a dismissed one at a fixed past time. The user then signs in
 * and makes the first listed home current. Text lookups search the activity's decor view and the
 * windows of any dialog fragments it shows, so response options in a dialog are found the same way
 * as log rows. Tests run on a 360 by 1280 dp screen.
 */
package uk.co.elnero.android.feature_incidents

import com.brimelio.homeinsurance.wait
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import io.realm.Realm
import com.google.gson.JsonParser
import java.time.Duration
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import uk.co.elnero.android.core_data.backend.models.IncidentState
import com.brimelio.homeinsurance.NeosApplication
import uk.co.elnero.android.feature_incidents.ui.IncidentActivity

/** The incident jobs (the incident log, responding to an incident), driven through IncidentActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
@ConscryptMode(ConscryptMode.Mode.OFF)
class IncidentsJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<NeosApplication>()
    /**
     * Noon UTC today, written with an offset that is Z for UTC; only the hour is fixed, so minutes
     * and seconds are those of now.
     */
    private val today = OffsetDateTime.now(ZoneOffset.UTC).withHour(12).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"))

    @Before
    fun signIn() {
        Backend.reset()
        Realm.init(app)
        // Incident 500 awaits a response while 501 is already dismissed, so exactly one Respond
        // now should show.
        incident(500, "unconfirmed", "Unconfirmed", today, "Motion in the Hall")
        incident(501, "dismissed", "Dismissed", "2024-03-02T09:15:00Z", "Door opened")
        val core = app.provideCoreComponent()
        runBlocking {
            core.tokenRepository().getUserToken("alex@example.com", "Secret-123")
            // The first home returned is made current; the inserted incidents belong to home 10.
            core.homeRepository().setCurrentHome(core.homeRepository().getHomesList(forceRefresh = true)!!.first().id)
        }
    }

    @Test
    fun theLogGroupsIncidentsByDayAndOffersARespondOnlyWhileOneWaits() {
        val log = launch()
        wait { log.text("Today") }
        // The fixed date of incident 501 is expected as a weekday and ordinal day heading.
        wait { log.text("Saturday 2nd March") }
        wait { log.text("Triggered by: Motion in the Hall") }
        wait { log.text("Triggered by: Door opened") }
        // all counts every visible match across the activity and its dialogs, so a second button
        // anywhere would fail this.
        assertEquals(1, log.all("Respond now").size)
        wait { log.text("An incident is waiting for your response") }
    }

    @Test
    fun aResponseIsRecordedTheLogShowsItAndACallResponseDials() {
        val log = launch()
        clickUp(wait { log.text("Respond now") })
        clickUp(wait { log.text("Call the police") })
        // The police option starts a dial intent; nextStartedActivity stays null until it does.
        val dial = wait { shadowOf(log).nextStartedActivity }
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:999", dial.dataString)
        // singleOrNull stays null while no action, or more than one, is recorded for incident 500.
        wait { Backend.state.where("incident_actions", "incident_id", 500).singleOrNull() }
        assertEquals("confirmed", Backend.state.find("incidents", "id", 500).get("state").asString)

        // the server's push that the incident changed reaches the log through the publisher
        app.provideCoreComponent().publisherManager().send(IncidentState::class.simpleName!!, IncidentState("incident", "500"))
        // The status line is expected once the log refreshes incident 500 after the push, and the
        // Respond now prompt is then gone.
        wait { log.text { it.startsWith("Status: confirmed at") } }
        assertNull(log.text("Respond now"))
    }

    @Test
    fun closingAsksForConfirmationFirstAndCanGoBackToTheResponses() {
        val log = launch()
        clickUp(wait { log.text("Respond now") })
        clickUp(wait { log.text("Close") })
        // While the confirmation is up the response options are not shown.
        wait { log.text("Close without responding?") }
        assertNull(log.text("Call the police"))
        clickUp(wait { log.text("Back to response options") })
        wait { log.text("Call the police") }
        // The first Close asks again and the second confirms it.
        clickUp(wait { log.text("Close") })
        clickUp(wait { log.text("Close") })
        // Waits until the log row is visible and no Close remains, meaning the dialog has gone.
        wait { log.text("Triggered by: Motion in the Hall")?.takeIf { log.text("Close") == null } }
        // Closing without responding records no action for the incident.
        assertNull(Backend.state.find("incident_actions", "incident_id", 500))
    }

    // ---- set-up and driving the screens ----------------------------------------------------------------------

    private fun incident(id: Int, state: String, human: String, at: String, what: String) {
        // Rows go straight into the server's incidents table. Values are interpolated into JSON
        // text as they are, so they must hold no quotes.
        Backend.state.insert("incidents", JsonParser.parseString("""{"id": $id, "home_id": 10, "category": "intrusion",
            "state": "$state", "human_state": "$human", "created_at": "$at", "updated_at": "$at", "human": "$what"}""").asJsonObject)
    }

    /**
     * No extras, so the activity opens on its log.
     */
    private fun launch(): Activity = Robolectric.buildActivity(IncidentActivity::class.java).setup().get()

    private fun clickUp(view: View) {
        var v: View = view
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** Views of the activity and of the dialogs it shows. */
    private fun Activity.roots(): List<View> = listOf(window.decorView) +
        ((this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView })

    /**
     * Gathers matches from every root, activity first and then each dialog.
     */
    private fun Activity.all(text: String): List<View> = roots().flatMap { root ->
        mutableListOf<View>().also { found -> root.collect(found) { it is TextView && it.isShown && it.text.toString() == text } }
    }

    private fun Activity.text(text: String): TextView? = text { it == text }

    /**
     * Roots are searched in order and the first root with a match decides the result.
     */
    private fun Activity.text(match: (String) -> Boolean): TextView? = roots().firstNotNullOfOrNull { root ->
        mutableListOf<View>().also { found -> root.collect(found) { it is TextView && it.isShown && match(it.text.toString()) } }
            .firstOrNull() as TextView?
    }

    /**
     * Collects every match depth-first, including descendants of a view that already matched.
     */
    private fun View.collect(into: MutableList<View>, match: (View) -> Boolean) {
        if (match(this)) into.add(this)
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).collect(into, match)
    }

    /** Runs the main looper (and lets the network threads answer) until the value turns up. */
}
