/*
 * Exercises the camera settings screen end to end under Robolectric. Each test signs in, registers
 * a camera state object, launches CameraSettingsActivity for thing 101 and clicks through the real
 * views. It then checks what reached the camera's parameter map or the server's in-memory state.
 * The server starts once per class and is reset before every test, so no test sees another's
 * writes. Views are found by walking the decor view tree for shown TextViews with exact text, and
 * clicks go to the nearest ancestor that has a click listener.
 */
package uk.co.elnero.android.feature_camera_settings

import com.brimelio.homeinsurance.wait
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.DravoMex.CameraAPI.connection.ConnectControl
import com.DravoMex.DRAVOMEX
import com.tutk.IOTC.CameraState
import io.realm.Realm
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowAlertDialog
import com.brimelio.homeinsurance.NeosApplication
import uk.co.elnero.android.feature_camera_settings.databinding.CameraSettingsFragmentBinding
import uk.co.elnero.android.feature_camera_settings.ui.settings.CameraSettingsActivity

/** The camera settings jobs (settings, room, diagnostics, firmware update), driven through CameraSettingsActivity against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CameraSettingsJobsTest {

    /**
     * One server per class is enough because signIn resets its state before every test.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    /**
     * A getter, so each access reads the application Robolectric currently provides rather than
     * one captured when the instance was built.
     */
    private val app get() = ApplicationProvider.getApplicationContext<NeosApplication>()
    /**
     * Set in signIn. Tests write its params to set what the camera reports and read them to check
     * what the screen sent.
     */
    private lateinit var camera: CameraState

    /** Signed in as the seed's user with home 10 current and its things (camera 101 among them) loaded. */
    @Before
    fun signIn() {
        // Reset comes first so the seed data is back in place before anything below reads it.
        Backend.reset()
        Realm.init(app)
        // Realm and the camera SDK are set up as the application's start would set them up, before
        // the camera is registered and the repositories touch storage.
        DRAVOMEX.init(app, Intent(), false)
        // The MAC given here is the key disconnectTheCamera passes to ConnectControl, and it is
        // the value advanced diagnostics is expected to show.
        camera = CameraState.add("HLCAM00000000000001A", "2CAA8E000001")
        val core = app.provideCoreComponent()
        // The calls depend on their order: the token comes before the homes list, and home 10 must
        // be current before its things are fetched.
        runBlocking {
            core.tokenRepository().getUserToken("alex@example.com", "Secret-123")
            core.homeRepository().getHomesList(true)
            core.homeRepository().setCurrentHome("10")
            core.thingRepository().getThingsList("10", onlyFromBackend = true)
        }
    }

    /** The camera SDK refuses a cloud request while the same one is pending, process-wide: let answers arrive. */
    @After
    fun letPendingCloudAnswersArrive() = repeat(10) { idleFor(Duration.ofMillis(100)) }

    /** The settings screen leaves its camera connected (the next screen's init stops it): stop it here. */
    @After
    fun disconnectTheCamera() = ConnectControl.instance(camera.mac).stopCurrentCamera("test")

    @Test
    fun nightVisionImageQualityAndSmokeAlarmAreSetOnTheCameraAndTheNewNameSaved() {
        // The feature is added to home 10 on the server and the homes are fetched again; both must
        // happen before launch() so the screen is built with the feature present.
        Backend.state.find("homes", "id", 10).getAsJsonArray("active_features").add("hualaiBetaFeatures")
        runBlocking { app.provideCoreComponent().homeRepository().getHomesList(true) }
        val settings = launch()
        val binding = wait { loaded(settings) }
        // Each click is followed by a wait on the camera's parameter, so the next change is only
        // made once the previous one has reached the camera.
        clickUp(wait { settings.text("Off") })
        wait { camera.params[2]?.takeIf { it == "2" } }
        clickUp(wait { settings.text("SD") })
        wait { camera.params[4]?.takeIf { it == "2" } }
        // The switch is pressed and clicked as a touch would do it. The camera value only changes
        // after the confirmation dialog's positive button is accepted.
        wait { binding.cameraSettingsSmokeAlarmDetectionSwitch.takeIf { it.isShown } }.apply { isPressed = true; performClick() }
        wait { ShadowAlertDialog.getLatestAlertDialog() }.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        wait { camera.params[17]?.takeIf { it == "1" } }
        // The name is only typed into the field. It reaches the server when back is pressed, which
        // is why the check waits for the activity to finish first.
        binding.cameraSettingsDeviceNameValue.setText("Hall camera")
        settings.onBackPressedDispatcher.onBackPressed()
        wait { settings.isFinishing.takeIf { it } }
        wait { Backend.state.find("things", "id", 101).get("name").asString.takeIf { it == "Hall camera" } }
    }

    @Test
    fun theCameraIsPutInAnotherRoom() {
        val settings = launch()
        // Tapping the location value opens the room list; picking a room and then Save sends the
        // choice.
        wait { loaded(settings) }.cameraSettingsLocationValue.performClick()
        clickUp(wait { settings.text("Hall") })
        clickUp(wait { settings.text("Save") })
        // Waits until the screen shows Hall again, so the assertion below runs after the save has
        // completed.
        wait { settings.settingsBinding()?.cameraSettingsLocationValue?.takeIf { it.text.toString() == "Hall" } }
        assertEquals("Hall", Backend.state.find("things", "id", 101).get("room_name").asString)
    }

    @Test
    fun advancedDiagnosticsShowTheCamerasNetworkAndFirmware() {
        val settings = launch()
        wait { loaded(settings) }
        clickUp(wait { settings.text("Advanced diagnostics") })
        // Each value is awaited in turn; the first is the MAC passed to CameraState.add in signIn.
        for (value in listOf("2CAA8E000001", "HomeNetwork", "192.168.0.20", "4.9.1.60")) wait { settings.text(value) }
    }

    @Test
    fun theFirmwareUpdateCompletesWhenTheCameraReportsTheNewVersion() {
        // The install only ends when the camera reports a different firmware, so changing it after
        // the install has started is what completes it.
        val install = startFirmwareUpdate()
        camera.firmware = "4.9.2.10"
        wait { install.text("Update complete") }
    }

    @Test
    fun anUpdateTheCameraNeverReportsFailsAfterTenMinutes() {
        val install = startFirmwareUpdate()
        // Eighty steps of 15 s is 20 minutes of clock, well past the ten minutes the test expects;
        // stepping stops as soon as the failure text appears.
        repeat(80) { if (install.text("Update failed") == null) idleFor(Duration.ofSeconds(15)) }
        wait { install.text("Update failed") }
    }

    @Test
    fun theSettingsShownAreTheOnesReadFromTheCamera() {
        // Set before launch so the screen reads these values when it loads them from the camera.
        camera.params[1] = "2"
        camera.params[7] = "2"
        camera.params[17] = "1"
        val settings = launch()
        val binding = wait { loaded(settings) }
        assertFalse(binding.cameraSettingsStatusLightSwitch.isChecked)
        assertTrue(binding.cameraSettingsRotateImageSwitch.isChecked)
        assertTrue(binding.cameraSettingsSmokeAlarmDetectionSwitch.isChecked)
    }

    @Test
    fun motionDetectionTurnedOffIsKeptInTheCamerasStateOnTheBackend() {
        val settings = launch()
        wait { loaded(settings) }.cameraSettingsMotionDetectionSwitch.apply { isPressed = true; performClick() }
        wait {
            // Polls the thing's state attributes until the motion detection attribute holds the
            // string false.
            Backend.state.find("states", "thing_id", 101).getAsJsonArray("attributes").map { it.asJsonObject }
                .find { it.get("id").asString == "auto_enable_motion_detection" && it.get("value").asString == "false" }
        }
    }

    @Test
    fun leavingTheSettingsSavesTheMotionSensitivityOnTheCamera() {
        val settings = launch()
        // The progress is only set on the view; nothing is sent until the back press below makes
        // the screen leave.
        wait { loaded(settings) }.cameraSettingsMotionDetectionSensitivitySeekBar.progress = 4
        settings.onBackPressedDispatcher.onBackPressed()
        wait { settings.isFinishing.takeIf { it } }
        assertEquals("1", camera.params[13])
        // the highest level, 100 %, on the camera's 0-255 scale (the SDK sends 100 x 2.55, truncated)
        assertEquals("254", camera.params[23])
    }

    @Test
    fun aRoomOfTheUsersOwnIsCreatedAndTheCameraPutInIt() {
        val settings = launch()
        wait { loaded(settings) }.cameraSettingsLocationValue.performClick()
        // The own-room section is matched by id only once it is shown. Its radio button is then
        // clicked and the main looper idled so the text field is ready before text is typed into
        // it.
        val own = wait { settings.find { it.id == R.id.add_your_location_section && it.isShown } } as ViewGroup
        own.find { it is RadioButton }!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (own.find { it is EditText } as EditText).setText("Garage")
        clickUp(wait { settings.text("Save") })
        // Waits for the location value to read Garage before checking the server's room name.
        wait { loaded(settings)?.cameraSettingsLocationValue?.takeIf { it.text.toString() == "Garage" } }
        assertEquals("Garage", Backend.state.find("things", "id", 101).get("room_name").asString)
    }

    @Test
    fun withoutANewerReleaseTheFirmwareIsUpToDate() {
        // With the firmware releases table emptied there is no newer version to offer.
        Backend.state.table("cloud_firmware").clear()
        val settings = launch()
        wait { settings.text("Up to date") }
    }

    // ---- set-up and driving the screens ----------------------------------------------------------------------


    /** Opens the camera's settings as the device settings list does. */
    private fun launch(): FragmentActivity {
        // Only the thing id is passed as an extra.
        val intent = Intent(app, CameraSettingsActivity::class.java).putExtra("camera_id", "101")
        // setup drives the activity through create, start and resume, so its views exist when this
        // returns.
        return Robolectric.buildActivity(CameraSettingsActivity::class.java, intent).setup().get()
    }

    /** From the settings, "Update available" then "Update now": the install screen. */
    private fun startFirmwareUpdate(): FragmentActivity {
        val settings = launch()
        wait { loaded(settings) }
        // letPendingCloudAnswersArrive runs between the two clicks because the SDK refuses a cloud
        // request while the same one is still pending.
        clickUp(wait { settings.text("Update available") })
        letPendingCloudAnswersArrive()
        clickUp(wait { settings.text("Update now") })
        wait { settings.text("Installing the update. This can take a few minutes.") }
        // The install screen appears inside the same activity, so the settings activity itself is
        // returned.
        return settings
    }

    /** Lets the camera and network threads answer while the clock moves on by the given time. */
    private fun idleFor(time: Duration) {
        // Moving the clock runs delayed main-thread tasks. The real sleep gives the camera and
        // network threads time to answer, and the final idle runs whatever they posted back.
        shadowOf(Looper.getMainLooper()).idleFor(time)
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The settings screen's binding once the camera's settings have been read (its name is shown). */
    private fun loaded(settings: FragmentActivity) =
        settings.settingsBinding()?.takeIf { it.cameraSettingsDeviceNameValue.text.toString() == "Living room camera" }

    /** The settings screen's binding while it is shown. */
    private fun FragmentActivity.settingsBinding(): CameraSettingsFragmentBinding? =
        window.decorView.find { it.isShown && DataBindingUtil.getBinding<ViewDataBinding>(it) is CameraSettingsFragmentBinding }
            ?.let { DataBindingUtil.getBinding(it) }

    /**
     * Labels are often plain TextViews inside a clickable row, so this walks up to the first
     * ancestor with a listener. Reaching a parent that is not a View ends in a cast exception.
     */
    private fun clickUp(view: View) {
        var v: View = view
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /**
     * Requires the whole text to match and the view to be shown, so hidden copies elsewhere in the
     * tree are skipped.
     */
    private fun Activity.text(text: String): TextView? = find {
        it is TextView && it.isShown && it.text.toString() == text
    } as TextView?

    private fun Activity.find(match: (View) -> Boolean): View? = window.decorView.find(match)

    /**
     * Depth-first and pre-order, so the first match in child order wins and its descendants are
     * not searched.
     */
    private fun View.find(match: (View) -> Boolean): View? {
        if (match(this)) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(match)?.let { return it }
        return null
    }

    /** Runs the main looper (and lets the network and camera threads answer) until the value turns up. */
}
