/*
 * Robolectric tests that open AddNewDeviceActivity as a signed-in user and click through it by
 * visible text. They check the activity's result code, the rows left in the Backend state, and
 * what the dashboard lists afterwards. Before each test the Backend is reset and the Realm
 * database emptied. signIn then fetches the token, homes and things through the app's core
 * component, so the screens start from that data. The last two tests drive
 * DeviceConnectionViewModel directly, with a Dagger component built on the same core component and
 * a fixed binding model. tearDown closes the screens after each test.
 */
package uk.co.elnero.android.feature_add_device

import com.brimelio.homeinsurance.closeScreens
import com.brimelio.homeinsurance.openDashboard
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
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.ConscryptMode
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.db.RealmLocalDB
import com.brimelio.homeinsurance.NeosApplication
import uk.co.elnero.android.core_injection.modules.support.ChatModule
import uk.co.elnero.android.feature_add_device.di.DaggerAddDeviceContentComponent
import uk.co.elnero.android.feature_add_device.model.DeviceBindingModel
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity
import uk.co.elnero.android.feature_add_device.ui.device_connection.DeviceConnectionViewModel

/** The add-device jobs (the catalogue, a sensor through the SmartCam, the install tips), driven through AddNewDeviceActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AddDeviceJobsTest {

    companion object {
        /**
         * The last tip test checks that this entry appears for a home that has the
         * leak-device-help feature and a SmartCam, and is gone once the home has a leak sensor.
         */
        private const val LEAK_TIP = "Not sure where to put your leak sensor? See our tips"

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    /**
     * A getter, so each use asks ApplicationProvider again instead of holding a context from an
     * earlier test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<NeosApplication>()

    @Before
    fun resetBackend() {
        Backend.reset()
        // Realm.init comes before deleteDB so the database can be cleared of what the previous
        // test stored.
        Realm.init(app)
        RealmLocalDB().deleteDB()
    }

    @After
    fun tearDown() = closeScreens()

    @Test
    fun aCataloguedDeviceFinishesWithItsInstallFlowCode() {
        signIn()
        val add = launch()
        // Waits for the Water group first, so the missing tip reflects a loaded catalogue and not
        // an empty one.
        wait { add.text("Water") }
        assertNull(add.text(LEAK_TIP))
        clickUp(wait { add.text("Water detector") })
        // takeIf gives null until the activity is finishing.
        wait { add.isFinishing.takeIf { it } }
        // The activity must finish with 502 as its result code for this entry.
        assertEquals(502, shadowOf(add).resultCode)
    }

    @Test
    fun aSensorIsBoundThroughTheSmartCamNamedAndPutInARoom() {
        // smartCam = true inserts a camera first, since the sensor is bound through it.
        signIn(smartCam = true)
        val add = launch()
        clickUp(wait { add.text("Door sensor") })
        wait { add.text("Prepare your door sensor") }
        clickUp(wait { add.text("I'm ready") })
        wait { add.text("Press the pin on the door sensor until its light flashes.") }
        clickUp(wait { add.text("I'm ready") })
        wait { add.text("Device connected") }
        // Select location opens a room choice; Hall is picked and saved there, and the Hall label
        // on the form shows it before the device itself is saved.
        clickUp(wait { add.text("Select location") })
        clickUp(wait { add.text("Hall") })
        clickUp(wait { add.text("Save") })
        wait { add.text("Hall") }
        clickUp(wait { add.text("Save") })
        wait { add.text("Fix the door sensor on the door frame and its magnet on the door.") }
        // single() fails unless exactly one thing of this type exists, so the binding must create
        // one row and no duplicates.
        val sensor = Backend.state.where("things", "thing_type", "neos.smartcam.contact").single()
        assertEquals("Door sensor", sensor.get("name").asString)
        assertEquals("Hall", sensor.get("room_name").asString)
        val dashboard = openDashboard() // reopened, it lists the new sensor
        wait { dashboard.text("Door sensor") }
    }

    @Test
    fun withoutASmartCamASensorShowsTheSmartCamTipWhichLeadsToTheCameraInstall() {
        // Removes the SmartCam held in the Backend state, so this home has none.
        Backend.state.remove("things", Backend.state.find("things", "thing_type", "neos.smartcam"))
        signIn()
        val add = launch()
        clickUp(wait { add.text("Leak sensor") })
        // After Close, the SmartCam entry is clicked and the activity must finish with result code
        // 500.
        clickUp(wait { add.text("Close") })
        clickUp(wait { add.text("SmartCam") })
        wait { add.isFinishing.takeIf { it } }
        assertEquals(500, shadowOf(add).resultCode)
    }

    @Test
    fun theLeakSensorTipsEndInTheLeakSensorInstall() {
        signIn(smartCam = true)
        // leakTips adds the start-screen extra, so the activity opens on the tips instead of the
        // catalogue.
        val add = launch(leakTips = true)
        wait { add.text("Where leaks happen") }
        // Three Next clicks move through the tip pages to the one offering the install.
        repeat(3) { clickUp(wait { add.text("Next") }) }
        clickUp(wait { add.text("Install leak sensor") })
        wait { add.text("Prepare your leak sensor") }
    }

    @Test
    fun theLeakTipIsListedOnlyForAHomeWithASmartCamAndNoLeakSensor() {
        // The feature is added to home 10 before signIn, so the homes it loads carry it.
        Backend.state.find("homes", "id", 10).add("active_features", JsonParser.parseString("[\"leak-device-help\"]"))
        signIn(smartCam = true)
        val add = launch()
        clickUp(wait { add.text(LEAK_TIP) })
        wait { add.text("Where leaks happen") }

        Backend.state.insert("things", JsonParser.parseString("""{"home_id": 10, "thing_type": "neos.smartcam.water", "name": "Leak"}""").asJsonObject)
        // Called without smartCam because the camera inserted above is still in the state; this
        // reloads things with the new leak sensor.
        signIn()
        val again = launch()
        // Waiting for Leak sensor shows the catalogue has loaded before the absence is checked.
        wait { again.text("Leak sensor") }
        assertNull(again.text(LEAK_TIP))
    }

    @Test
    fun aNameShorterThanThreeLettersBlocksSavingAndShowsTheError() {
        val vm = connectionViewModel()
        // A room is chosen first, so only the name decides whether saving is enabled.
        vm.chosenRoom.value = "Hall"
        vm.onDeviceNameChanged("Ab", 0, 0, 2)
        // Idling the main looper runs anything the view model posted, so the values read next are
        // current.
        shadowOf(Looper.getMainLooper()).idle()
        // Two letters show the error and disable Save; three clear it and enable Save, so three is
        // the shortest accepted name.
        assertEquals(View.VISIBLE, vm.deviceNameErrorVisibility.value)
        assertFalse(vm.isSaveDeviceButtonEnabled.value!!)
        vm.onDeviceNameChanged("Abc", 0, 0, 3)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, vm.deviceNameErrorVisibility.value)
        assertTrue(vm.isSaveDeviceButtonEnabled.value!!)
    }

    @Test
    fun aBindingThatTimesOutLeadsToTheFailureScreenWithTheDevice() {
        val vm = connectionViewModel()
        // Called directly instead of waiting for the binding timer to run out.
        vm.onTimerFinish()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if the state is anything other than a navigation.
        val state = vm.uiState.value as UIState.NavigateTo
        assertEquals(vm.connectionCompletedFragment, state.key)
        assertTrue(state.bundle!!.getBoolean(vm.CONNECTION_STATE_KEY))
        // The thing type is the one in the binding model that connectionViewModel sets.
        assertEquals("neos.smartcam.water", state.bundle!!.getString("thing_type"))
    }

    // ---- set-up and driving the screens ----------------------------------------------------------------------

    /** Signs in as the seeded user and loads homes and things as the login does (optionally with a SmartCam). */
    private fun signIn(smartCam: Boolean = false) {
        if (smartCam) {
            // The camera's MAC is the same one used in connectionViewModel's binding model.
            Backend.state.insert("things", JsonParser.parseString("""{"home_id": 10, "thing_type": "neos.smartcam",
                "name": "Camera", "category": "camera", "room_name": "Hall", "mac_address": "AA:BB:CC:00:11:22",
                "dongle": true, "online": true, "hidden": false}""").asJsonObject)
        }
        // Uses the app's own core component, so tokens, homes and things land in the repositories
        // and Realm that the screens read.
        val core = app.provideCoreComponent()
        // Each call depends on the one before: the token, then the homes, then the first home made
        // current, then its things.
        runBlocking {
            core.tokenRepository().getUserToken("alex@example.com", "Secret-123")
            // forceRefresh fetches from the Backend; !! fails on null and first() fails on an
            // empty list.
            val home = core.homeRepository().getHomesList(forceRefresh = true)!!.first()
            core.homeRepository().setCurrentHome(home.id)
            core.thingRepository().getThingsList(home.id, onlyFromBackend = true)
        }
    }

    private fun connectionViewModel() = DeviceConnectionViewModel().apply {
        // Builds the feature's Dagger component on the app's core component, with a ChatModule for
        // the app, before anything uses comp.
        comp = DaggerAddDeviceContentComponent.builder().coreComponent(app.provideCoreComponent())
            .chatModule(ChatModule(app)).build()
        deviceBindingModel = DeviceBindingModel("Leak sensor", "Sensors", "neos.smartcam.water", true, "AA:BB:CC:00:11:22")
    }

    private fun launch(leakTips: Boolean = false): Activity {
        val intent = Intent(app, AddNewDeviceActivity::class.java)
        if (leakTips) intent.putExtra(AddNewDeviceActivity.startScreen, AddNewDeviceActivity.showLeakSensorInstallationTips)
        // setup takes the activity through create, start, resume and visible, so its views exist
        // before the searches run.
        return Robolectric.buildActivity(AddNewDeviceActivity::class.java, intent).setup().get()
    }

    private fun clickUp(view: View) {
        var v: View = view
        // Walks up the parents until one has a click listener, because the matched TextView may
        // have none of its own; reaching the root without one ends in a ClassCastException, since
        // the root's parent is not a View.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /**
     * Matches on the shown text or on the hint; isShown skips views that are hidden or sit inside
     * a hidden parent.
     */
    private fun Activity.text(text: String): TextView? = window.decorView.find {
        it is TextView && it.isShown && (it.text.toString() == text || it.hint?.toString() == text)
    } as TextView?

    private fun View.find(match: (View) -> Boolean): View? {
        // Searches depth first, checking a group before its children, so the first match in child
        // order wins.
        if (match(this)) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(match)?.let { return it }
        return null
    }

    /** Runs the main looper (and lets the network threads answer) until the value turns up. */
}
