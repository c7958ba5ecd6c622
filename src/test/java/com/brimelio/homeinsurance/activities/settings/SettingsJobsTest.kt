/*
 * Drives the app's Settings tab and the screens it opens under Robolectric, checking both what the
 * screens show and what ends up in the Backend.state tables. The backend starts once for the class
 * and is reset before each test, so every test begins from the same seed and may change it freely;
 * screens are closed after each one. Most tests go through openSettings, which turns features on,
 * signs in, loads the user and switches to the Settings tab before anything is checked. Conditions
 * that are not met yet are written as takeIf inside wait, so they give null until the app has
 * caught up.
 */
package com.brimelio.homeinsurance.activities.settings

import org.junit.After
import com.brimelio.homeinsurance.closeScreens
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.hardware.biometrics.BiometricManager
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import backend.Backend
import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity
import com.brimelio.homeinsurance.activities.dashboards.DeviceDetailActivity
import com.brimelio.homeinsurance.activities.device_settings.DeviceSettingsActivity
import com.brimelio.homeinsurance.app
import com.brimelio.homeinsurance.clickUp
import com.brimelio.homeinsurance.collect
import com.brimelio.homeinsurance.dialogText
import com.brimelio.homeinsurance.features
import com.brimelio.homeinsurance.find
import com.brimelio.homeinsurance.follow
import com.brimelio.homeinsurance.openDashboard
import com.brimelio.homeinsurance.settle
import com.brimelio.homeinsurance.signedIn
import com.brimelio.homeinsurance.text
import com.brimelio.homeinsurance.wait
import com.google.gson.JsonParser
import com.super_rabbit.wheel_picker.WheelPicker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper
import uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsActivity
import uk.co.elnero.android.feature_inapp_hints.ui.TipsOveralyActivity
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity
import uk.co.elnero.retail.android.R

/** The Settings tab and what it opens (scheduling, homes, devices, toggles, hints, about, log-out, status page), from the dashboard, against stubs/backend. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SettingsJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    /**
     * Rows that one test inserts, removes or edits (schedules, things, tokens, the home) would
     * otherwise still be there for the next test.
     */
    @Before
    fun resetBackend() = Backend.reset()

    /** openDashboard() with the user loaded too, as the log-in does (Settings and the toolbar's home name read it). */
    private fun openDashboardWithUser(): DashboardActivity {
        signedIn()
        // runBlocking holds the test thread until the repository has fetched the user, so the
        // dashboard created on the next line already has it; signedIn runs first, so the fetch
        // happens while the test is signed in.
        runBlocking { app.provideCoreComponent().userRepository().getCurrentUser(refresh = true) }
        return openDashboard()
    }

    /**
     * The extra features go after the two navigation features, so
     * openSettings("tech_support_access") turns on nav-dashboard, nav-settings and
     * tech_support_access.
     */
    private fun openSettings(vararg features: String): DashboardActivity {
        features("nav-dashboard", "nav-settings", *features)
        return openDashboardWithUser().also {
            // Settling before the tap lets the dashboard finish its loading, and settling after it
            // lets the Settings content appear before the caller looks for rows.
            settle()
            clickUp(wait { it.text("Settings") })
            settle()
        }
    }

    /**
     * Home 10 is the home the seed signs the user into; the tests read its row after the UI acts,
     * and the time-zone test edits it before Settings opens.
     */
    private fun home() = Backend.state.find("homes", "id", 10)

    @After
    fun closeTheScreens() = closeScreens()

    @Test
    fun theSettingsTabOpensAboutAndTheSoftwareLicences() {
        val dashboard = openSettings()
        wait { dashboard.text("Device settings") }
        // Without nav-subscriptions and scheduled_arming the row is missing; the scheduling test
        // turns both on and finds it.
        assertNull(dashboard.text("Security scheduling")) // no subscription features
        clickUp(dashboard.text("About")!!)
        val about = follow(dashboard, AboutActivity::class.java)
        clickUp(wait { about.text("Software licences") })
        val licences = follow(about, SoftwareLicenseActivity::class.java)
        clickUp(wait { licences.text("Retrofit") })
        // The licence row does not open a screen of its own: it starts an activity whose data is
        // the project's web address.
        assertEquals("https://github.com/square/retrofit", shadowOf(licences).nextStartedActivity.dataString)
    }

    @Test
    fun aScheduleIsAddedChangedAndDeletedFromSecurityScheduling() {
        val dashboard = openSettings("nav-subscriptions", "scheduled_arming")
        wait { dashboard.text("OFF") }
        // The first visit turns scheduling on, which gives the wheels their times; later visits
        // reuse the variable for the screen that is open at that moment.
        var scheduling = schedule(dashboard) { clickUp(it.findViewById(R.id.security_scheduling_switch_layout)) }
        times(scheduling, 22, 30, 7, 0)
        clickUp(scheduling.findViewById(R.id.save_schedule_button))
        // singleOrNull gives null while there are zero schedules (or more than one), so the wait
        // lasts until exactly one row exists; 22, 30, 7, 0 on the wheels are stored zero-padded as
        // "22:30" and "07:00".
        wait { Backend.state.table("schedules").singleOrNull() }.let {
            assertEquals("22:30" to "07:00", it.get("start_time").asString to it.get("end_time").asString)
        }
        // Leaving the tab and coming back makes Settings show the scheduling row again, now
        // reading ON instead of OFF.
        clickUp(dashboard.text("Home")!!); clickUp(wait { dashboard.text("Settings") }) // back on Settings, shown anew
        wait { dashboard.text("ON") }
        scheduling = schedule(dashboard) { times(it, 23, 0, 6, 45) }
        clickUp(scheduling.findViewById(R.id.save_schedule_button))
        // single() expects the edit to change the one stored schedule rather than add a second row
        // beside it.
        wait { Backend.state.table("schedules").single().takeIf { it.get("start_time").asString == "23:00" } }
        // Tapping the switch layout a second time turns scheduling off, and the wait on the next
        // line expects the schedule row itself to be deleted.
        schedule(dashboard) { clickUp(it.findViewById(R.id.security_scheduling_switch_layout)) } // off: the schedule goes
        wait { Backend.state.table("schedules").isEmpty().takeIf { it } }
    }

    /** Opens Security scheduling from Settings and, once it has loaded, does what the user does there. */
    private fun schedule(dashboard: Activity, then: (SecuritySchedulingActivity) -> Unit): SecuritySchedulingActivity {
        clickUp(wait { dashboard.text("Security scheduling") })
        // The lambda runs only after settle, so it acts on a screen that has already loaded the
        // current schedule.
        return follow(dashboard, SecuritySchedulingActivity::class.java).also { settle(); then(it) }
    }

    private fun times(scheduling: Activity, armH: Int, armM: Int, disarmH: Int, disarmM: Int) {
        // Each pair links a wheel's view id to the value it is scrolled to; for example, times(it,
        // 23, 0, 6, 45) sets arming to 23:00 and disarming to 06:45.
        listOf(R.id.arm_hours_number to armH, R.id.arm_minutes_number to armM, R.id.disarm_hours_number to disarmH,
            R.id.disarm_minutes_number to disarmM).forEach { (id, v) -> scheduling.findViewById<WheelPicker>(id).scrollTo(v) }
    }

    @Test
    fun theHomesNameAndAddressAreChanged() {
        val dashboard = openSettings()
        clickUp(wait { dashboard.text("Home name and address") })
        val manage = follow(dashboard, ManageHomeActivity::class.java)
        manage.findViewById<EditText>(R.id.manage_home_name).setText("Beach house")
        manage.findViewById<EditText>(R.id.manage_home_address_line1).setText("2 Sea Road")
        manage.findViewById<EditText>(R.id.manage_home_address_city).setText("Brighton")
        clickUp(manage.findViewById(R.id.manage_home_save))
        // The screen finishes before the backend row is checked; the row is then waited on,
        // because the two updated fields may arrive after the screen has closed.
        wait { manage.isFinishing.takeIf { it } }
        wait { home().takeIf { it.get("name").asString == "Beach house" && it.get("city").asString == "Brighton" } }
        assertEquals("2 Sea Road", home().get("addressline1").asString)
    }

    @Test
    fun anotherHomeIsChosenFromTheToolbarTitle() {
        // A second active home for user 1, so the toolbar title's chooser has another home to
        // offer.
        Backend.state.insert("homes", JsonParser.parseString("""{"id": 11, "name": "Cottage", "owner_id": 1, "active": true,
            "timezone": "Europe/London", "active_features": ["nav-dashboard", "nav-settings", "occupied"], "users": [{"id": 1}]}""").asJsonObject)
        features("nav-dashboard", "nav-settings")
        val dashboard = openDashboardWithUser()
        settle()
        clickUp(dashboard.findViewById(R.id.toolbar_title))
        val chooser = follow(dashboard, HomeChooserActivity::class.java)
        clickUp(wait { chooser.text("Cottage") })
        val next = follow(chooser, DashboardActivity::class.java)
        // The repository keeps the home id as a string, so the chosen home reads "11".
        assertEquals("11", app.provideCoreComponent().homeRepository().getCurrentHome()!!.id)
        wait { next.text("Cottage") }
    }

    @Test
    fun aDeviceIsRenamedMovedToAnotherRoomAndRemoved() {
        // A flood sensor in Hall, so the room chooser's Kitchen is a real move and the name change
        // can be seen at the backend.
        Backend.state.insert("things", JsonParser.parseString("""{"id": 103, "home_id": 10, "name": "Sink leak", "thing_type": "noon.fibaro_flood_sensor",
            "generic_type": "Leak sensor", "category": "Water", "room_name": "Hall", "health": "ok", "hidden": false}""").asJsonObject)
        val dashboard = openDashboard()
        clickUp(wait { dashboard.text("Sink leak") })
        var detail = follow(dashboard, DeviceDetailActivity::class.java)
        detail.findViewById<EditText>(R.id.device_details_name_input).setText("Kitchen leak")
        settle()
        clickUp(detail.findViewById(R.id.device_details_location_input))
        clickUp(wait { dialogText("Kitchen") })
        clickUp(dialogText("Confirm")!!)
        clickUp(detail.findViewById(R.id.thing_details_save_button))
        assertFalse(detail.isFinishing) // the details stay open until the backend has the update
        wait { Backend.state.find("things", "id", 103).takeIf { it.get("name").asString == "Kitchen leak" } }
        wait { detail.isFinishing.takeIf { it } }
        assertEquals("Kitchen", Backend.state.find("things", "id", 103).get("room_name").asString)
        // Switching to Settings and back redraws the dashboard, so the device shows under its new
        // name.
        clickUp(dashboard.text("Settings")!!); clickUp(wait { dashboard.text("Home") }) // the dashboard anew
        clickUp(wait { dashboard.text("Kitchen leak") })
        detail = follow(dashboard, DeviceDetailActivity::class.java)
        clickUp(detail.findViewById(R.id.thing_details_remove_button))
        clickUp(wait { dialogText("Yes") })
        wait { (Backend.state.find("things", "id", 103) == null).takeIf { it } }
    }

    // a device the backend sends without a thing type still opens its details when tapped on the dashboard
    @Test
    fun aDeviceWithoutAThingTypeOpensItsDetails() {
        // The row has no thing_type key at all; the test passes as long as tapping the device
        // opens its details screen.
        Backend.state.insert("things", JsonParser.parseString("""{"id": 104, "home_id": 10, "name": "Garage sensor",
            "generic_type": "Contact sensor", "category": "Doors", "room_name": "Hall", "health": "ok", "hidden": false}""").asJsonObject)
        val dashboard = openDashboard()
        clickUp(wait { dashboard.text("Garage sensor") })
        follow(dashboard, DeviceDetailActivity::class.java)
    }

    @Test
    fun deviceSettingsListTheDevicesByGroupAndOpenTheirSettings() {
        val dashboard = openSettings()
        clickUp(wait { dashboard.text("Device settings") })
        val list = follow(dashboard, DeviceSettingsActivity::class.java)
        wait { list.text("Cameras") }
        clickUp(wait { list.text("Living room camera") })
        val next = wait { shadowOf(list).nextStartedActivity }
        assertEquals(CameraSettingsActivity::class.java.name, next.component!!.className)
        // 101 is the seeded camera's thing id; withoutACameraTheTimeZoneRowIsNotShown deletes that
        // same row.
        assertEquals("101", next.getStringExtra("camera_id"))
    }

    @Test
    fun biometricUnlockIsTurnedOnAfterTheUserConfirms() {
        // The shadow reports that biometrics can be used; without it the Settings row would have
        // no biometric prompt to start.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val dashboard = openSettings()
        clickUp(wait { dashboard.text("Unlock with biometrics") })
        settle()
        // The switch turns on and the preference is written only after the prompt succeeds; that
        // is why both checks follow this call.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        settle()
        assertTrue((dashboard.find { it.id == R.id.biometrics_switch } as SwitchCompat).isChecked)
        assertTrue(PrefsHelper(app).getBoolean("biometrics_enabled", false))
    }

    @Test
    fun theMarketingConsentIsGiven() {
        val dashboard = openSettings()
        clickUp(wait { dashboard.text("Send me news and offers") })
        wait { (dashboard.find { it.id == R.id.news_and_information_switch } as SwitchCompat).isChecked.takeIf { it } }
        // The consent is checked in the user's backend row, not only on the switch, once the
        // switch shows as checked.
        assertTrue(Backend.state.find("users", "id", 1).get("marketing_consent").asBoolean)
    }

    @Test
    fun techSupportIsGivenAccessAfterConfirming() {
        val dashboard = openSettings("tech_support_access")
        (wait { dashboard.find { it.id == R.id.support_staff_switch } } as SwitchCompat).isChecked = true
        // Setting the switch alone changes nothing at the backend; the flag is sent only after the
        // dialog's Confirm.
        clickUp(wait { dialogText("Confirm") })
        wait { home().get("tech_support_access_enabled")?.asBoolean?.takeIf { it } }
    }

    @Test
    fun theHomesTimeZoneIsSentToTheCameras() {
        // The home's time zone is changed before Settings opens, so the app reads Europe/Paris and
        // sends it to the seeded cloud camera.
        home().addProperty("timezone", "Europe/Paris")
        val dashboard = openSettings()
        clickUp(wait { dashboard.text("Set the cameras to the home's time zone") })
        wait { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Camera time zones updated" } }
        assertEquals("Europe/Paris", Backend.state.find("cloud_devices", "mac", "2CAA8E000001").get("device_timezone").asString)
    }

    // the hints come back over the dashboard from the content service's stand-in
    @Test
    fun showingTheHintsAgainOpensThemOverTheDashboard() {
        val prefs = PrefsHelper(app)
        // The flag is set to true first, so the final check shows that choosing the hints again
        // cleared it.
        prefs.setBoolean("DASHBOARD_TIPS_SEEN", true)
        val dashboard = openSettings("inapp_tips")
        assertNull(dashboard.text("Replay the introduction")) // the introduction replays for the Hedge tenant only
        clickUp(wait { dashboard.text("Show the dashboard hints") })
        wait { shadowOf(dashboard).nextStartedActivityForResult?.takeIf { it.intent.component!!.className == TipsOveralyActivity::class.java.name } }
        assertEquals(false, prefs.getBoolean("DASHBOARD_TIPS_SEEN", true))
    }

    @Test
    fun logOutRevokesTheTokenAndOpensTheLogIn() {
        val dashboard = openSettings()
        // The token is read before logging out, because afterwards the repository may no longer
        // hold it.
        val token = app.provideCoreComponent().tokenRepository().getStoredToken()!!.access_token
        clickUp(wait { dashboard.text("Log out") })
        clickUp(wait { dialogText("Yes") })
        val login = wait { shadowOf(dashboard).nextStartedActivity }
        assertEquals(OnboardingActivity::class.java.name, login.component!!.className)
        assertNull(Backend.state.find("tokens", "access_token", token))
    }

    // this flavour's status banner opens the status web page; the network page is the one the banner opens for ANWB
    @Test
    fun theNetworkStatusPageShowsTheHubNotConnected() {
        val dashboard = openDashboard()
        // The status screen is started from the dashboard, and follow then picks up the activity
        // that start queued.
        dashboard.runActivityWithoutFinish(NetworkStatusActivity::class.java, Bundle())
        val status = follow(dashboard, NetworkStatusActivity::class.java)
        // collect walks the whole view tree from the decor view and adds every TextView whose text
        // is exactly "Not connected".
        val notConnected = mutableListOf<View>().also { status.window.decorView.collect(it) { v -> v is TextView && v.text == "Not connected" } }
        assertEquals(2, notConnected.size) // cable and Wi-Fi
        clickUp(status.text("Troubleshooting")!!)
        wait { dialogText("Check that the hub is powered and its cable is plugged in.") }
    }

    // rules and branches these jobs rest on

    @Test
    fun cancellingTechSupportAccessTurnsItBackOffAtTheBackend() {
        val dashboard = openSettings("tech_support_access")
        val switch = wait { dashboard.find { it.id == R.id.support_staff_switch } } as SwitchCompat
        switch.isChecked = true
        // Cancel must also undo the switch: the backend flag is false and the switch reads off
        // again.
        clickUp(wait { dialogText("Cancel") })
        wait { home().get("tech_support_access_enabled")?.asBoolean?.takeIf { !it } }
        assertFalse(switch.isChecked)
    }

    @Test
    fun aCameraTheCloudDoesNotKnowGetsNoTimeZoneUpdatedMessage() {
        // With the camera gone from the cloud list, the update ends without the success toast.
        Backend.state.remove("cloud_devices", Backend.state.find("cloud_devices", "mac", "2CAA8E000001"))
        val dashboard = openSettings()
        clickUp(wait { dashboard.text("Set the cameras to the home's time zone") })
        settle()
        assertNull(ShadowToast.getTextOfLatestToast())
        // The progress bar, shown while the update runs, must be gone again once it has failed.
        assertNull(dashboard.find { it.id == R.id.progress_bar }) // hidden again
    }

    @Test
    fun withoutACameraTheTimeZoneRowIsNotShown() {
        // Removing the only seeded camera thing hides the time-zone row, while other rows such as
        // Device settings still appear.
        Backend.state.remove("things", Backend.state.find("things", "id", 101))
        val dashboard = openSettings()
        wait { dashboard.text("Device settings") }
        assertNull(dashboard.text("Set the cameras to the home's time zone"))
    }

    @Test
    fun aHomeWithoutANameIsNotSaved() {
        val dashboard = openSettings()
        clickUp(wait { dashboard.text("Home name and address") })
        val manage = follow(dashboard, ManageHomeActivity::class.java)
        // A name made only of spaces counts as empty: the screen stays open and the home keeps its
        // seeded name, "Home".
        manage.findViewById<EditText>(R.id.manage_home_name).setText("  ")
        clickUp(manage.findViewById(R.id.manage_home_save))
        settle()
        assertFalse(manage.isFinishing)
        assertEquals("Home", home().get("name").asString)
    }
}
