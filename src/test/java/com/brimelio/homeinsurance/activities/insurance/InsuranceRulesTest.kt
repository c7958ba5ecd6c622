/*
 * Robolectric tests that drive the dashboard against the in-process Backend, editing its state
 * tables before each screen opens. Two tests open the insurance tab and check which message it
 * shows when the user's policy row is missing or ended. The others insert a subscription row and
 * check whether opening the dashboard starts FinishTrialReminderActivity. The backend starts once
 * per class and is reset before each test, and the screens are closed after each test so the next
 * dashboard starts fresh.
 */
package com.brimelio.homeinsurance.activities.insurance

import org.junit.After
import com.brimelio.homeinsurance.closeScreens
import backend.Backend
import com.brimelio.homeinsurance.activities.dashboards.FinishTrialReminderActivity
import com.brimelio.homeinsurance.clickUp
import com.brimelio.homeinsurance.features
import com.brimelio.homeinsurance.openDashboard
import com.brimelio.homeinsurance.settle
import com.brimelio.homeinsurance.text
import com.brimelio.homeinsurance.wait
import com.google.gson.JsonParser
import java.time.OffsetDateTime
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** The rules the insurance tab and the end-of-trial reminder rest on (jobs.md §3.4). */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class InsuranceRulesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    @Before
    fun resetBackend() = Backend.reset()

    @After
    fun closeTheScreens() = closeScreens()

    @Test
    fun aUserWithoutAPolicyIsToldSoInsteadOfTheDetails() {
        // Dropping user 1's policy row leaves the tab with nothing to show, and the last assertion
        // checks that this is not reported as a lost connection.
        Backend.state.remove("policy_details", Backend.state.find("policy_details", "_user_id", 1))
        features("nav-dashboard", "nav-insurance")
        val dashboard = openDashboard()
        clickUp(wait { dashboard.text("Insurance") })
        wait { dashboard.text("We could not find a policy for your account.") }
        assertEquals(null, dashboard.text("No internet connection"))
    }

    @Test
    fun aPolicyPastItsEndDateShowsAsExpired() {
        // This end date is in the past on any run today, so the tab shows the expired heading
        // instead of a renewal date.
        Backend.state.find("policy_details", "_user_id", 1).addProperty("end_date_of_current_policy", "2020-06-30")
        features("nav-dashboard", "nav-insurance")
        val dashboard = openDashboard()
        clickUp(wait { dashboard.text("Insurance") })
        wait { dashboard.text("Expired on") }
    }

    @Test
    fun aTrialEndingInMoreThanFourDaysBringsNoReminder() {
        // Five days is outside the four-day window named by the test, so the dashboard must not
        // start the reminder screen.
        assertFalse(reminded(OffsetDateTime.now(ZoneOffset.UTC).plusDays(5)))
    }

    @Test
    fun theReminderIsShownOnlyOnce() {
        // Both calls use the same expiry and each resets the backend. The second false therefore
        // has to come from what the first showing left in the app, not from the backend rows.
        val expires = OffsetDateTime.now(ZoneOffset.UTC).plusDays(3)
        assertTrue(reminded(expires))
        assertFalse(reminded(expires))
    }

    /** Whether opening the dashboard reminds of the Boost trial ending at [expires]. */
    private fun reminded(expires: OffsetDateTime): Boolean {
        // The reset is repeated here so that a second call within one test starts from the same
        // tables as the first.
        Backend.reset()
        features("nav-dashboard", "auto_enroll_boost_active")
        // withNano(0) drops the fraction of a second, so expires_at is written in whole seconds
        // with the UTC offset.
        Backend.state.insert("subscriptions", JsonParser.parseString("""{"home_id": 10, "subscription_id": "boost_subscription",
            "expires_at": "${expires.withNano(0)}"}""").asJsonObject)
        val dashboard = openDashboard()
        settle()
        // This drains the shadow's queue of started activities, and nextStartedActivity returning
        // null ends the sequence. Other started screens are skipped, and if none is the reminder
        // the answer is false.
        val reminder = generateSequence { shadowOf(dashboard).nextStartedActivity }
            .firstOrNull { it.component?.className == FinishTrialReminderActivity::class.java.name } ?: return false
        // Building and setting up the reminder runs its lifecycle, so whatever it records when
        // shown is in place for a later call.
        Robolectric.buildActivity(FinishTrialReminderActivity::class.java, reminder).setup() // shown, as the system would
        return true
    }
}
