/*
 * Robolectric tests of the auto-arming screens against the Backend. Before each test the Backend
 * is reset, the user signs in through the app's core component, home 10 is made current, and the
 * Backend's geofences are stored through GeoFenceData, with location on and fine location granted.
 * The introduction tests open AutoArmingActivity and follow its dialogs or permission result. The
 * settings tests open AutoArmingHomeActivity through launchHome, which keeps each controller so
 * closeHomes can destroy it afterwards. Results are checked both in the Backend rows and in what
 * the app stores locally.
 */
package uk.co.elnero.android.feature_auto_arming

import com.brimelio.homeinsurance.wait
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.slider.Slider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.realm.Realm
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import uk.co.elnero.android.core_data.backend.models.goe_fence.GeoFence
import com.brimelio.homeinsurance.NeosApplication
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeActivity
import uk.co.elnero.android.feature_auto_arming.ui.intro.AutoArmingActivity
import uk.co.elnero.android.feature_geofence.GeoFenceData

/** The auto-arming jobs: the introduction with its rationale, and the geofence settings, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AutoArmingJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    /**
     * Taken once for each test instance; JUnit creates a new instance for each test.
     */
    private val app = ApplicationProvider.getApplicationContext<NeosApplication>()

    /** Signed in as the seed's user, with home 10 current and its geofence stored as the app keeps it. */
    @Before
    fun signIn() {
        Backend.reset()
        Realm.init(app)
        val core = app.provideCoreComponent()
        runBlocking {
            core.tokenRepository().getUserToken("alex@example.com", "Secret-123")
            core.homeRepository().getHomesList(true)
        }
        // The homes are fetched first, so home 10 is among those stored when it is made current.
        core.homeRepository().setCurrentHome("10")
        // The geofences table is turned back into JSON and parsed with a TypeToken, because Gson
        // needs the generic list type to build GeoFence objects.
        val fences: List<GeoFence> = Gson().fromJson(Backend.state.table("geofences").toString(),
            object : TypeToken<List<GeoFence>>() {}.type)
        GeoFenceData(app, core.homeRepository()).setGeoFences(fences)
        // Location on and the permission granted get past the system checks; single tests undo one
        // of these to reach the other paths.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @Test
    fun introductionThenRationaleThenGeofenceSettings() {
        val intro = Robolectric.buildActivity(AutoArmingActivity::class.java).setup().get()
        clickUp(wait { intro.text("Set up auto-arming") })
        // The ready check lets Not now match only once Open settings is also shown, so the click
        // lands on the rationale and not on an earlier Not now.
        clickUp(wait { intro.text("Not now") { it.text("Open settings") != null } })
        // The introduction must start the home screen and finish itself.
        assertEquals(AutoArmingHomeActivity::class.java.name, shadowOf(intro).nextStartedActivity.component?.className)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun locationServicesOffOffersTheLocationSettings() {
        // Overrides the set-up, so location services are off.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(false)
        val intro = Robolectric.buildActivity(AutoArmingActivity::class.java).setup().get()
        clickUp(wait { intro.text("Set up auto-arming") })
        // The last MaterialDialog shown is the one the click opened; its positive button must
        // start the location source settings.
        wait { ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().lastOrNull() }.getActionButton(DialogAction.POSITIVE).performClick()
        idle()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(intro).nextStartedActivity.action)
    }

    @Test
    fun refusedPermissionClosesTheIntroduction() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val intro = Robolectric.buildActivity(AutoArmingActivity::class.java).setup().get()
        clickUp(wait { intro.text("Set up auto-arming") })
        val request = shadowOf(intro).lastRequestedPermission
        // The request code must be 103. Robolectric leaves the request unanswered, so the result
        // is passed to onRequestPermissionsResult directly, with -1 meaning denied.
        assertEquals(103, request.requestCode)
        intro.onRequestPermissionsResult(103, request.requestedPermissions, intArrayOf(-1))
        assertTrue(intro.isFinishing)
    }

    @Test
    fun toggleAutoArmingThenSaveANewRadius() {
        val home = launchHome()
        // The first visible SwitchCompat is the auto-arming toggle.
        wait { home.find { it is SwitchCompat && it.isShown } }.performClick()
        // Waits until the locally stored current home has autoArming on, then checks that the
        // Backend row holds it too.
        wait { true.takeIf { app.provideCoreComponent().homeRepository().getCurrentHome()!!.autoArming } }
        assertTrue(homeRow().get("auto_arming").asBoolean)

        // The map icon is clicked to reach the radius slider.
        clickUp(wait { home.find { it.id == R.id.ivAutoArmingHomeMapArray && it.isShown } })
        val slider = wait { home.find { it is Slider && it.isShown } as Slider? }
        slider.value = 500f
        clickUp(wait { home.text("Save") })
        // Both the Backend's geofence 20 and the local list must reach 500, and the local list
        // must still hold one geofence rather than a second copy.
        wait { true.takeIf { geofenceRow().get("radius").asDouble == 500.0 } }
        val stored = wait { GeoFenceData(app, app.provideCoreComponent().homeRepository()).geoFences.takeIf { it[0].radius == 500.0 } }
        assertEquals(1, stored.size)
    }

    @Test
    fun autoArmingRefusedByTheBackendLeavesItOff() {
        // The home row loses its users and gets owner 2, a setup for which the test expects the
        // Backend to refuse the change.
        Backend.state.table("homes")[0].remove("users")
        Backend.state.table("homes")[0].addProperty("owner_id", 2)
        val home = launchHome()
        wait { home.find { it is SwitchCompat && it.isShown } }.performClick()
        // A fixed idle instead of wait, since the expected result is the unchanged false.
        idle()
        assertEquals(false, homeRow().get("auto_arming").asBoolean)
        assertEquals(false, app.provideCoreComponent().homeRepository().getCurrentHome()!!.autoArming)
    }

    @Test
    fun editAddressNeedsAPostcodeThenSavesIt() {
        val home = launchHome()
        clickUp(wait { home.text("1 High Street") })
        val postcode = wait { home.find { it.id == R.id.etAutoArmingAddressPostcode && it.isShown } as EditText? }
        // A single space must count as an empty postcode.
        postcode.setText(" ")
        clickUp(home.text("Save")!!)
        // Save with a blank postcode sets the field's error instead of saving.
        assertEquals("This field is required", postcode.error.toString())
        postcode.setText("SW1A 2AA")
        clickUp(home.text("Save")!!)
        // Waits until the Backend row holds the new postcode, then until the toggle is visible
        // again.
        wait { true.takeIf { homeRow().get("postcode").asString == "SW1A 2AA" } }
        wait { home.find { it is SwitchCompat && it.isShown } }
    }

    @Test
    fun batteryOptimisationAndHelp() {
        val home = launchHome()
        clickUp(wait { home.find { it.id == R.id.ivAutoArmingHomeBatterySettings && it.isShown } })
        clickUp(wait { home.text("Battery settings") })
        // Battery settings must start the system screen for ignoring battery optimisation.
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(home).nextStartedActivity.action)
        clickUp(home.text("Close")!!)
        // The help control is the third child of the information text's parent.
        clickUp(wait { home.find { it.id == R.id.tvAutoArmingInformation && it.isShown }!!.let { (it.parent as ViewGroup).getChildAt(2) } })
        clickUp(wait { home.find { it.id == R.id.btnAutoArmingCloseButton && it.isShown } })
        wait { home.find { it is SwitchCompat && it.isShown } }
    }


    // ---- driving the screens ---------------------------------------------------------------------------------

    private val homes = mutableListOf<ActivityController<AutoArmingHomeActivity>>()

    // The screens close after each test, so their unfinished requests don't write into the next one's store
    @After
    fun closeHomes() = homes.forEach { it.pause().stop().destroy() }

    /**
     * The controller is recorded before setup, so closeHomes can pause, stop and destroy it even
     * if the test fails later.
     */
    private fun launchHome(): Activity =
        Robolectric.buildActivity(AutoArmingHomeActivity::class.java, Intent(app, AutoArmingHomeActivity::class.java)).also { homes.add(it) }.setup().get()

    /**
     * Looked up on each call, so assertions see the row as it is at that moment.
     */
    private fun homeRow() = Backend.state.find("homes", "id", 10)

    private fun geofenceRow() = Backend.state.find("geofences", "id", 20)

    private fun clickUp(view: View) {
        var v: View = view
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** The visible text view showing exactly this text (after the condition holds, when one is given). */
    private fun Activity.text(text: String, ready: (Activity) -> Boolean = { true }): TextView? =
        if (ready(this)) find { it is TextView && it.isShown && it.text.toString() == text } as TextView? else null

    private fun Activity.find(match: (View) -> Boolean): View? = window.decorView.find(match)

    private fun View.find(match: (View) -> Boolean): View? {
        if (match(this)) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(match)?.let { return it }
        return null
    }

    /**
     * Twenty rounds, each running 50 ms of main-looper time and sleeping 10 ms of real time, so
     * replies from other threads can be posted and handled; about 1 s of looper time in all.
     */
    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    /** Runs the main looper (and lets the network threads answer) until the value turns up. */
}
