/*
 * Exercises the camera's stream screen, which every test reaches from the dashboard's camera strip
 * through openStreamScreen and keeps in screen so that leaveTheStream can shut it down and end the
 * camera's connection. resetBackend registers a fresh CameraState and an external directory for
 * each test, and clip rows are inserted through Backend.state before the stream opens. Tests then
 * drive the screen's buttons, settings, swipes and calendar. Results are checked in toasts, saved
 * files, DownloadManager requests, the camera's params and the backend's state rows for thing 101.
 */
package com.brimelio.homeinsurance.activities.dashboards

import com.brimelio.homeinsurance.closeScreens
import android.app.DownloadManager
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.SurfaceTexture
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.VideoView
import backend.Backend
import com.DravoMex.CameraAPI.connection.ConnectControl
import com.brimelio.homeinsurance.activities.settings.SelectActivityZoneActivity
import com.brimelio.homeinsurance.adapters.CameraEventAdapter
import com.brimelio.homeinsurance.app
import com.brimelio.homeinsurance.click
import com.brimelio.homeinsurance.clickUp
import com.brimelio.homeinsurance.dialogText
import com.brimelio.homeinsurance.features
import com.brimelio.homeinsurance.find
import com.brimelio.homeinsurance.follow
import com.brimelio.homeinsurance.openDashboard
import com.brimelio.homeinsurance.settle
import com.brimelio.homeinsurance.text
import com.brimelio.homeinsurance.viewmodels.camera.HualaiCameraStreamViewModel
import com.brimelio.homeinsurance.wait
import com.google.gson.JsonParser
import com.tutk.IOTC.CameraState
import java.io.File
import java.time.LocalDate
import mobile.sarproj.com.layout.SwipeLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import uk.co.elnero.retail.android.R

/** The camera jobs (live view and clips, settings, motion zones): the stream screen opened from the dashboard's camera strip, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CameraJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    /**
     * A new camera is registered before each test, and params of this CameraState are read later
     * to see what the app sent to the camera.
     */
    private lateinit var camera: CameraState

    @Before
    fun resetBackend() {
        Backend.reset()
        // Registers the camera under the p2p id and MAC that the seed's cloud device uses, so the
        // stream can connect to it.
        camera = CameraState.add("HLCAM00000000000001A", "2CAA8E000001")
        // The temporary file is deleted and recreated as a directory, so saved snapshots and clips
        // have a fresh external directory in every test.
        ShadowEnvironment.addExternalDir(File.createTempFile("media", "").apply { delete(); mkdirs() }.path) // the phone's storage
    }

    /**
     * Stays null in a test that never opens the stream, and then leaveTheStream only stops the
     * camera's connection.
     */
    private var screen: ActivityController<HualaiCameraStreamActivity>? = null

    /** The stream screen is left (its connection to the camera ends with it). */
    @After
    fun leaveTheStream() {
        // The safe-call chain skips the lifecycle steps when no screen was opened. Either way, the
        // camera's connection is stopped by its MAC.
        screen?.pause()?.stop()?.destroy()
        ConnectControl.instance(camera.mac).stopCurrentCamera("test")
    }

    @After
    fun closeTheScreens() = closeScreens()

    @Test
    fun theCameraIsWatchedLiveTalkedToSnapshottedAndRecorded() {
        val stream = openStream()
        // The live-info view becomes visible only once frames are shown, so the tests tap the
        // stream's buttons only after that.
        wait { stream.cameraLiveInfo.takeIf { it.isShown } } // the camera's frames arrive
        stream.cameraStreamSpeakButton.performClick()
        wait { stream.cameraStreamSpeakButtonImage.takeIf { it.isSelected } } // the phone's microphone goes to the camera
        stream.cameraStreamView.setSurfaceTexture(SurfaceTexture(false)) // the picture's surface, as the phone's GPU gives it
        stream.cameraStreamSnapshotButton.performClick()
        assertEquals("Snapshot saved", ShadowToast.getTextOfLatestToast())
        // The first tap starts recording and the second stops it. The "Yes" in the dialog that
        // follows confirms saving the clip.
        stream.cameraStreamRecordButton.performClick()
        settle()
        stream.cameraStreamRecordButton.performClick()
        clickUp(wait { dialogText("Yes") })
        assertEquals("Clip saved", ShadowToast.getTextOfLatestToast())
        // The extensions sort to [mp4, png] and reverse to [png, mp4], so the directory must hold
        // exactly one snapshot and one clip.
        assertEquals(listOf("png", "mp4"), File(HualaiCameraStreamViewModel.MEDIA_LOCATION).list()!!.map { it.substringAfter('.') }.sorted().reversed())
    }

    @Test
    fun todaysClipsArePlayedDownloadedAndDeleted() {
        // Inserts clips at 01:00 and 02:00 today, with ids 1 and 2 taken from the hour.
        for (hour in 1..2) clip(hour, LocalDate.now())
        val stream = openStream()
        clickUp(wait { stream.text("02:00") })
        assertEquals("https://production.tenant.example/clips/2.mp4", played(stream))
        stream.cameraStreamDownloadButton.performClick()
        // Reads the first request handed to the system DownloadManager, which the download button
        // queued for the clip being played.
        val download = shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest(0)
        assertEquals("https://production.tenant.example/clips/2.mp4", shadowOf(download).uri.toString())
        swipeLeft(stream.text("02:00")!!)
        clickUp(wait { dialogText("Yes") })
        // While the 02:00 row is still shown, let turns it into null and the poll continues. Once
        // it is gone, the 01:00 row ends the wait.
        wait { stream.text("02:00")?.let { null } ?: stream.text("01:00") }
        // Only clip 1 is left in the backend after the deletion.
        assertEquals(listOf("1"), Backend.state.table("clips").map { it.get("id").asString })
    }

    @Test
    fun theSettingsOfTheWatchedCameraShowItsFirmwareAndDiagnostics() {
        val stream = settingsOf(openStream())
        clickUp(wait { stream.text("Advanced diagnostics") })
        // The MAC, network name, IP address and firmware all have to appear before the test ends.
        for (value in listOf("2CAA8E000001", "HomeNetwork", "192.168.0.20", "4.9.1.60")) wait { stream.text(value) }
    }

    @Test
    fun anOfflineCameraIsRenamedInItsSettings() {
        // The cloud record's p2p_id no longer matches the id given to CameraState.add, so the
        // stream shows its offline view.
        Backend.state.find("cloud_devices", "mac", "2CAA8E000001").addProperty("p2p_id", "HLCAM0000000000UNKNOWN")
        val stream = openStream()
        wait { stream.cameraOfflineView.takeIf { it.isShown } }
        stream.cameraSettingsIcon.performClick()
        (wait { stream.find { it is EditText && it.isShown } } as EditText).setText("Hall camera")
        // The first back press leaves the settings and the second leaves the stream, and only then
        // is row 101 in the backend polled for the new name.
        stream.onBackPressed()
        stream.onBackPressed()
        wait { Backend.state.find("things", "id", 101).get("name").asString.takeIf { it == "Hall camera" } }
    }

    @Test
    fun loudNoiseDetectionAndItsSensitivitySetInTheSettingsReachTheCameraAndTheBackendWhenTheSettingsAreLeft() {
        val stream = settingsOf(openStream())
        // The switch turns loud-noise detection on, and progress 2 sets its sensitivity. Both are
        // only sent once the back press leaves the settings.
        stream.findViewById<View>(R.id.camera_loud_noise_detection_switch).performClick()
        stream.findViewById<SeekBar>(R.id.camera_loud_noise_detection_sensitivity_seek_bar).progress = 2
        stream.onBackPressed()
        // The app writes params 15 and 24 of the camera.
        wait { listOf(camera.params[15], camera.params[24]).takeIf { it == listOf("1", "127") } } // on, at 50 of 100
        wait { soundDetection()?.takeIf { it == "true" } }
    }

    @Test
    fun theSettingsCoverTheLiveViewAndShowAnInfoPanelOnlyWhenAnInfoButtonIsPressed() {
        val stream = settingsOf(openStream())
        // The settings fragment's background must be opaque, so the live view does not show
        // through it.
        assertEquals(PixelFormat.OPAQUE, stream.supportFragmentManager.fragments.last().requireView().background?.opacity)
        // The info panel is absent until an info button is pressed, and pressing the night-vision
        // one shows that panel's title.
        assertNull(stream.find { it.id == R.id.camera_settings_info_dialog })
        click(stream, R.id.camera_night_vision_info)
        wait { stream.text(app.getString(R.string.camera_settings_night_vision_title)) }
    }

    @Test
    fun aMotionZoneIsSavedSetOnTheCameraAndReadBack() {
        features("activity_zones", "nav-subscriptions")
        val streamScreen = openStreamScreen()
        val stream = settingsOf(streamScreen.get())
        clickUp(wait { stream.text("Set activity zones") })
        // The request is kept so that the zone screen's result can be handed back to the stream
        // later.
        val request = shadowOf(stream).nextStartedActivityForResult
        // Pausing and stopping the stream puts the zone screen, built by follow, in front, as it
        // would be on a phone.
        streamScreen.pause().stop()
        val zones = follow(stream, SelectActivityZoneActivity::class.java)
        settle()
        // Drawing onto a bare Canvas runs the draw surface's drawing code once with the zone it
        // shows.
        zones.findViewById<View>(R.id.draw_surface).draw(Canvas()) // the screen shows the zone
        zones.findViewById<View>(R.id.camera_motion_switch_layout).performClick()
        wait { zoneAttribute()?.takeIf { it.contains("enable") } } // motion detection is on
        zones.findViewById<View>(R.id.done).performClick()
        wait { zones.isFinishing.takeIf { it } }
        // The first zone in the saved attribute gives the x, y, width and height that the camera
        // must receive.
        val zone = JsonParser.parseString(zoneAttribute()).asJsonArray[0].asJsonObject
        // Restarting the stream, delivering the result and then resuming follows the order a
        // returning screen goes through.
        streamScreen.restart()
        shadowOf(stream).receiveResult(request.intent, shadowOf(zones).resultCode, null)
        streamScreen.resume()
        val expected = listOf("x", "y", "width", "height").map { zone.get(it).asString }
        // Params 29 to 32 must equal the zone's x, y, width and height, in that order.
        wait { (29..32).map { camera.params[it] }.takeIf { it == expected } }
        wait { stream.text("ON") }
    }

    @Test
    fun aDaysClipsBeyondTheFirstPageOfTenAreLoadedWhenTheListIsScrolledToItsEnd() {
        // Twelve clips today, against a first page of ten, so two clips can only arrive with the
        // second page.
        for (hour in 1..12) clip(hour, LocalDate.now())
        val list = openStream().cameraEventsList
        val adapter = wait { list.adapter as CameraEventAdapter? }
        wait { clips(adapter).takeIf { it == 10 } }
        list.scrollBy(0, 100000)
        wait { clips(adapter).takeIf { it == 12 } }
    }

    @Test
    fun theClipsOfAnotherDayAreShownWhenTheDayIsTappedInTheCalendar() {
        val yesterday = LocalDate.now().minusDays(1)
        clip(5, yesterday)
        val stream = openStream()
        wait { stream.noClipsRecorded.takeIf { it.isShown } } // none today
        // The calendar cell is found by the day's number alone, then tapped, and the list switches
        // to that day's clips.
        clickUp(wait { stream.text(yesterday.dayOfMonth.toString()) })
        wait { stream.text("05:00") }
    }

    /**
     * Counts the clip rows across all sections; section headers are not counted.
     */
    private fun clips(adapter: CameraEventAdapter) = (0 until adapter.numberOfSections).sumOf { adapter.getNumberOfItemsInSection(it) }

    /** A motion clip of the seed's camera, recorded at the hour (UTC) of the day. */
    private fun clip(hour: Int, day: LocalDate) = Backend.state.insert("clips", JsonParser.parseString("""{"id": $hour,
        "mac_address": "2CAA8E000001", "type": "motion_detected", "created_at": "${day}T${"%02d".format(hour)}:00:00Z",
        "video_url": "https://production.tenant.example/clips/$hour.mp4", "thumbnail_url": "https://production.tenant.example/clips/$hour.png"}""").asJsonObject)

    /**
     * find gives null while the attribute is absent, and the callers' wait keeps polling until
     * then.
     */
    private fun soundDetection() = Backend.state.find("states", "thing_id", 101).getAsJsonArray("attributes").map { it.asJsonObject }
        .find { it.get("id").asString == "auto_enable_sound_detection" }?.get("value")?.asString

    /**
     * The value is a JSON array held as a string, which the motion-zone test parses.
     */
    private fun zoneAttribute() = Backend.state.find("states", "thing_id", 101).getAsJsonArray("attributes").map { it.asJsonObject }
        .find { it.get("id").asString == "motion_detection_zones" }?.get("value")?.asString

    /** From the dashboard's camera strip, the camera's stream screen. */
    private fun openStreamScreen(): ActivityController<HualaiCameraStreamActivity> {
        // The stream screen is built from the intent the dashboard started when its camera tile
        // was tapped.
        val dashboard = openDashboard()
        clickUp(wait { dashboard.text("Living room camera") })
        return Robolectric.buildActivity(HualaiCameraStreamActivity::class.java, shadowOf(dashboard).nextStartedActivity)
            .setup().windowFocusChanged(true).also { screen = it }
    }

    /**
     * Same as openStreamScreen but gives the activity, while the controller stays in screen for
     * leaveTheStream.
     */
    private fun openStream() = openStreamScreen().get()

    /** The stream's settings, once they are read from the camera. */
    private fun settingsOf(stream: HualaiCameraStreamActivity): HualaiCameraStreamActivity {
        // The settings icon is tapped only after frames are shown, and the "Update available" text
        // marks the settings as read from the camera.
        wait { stream.cameraLiveInfo.takeIf { it.isShown } }
        stream.cameraSettingsIcon.performClick()
        wait { stream.text("Update available") }
        return stream
    }
}

/**
 * The playback view's first child is taken as a VideoView, and the path is the one the shadow
 * recorded for that view.
 */
private fun played(stream: HualaiCameraStreamActivity): String? =
    shadowOf(stream.cameraPlaybackVideoView.getChildAt(0) as VideoView).videoPath

/** Drags the clip's row to the left, uncovering its delete action. */
private fun swipeLeft(row: View) {
    var swipe: View = row
    // Climbs from the tapped text to the enclosing SwipeLayout, because the touch events must go
    // to that layout.
    while (swipe !is SwipeLayout) swipe = swipe.parent as View
    val y = swipe.height / 2f
    val t = SystemClock.uptimeMillis()
    // The drag starts 10 pixels in from the right edge at half height. Ten moves of 30 pixels
    // every 10 ms follow, and the drag lifts at width minus 310 after 120 ms, which is a 300-pixel
    // drag to the left.
    swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, swipe.width - 10f, y, 0))
    for (x in 1..10) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * x, MotionEvent.ACTION_MOVE, swipe.width - 10f - 30f * x, y, 0))
    swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, swipe.width - 310f, y, 0))
}
