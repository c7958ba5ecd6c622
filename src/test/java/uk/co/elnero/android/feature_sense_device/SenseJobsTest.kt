/*
 * Drives SenseDeviceActivity's feed and settings screens for sensors inserted into Backend.
 * sensor() adds a thing in room 30 ("Hall") of home 10 with its state row, then signs in and
 * refreshes homes and things so the repositories hold the new device. openFeed and openSettings
 * then start the activity with the extras the dashboard or settings list would pass. Settings
 * tests press back and wait for the activity to finish before reading what was saved from
 * Backend's things and states tables. clickUp and back idle the main looper before acting, so
 * queued UI work runs first.
 */
package uk.co.elnero.android.feature_sense_device

import com.brimelio.homeinsurance.wait
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.realm.Realm
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import uk.co.elnero.android.core_android.ui.rangeseekbar.RangeSeekBar
import uk.co.elnero.android.core_data.backend.models.thing.Thing
import com.brimelio.homeinsurance.NeosApplication
import uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips.IntentTipModel
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper
import uk.co.elnero.android.feature_inapp_hints.ui.TipsOveralyActivity
import uk.co.elnero.android.feature_sense_device.ui.SenseDeviceActivity

/** The sensor jobs (the feed, settings, room, help page), driven through SenseDeviceActivity as the dashboard and device settings open it. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SenseJobsTest {

    /**
     * Backend starts once for the class, and each test resets its tables.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    /**
     * A getter rather than a stored value, so every use reads the application of the test that is
     * running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<NeosApplication>()

    @Before
    fun resetBackend() {
        // The reset comes before Realm.init and before any sensor is inserted, so room counts and
        // found rows reflect only this test's changes.
        Backend.reset()
        Realm.init(app)
    }

    @Test
    fun theFeedShowsTheNewestEventsAndLoadsTheNextPageWhenScrolled() {
        val id = sensor("neos.smartcam.contact", "Back door")
        // Inserts 30 events 10 minutes apart, with the hour from it / 6 + 8 and the minute from it
        // % 6 * 10. For example, it = 29 gives 12:50. Even indexes are openings and odd ones
        // closings, so the latest event, 29, is a closing.
        repeat(30) { events(id, "2024-05-02T%02d:%02d:00Z".format(it / 6 + 8, it % 6 * 10) to if (it % 2 == 0) "contact_sensor_opened" else "contact_sensor_closed") }
        val feed = openFeed(id)
        assertEquals("Back door", feed.title)
        wait { feed.text("Closed") }
        val list = feed.findViewById<RecyclerView>(R.id.rvSenseEvents)
        // Scrolling toward the end of the list lets it ask for more events, and the wait ends only
        // once the adapter holds all 30.
        list.scrollToPosition(24)
        wait { list.takeIf { it.adapter!!.itemCount == 30 } }
    }

    @Test
    fun leakSettingsSaveTheNameAndTheTemperatureAndHumidityLimitsOnBack() {
        // limits("C") stores 10.0 to 30.0 for temperature and 20.0 to 70.0 for humidity, with the
        // unit C, which shows as "10°C-30°C".
        val id = sensor("neos.smartcam.water", "Kitchen leak", limits("C"))
        val settings = openSettings(id, SenseDeviceActivity.startLeakSensorSettings)
        wait { settings.text("10°C-30°C") }
        settings.findViewById<EditText>(R.id.settingsDeviceName).setText("Sink leak")
        // The range bars' listeners are called as a drag would call them, setting temperature to
        // 12 to 26 and humidity to 30 to 60.
        settings.findViewById<RangeSeekBar>(R.id.temperatureSeekBar).listener!!.onRangeSeekBarDragged(12, 26)
        settings.findViewById<RangeSeekBar>(R.id.humiditySeekBar).listener!!.onRangeSeekBarDragged(30, 60)
        wait { settings.text("12°C-26°C") }
        // Settings are saved when leaving by back, so Backend is read only after the activity has
        // finished.
        back(settings)
        wait { settings.isFinishing.takeIf { it } }
        assertEquals("Sink leak", thing(id).get("name").asString)
        // Stored limits come back as decimal strings, so 12 becomes "12.0", and the unit is left
        // as C.
        assertEquals("12.0", attribute(id, "temperature_min"))
        assertEquals("26.0", attribute(id, "temperature_max"))
        assertEquals("60.0", attribute(id, "humidity_max"))
        assertEquals("C", attribute(id, "temperature_unit"))
    }

    @Test
    fun savingASensorInTheRoomItIsAlreadyInAddsNoRoom() {
        // Room count before the loop, compared at the end to show that saving created no room.
        val rooms = Backend.state.table("rooms").size
        // Each of the three settings screens is tried with a sensor of its own type. Each sensor
        // starts in room 30, and after a rename it must still have room_id 30.
        listOf("neos.smartcam.water" to SenseDeviceActivity.startLeakSensorSettings,
            "neos.smartcam.contact" to SenseDeviceActivity.startContactSensorSettings,
            "neos.smartcam.motion" to SenseDeviceActivity.startMotionSensorSettings).forEach { (type, screen) ->
            val id = sensor(type, "Sensor", limits("C"))
            val settings = openSettings(id, screen)
            // Waiting until the name field shows the original name ensures the screen has loaded
            // the sensor before the rename is typed.
            wait { settings.findViewById<EditText?>(R.id.settingsDeviceName)?.takeIf { it.text.toString() == "Sensor" } }.setText("Renamed")
            back(settings)
            wait { settings.isFinishing.takeIf { it } }
            // The sensor type is the assertion message, so a failure names the screen that broke.
            assertEquals(type, "Renamed", thing(id).get("name").asString)
            assertEquals(type, 30L, thing(id).get("room_id").asLong)
        }
        assertEquals(rooms, Backend.state.table("rooms").size)
    }

    @Test
    fun deletingASensorRemovesItAndClosesItsScreens() {
        val id = sensor("neos.smartcam.motion", "Landing")
        val settings = openSettings(id, SenseDeviceActivity.startMotionSensorSettings)
        clickUp(wait { settings.text("Remove device") })
        // The agree button belongs to the confirmation dialog, which is searched only while it is
        // showing.
        val agree = wait { settings.dialogButton(R.id.settingsDeleteDeviceAgreeButton) }
        clickUp(agree)
        wait { settings.isFinishing.takeIf { it } }
        // find returns null once the things row is gone from Backend.
        assertNull(Backend.state.find("things", "id", id))
    }

    @Test
    fun aRoomPickedForASensorIsSavedWithItsSettings() {
        val id = sensor("neos.smartcam.contact", "Back door")
        val settings = openSettings(id, SenseDeviceActivity.startContactSensorSettings)
        // The location text first shows the sensor's room, "Hall", and tapping it opens the room
        // list.
        clickUp(wait { settings.findViewById<TextView>(R.id.locationText).takeIf { it.text == "Hall" } })
        clickUp(wait { settings.text("Kitchen") })
        assertNull(settings.text("Other"))
        clickUp(wait { settings.text("Save") })
        wait { settings.findViewById<TextView?>(R.id.locationText)?.takeIf { it.text == "Kitchen" } }
        back(settings)
        wait { settings.isFinishing.takeIf { it } }
        // The picked room is stored on the thing by name.
        assertEquals("Kitchen", thing(id).get("room_name").asString)
    }

    @Test
    fun theHelpLinkOpensTheSensorsHelpPage() {
        val id = sensor("neos.smartcam.motion", "Landing")
        val settings = openSettings(id, SenseDeviceActivity.startMotionSensorSettings)
        clickUp(settings.findViewById<TextView>(R.id.helpAndFAQs))
        val web = wait { settings.findViewById<WebView?>(R.id.webView) }
        // The WebView must load the motion sensor's help URL from the app's string resources, and
        // lastLoadedUrl reports what it loaded.
        assertEquals(settings.getString(R.string.help_page_support_motion_sensor_url), shadowOf(web).lastLoadedUrl)
    }

    // tips over the sensor feed: this tenant has no feed tips in the content service's stand-in, so the default tenant's
    // tip for this kind of sensor shows, and is marked seen when the overlay closes
    @Test
    fun aSensorFeedShowsTheSettingsTipForItsKindOfSensor() {
        // Tips show only for a home whose active_features include "inapp_tips", so the feature is
        // added to home 10 before the feed opens.
        Backend.state.find("homes", "id", 10).getAsJsonArray("active_features").add("inapp_tips")
        val id = sensor("neos.smartcam.contact", "Back door")
        val feed = openFeed(id)
        // The feed starts the tips overlay for a result and passes the tips under "tipDataKey".
        val request = wait { shadowOf(feed).nextStartedActivityForResult }
        val tips = request.intent.getParcelableExtra<IntentTipModel>("tipDataKey")!!.tipsToDisplay
        assertEquals(listOf("Rename the sensor or move it to another room here."), tips.map { it.text })
        // The overlay is built from the same intent, its positive button is pressed, and its
        // result code is returned to the feed as the system would return it. The feed then records
        // the tip as seen in PrefsHelper.
        val overlay = Robolectric.buildActivity(TipsOveralyActivity::class.java, request.intent).setup().get()
        overlay.findViewById<View>(uk.co.elnero.android.feature_inapp_hints.R.id.positiveButton).performClick()
        shadowOf(feed).receiveResult(request.intent, shadowOf(overlay).resultCode, null)
        assertTrue(PrefsHelper(app).getBoolean("senseFeedContactTipsSeen", false))
    }

    @Test
    fun aSensorWithoutEventsShowsTheEmptyFeed() {
        val feed = openFeed(sensor("neos.smartcam.motion", "Landing"))
        // A sensor with no events shows the empty-feed message from resources.
        wait { feed.text(feed.getString(R.string.feed_no_contact_motion_events)) }
    }

    @Test
    fun feedRowsStartANewDayHeaderOnlyWhenTheDayChanges() {
        val id = sensor("neos.smartcam.contact", "Back door")
        // Two events on 3 May and one on 2 May must give two headers, not three, because the
        // second 3 May event falls under the first one's header.
        events(id, "2024-05-03T12:00:00Z" to "contact_sensor_opened", "2024-05-03T11:00:00Z" to "contact_sensor_closed",
            "2024-05-02T12:00:00Z" to "contact_sensor_opened")
        val feed = openFeed(id)
        wait { feed.text("Friday 3rd May") }
        assertTrue(feed.text("Thursday 2nd May") != null)
        // Only shown views with the tv_header id are counted.
        assertEquals(2, feed.all { it.id == R.id.tv_header && it.isShown }.size)
    }

    /** An event whose time carries fractional seconds still shows its row in the feed. */
    @Test
    fun aFeedEventRecordedWithFractionalSecondsStillShowsItsRow() {
        val id = sensor("neos.smartcam.contact", "Back door")
        events(id, "2024-05-03T12:00:00.250Z" to "contact_sensor_closed")
        val feed = openFeed(id)
        wait { feed.text("Closed") }
    }

    @Test
    fun aMotionAndTheStillThatClearsItShareOneRow() {
        val id = sensor("neos.smartcam.motion", "Landing")
        // The still at 12:05 clears the motion at 12:00 and shares its row, and battery_low fills
        // the second row, so the adapter holds 2.
        events(id, "2024-05-03T12:05:00Z" to "motion_sensor_still", "2024-05-03T12:00:00Z" to "motion_sensor_motion",
            "2024-05-03T09:00:00Z" to "battery_low")
        val feed = openFeed(id)
        // Waits for a non-empty adapter first, so the exact count below is taken after the feed
        // has loaded.
        val list = wait { feed.findViewById<RecyclerView>(R.id.rvSenseEvents).takeIf { it.adapter!!.itemCount > 0 } }
        assertEquals(2, list.adapter!!.itemCount)
        wait { feed.text(feed.getString(R.string.feed_motion_detected)) }
        assertTrue(feed.text(feed.getString(R.string.feed_motion_cleared)) != null)
    }

    @Test
    fun aFahrenheitLeakSensorShowsItsLimitsInFahrenheitAndKeepsThemInCelsius() {
        // Limits are stored in Celsius with the unit F, and they show as 50°F to 86°F because 10 ×
        // 9/5 + 32 = 50 and 30 × 9/5 + 32 = 86.
        val id = sensor("neos.smartcam.water", "Kitchen leak", limits("F"))
        val settings = openSettings(id, SenseDeviceActivity.startLeakSensorSettings)
        wait { settings.text("50°F-86°F") }
        settings.findViewById<EditText>(R.id.settingsDeviceName).setText("Sink leak")
        // The rename gives back something to save, and the lower limit must still be stored as
        // 10.0 in Celsius, with the unit F.
        back(settings)
        wait { settings.isFinishing.takeIf { it } }
        assertEquals("10.0", attribute(id, "temperature_min"))
        assertEquals("F", attribute(id, "temperature_unit"))
    }

    @Test
    fun anOfflineLeakSensorsFeedShowsNoReadingsAndItsAlertsInItsUnit() {
        // An offline sensor reading 21 with the unit F, plus a temperature_high event whose max is
        // 30 in Celsius.
        val id = sensor("neos.smartcam.water", "Kitchen leak", """{"id": "online", "value": "false"},
            {"id": "temperature", "value": "21", "human": "21°C"}, {"id": "temperature_unit", "value": "F"}""")
        Backend.state.insert("events", JsonParser.parseString("""{"home_id": 10, "type": "temperature_high",
            "recorded": "2024-05-03T12:00:00Z", "metadata": {"thing_id": "$id", "max": 30}}""").asJsonObject)
        val feed = openFeed(id)
        // The alert's max of 30 is shown in the sensor's unit as 86.0°F.
        wait { feed.text("Temperature above 86.0°F") }
        // Two readings show "-" instead of values while the sensor is offline.
        assertEquals(2, feed.all { it is TextView && it.isShown && it.text.toString() == "-" }.size)
        assertTrue(feed.text(feed.getString(R.string.feed_page_offline_info_popup_title)) != null)
    }

    @Test
    fun leavingUnchangedSettingsSavesNothing() {
        val id = sensor("neos.smartcam.contact", "Back door")
        // Room count taken after the sensor is added, so only changes made by visiting the
        // settings would alter it.
        val rooms = Backend.state.table("rooms").size
        val settings = openSettings(id, SenseDeviceActivity.startContactSensorSettings)
        // Waiting for "Hall" ensures the screen has loaded before back is pressed with nothing
        // changed.
        wait { settings.findViewById<TextView>(R.id.locationText).takeIf { it.text == "Hall" } }
        back(settings)
        wait { settings.isFinishing.takeIf { it } }
        assertEquals(rooms, Backend.state.table("rooms").size)
    }

    // ---- set-up and driving the screens ----------------------------------------------------------------------

    private fun limits(unit: String) = """{"id": "temperature_min", "value": "10.0"}, {"id": "temperature_max", "value": "30.0"},
        {"id": "humidity_min", "value": "20.0"}, {"id": "humidity_max", "value": "70.0"}, {"id": "temperature_unit", "value": "$unit"}"""

    /** A SmartCam sensor of the seeded home in the Hall, with its state (the given attributes first, then online with
     *  a good battery and signal); signs in as the home's owner. */
    private fun sensor(type: String, name: String, attributes: String? = null): Long {
        // insert returns the stored row, including the id Backend assigns, which the state row and
        // the return value use.
        val thing = Backend.state.insert("things", JsonParser.parseString("""{"home_id": 10, "thing_type": "$type",
            "name": "$name", "category": "sensor", "room_id": 30, "room_name": "Hall", "hub_id": "101",
            "hardware_id": "S-$name", "notifications": false}""").asJsonObject)
        // Attributes passed in come before the defaults, so a passed "online" entry precedes the
        // default "true".
        Backend.state.insert("states", JsonParser.parseString("""{"thing_id": ${thing.get("id")}, "home_id": 10,
            "received_at": "2024-05-03T12:00:00Z", "attributes": [${attributes?.let { "$it, " } ?: ""}
            {"id": "online", "value": "true"}, {"id": "battery", "value": "ok"}, {"id": "signal", "value": "ok"}]}""").asJsonObject)
        // Sign-in and forced refreshes of homes and things follow each insert, so the repositories
        // that openFeed and openSettings read include the new sensor. The first home returned is
        // made current.
        val core = app.provideCoreComponent()
        runBlocking {
            core.tokenRepository().getUserToken("alex@example.com", "Secret-123")
            val home = core.homeRepository().getHomesList(forceRefresh = true)!!.first()
            core.homeRepository().setCurrentHome(home.id)
            core.thingRepository().getThingsList(home.id, onlyFromBackend = true)
        }
        return thing.get("id").asLong
    }

    /**
     * Each pair is a recorded time and an event type, inserted for home 10 with the thing id as a
     * string in metadata.
     */
    private fun events(thingId: Long, vararg events: Pair<String, String>) = events.forEach { (recorded, type) ->
        Backend.state.insert("events", JsonParser.parseString("""{"home_id": 10, "type": "$type", "recorded": "$recorded",
            "metadata": {"thing_id": "$thingId"}}""").asJsonObject)
    }

    /**
     * The repository's thing with its state, which the feed receives as "thing.data". The !! fails
     * the test if the sensor wasn't loaded.
     */
    private fun withState(id: Long): Thing = runBlocking { app.provideCoreComponent().thingRepository().getThingWithStateById("$id")!! }

    /** As the dashboard opens a sensor's tile: its id and the thing with its state. */
    private fun openFeed(id: Long): SenseDeviceActivity {
        val intent = Intent(app, SenseDeviceActivity::class.java).putExtra("ThingID", "$id").putExtra("thing.data", withState(id))
        return Robolectric.buildActivity(SenseDeviceActivity::class.java, intent).setup().get()
    }

    /** As the device settings list opens a sensor's settings. */
    private fun openSettings(id: Long, startScreen: String): SenseDeviceActivity {
        // Settings are opened with the device from getDeviceById, without the state-loading call
        // openFeed uses.
        val intent = Intent(app, SenseDeviceActivity::class.java).putExtra(SenseDeviceActivity.startScreen, startScreen)
            .putExtra("thing.data", app.provideCoreComponent().thingRepository().getDeviceById("$id"))
        return Robolectric.buildActivity(SenseDeviceActivity::class.java, intent).setup().get()
    }

    private fun thing(id: Long): JsonObject = Backend.state.find("things", "id", id)

    /**
     * Returns the named attribute's value from the sensor's state row, or null if it has no such
     * attribute.
     */
    private fun attribute(id: Long, attribute: String): String? =
        Backend.state.find("states", "thing_id", id).getAsJsonArray("attributes").map { it.asJsonObject }
            .firstOrNull { it.get("id").asString == attribute }?.get("value")?.asString

    /** Taps as a user does: what the main looper already holds runs first. */
    private fun clickUp(view: View) {
        shadowOf(Looper.getMainLooper()).idle()
        var v: View = view
        // Climbs to the first ancestor with a click listener, because labels usually sit inside
        // the clickable view.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    private fun back(activity: SenseDeviceActivity) {
        // Going through the dispatcher reaches the back callbacks the activity's screens have
        // registered, which is where saving on back happens.
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressedDispatcher.onBackPressed()
    }

    private fun Activity.dialogButton(id: Int): View? =
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(id)

    /**
     * Unlike a trimmed match, this needs the shown text to be exactly equal.
     */
    private fun Activity.text(text: String): TextView? = window.decorView.find {
        it is TextView && it.isShown && it.text.toString() == text
    } as TextView?

    private fun Activity.all(match: (View) -> Boolean): List<View> {
        // Collects every match in pre-order, parents before children, across the whole window.
        val found = mutableListOf<View>()
        fun walk(v: View) {
            if (match(v)) found.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(window.decorView)
        return found
    }

    /**
     * Depth first, returning the first match in layout order, or null.
     */
    private fun View.find(match: (View) -> Boolean): View? {
        if (match(this)) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(match)?.let { return it }
        return null
    }

    /** Runs the main looper (and lets the network threads answer) until the value turns up. */
}
