package com.brimelio.homeinsurance.activities.self_install

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.webkit.WebView
import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.ImageView
import backend.Backend
import com.brimelio.homeinsurance.managers.device_install.JavaScriptEvents
import com.brimelio.homeinsurance.managers.device_install.JavaScriptExposedUser
import com.google.gson.JsonParser
import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity
import com.brimelio.homeinsurance.app
import com.brimelio.homeinsurance.click
import com.brimelio.homeinsurance.clickUp
import com.brimelio.homeinsurance.closeScreens
import com.brimelio.homeinsurance.dialogText
import com.brimelio.homeinsurance.features
import com.brimelio.homeinsurance.find
import com.brimelio.homeinsurance.follow
import com.brimelio.homeinsurance.opened
import com.brimelio.homeinsurance.openDashboard
import com.brimelio.homeinsurance.settle
import com.brimelio.homeinsurance.text
import com.brimelio.homeinsurance.wait
import devices.HubDevice
import devices.SmartCamDevice
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.time.Duration
import org.json.JSONObject
import org.junit.After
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
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity
import uk.co.elnero.retail.android.R

/** Installing a SmartCam, a Z-Wave device (in the web page) and a hub, and the hub's Wi-Fi, from the dashboard, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class InstallJobsATest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    private val hub = HubDevice("5f0c2a9e-hub1", mapOf("HomeNetwork" to "Secret-wifi", "Neighbours" to ""))

    @Before
    fun setUp() {
        Backend.reset()
        System.setProperty("hub.udp.address", hub.address())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        System.setProperty("internet.check.command", "true") // the phone's check that it is online
    }

    @After
    fun tearDown() {
        closeScreens()
        hub.stop()
        shadowOf(Looper.getMainLooper()).idle() // ButterKnife's clicks are off until the looper runs again
    }

    @Test
    fun aSmartCamReadsTheCodeJoinsTheWiFiAndIsRegisteredNamedAndShown() {
        Backend.state.table("cloud_firmware").clear() // its firmware is the latest
        val camera = SmartCamDevice("2CAA8E000077", "HLCAM00000000000077A", mapOf("HomeNetwork" to ""))
        val dashboard = openDashboard()
        val install = addDevice(dashboard, "SmartCam", CameraInstallActivity::class.java)
        bind(install, camera)
        (polls { install.find { it.id == R.id.camera_install_step_five_camera_name_input } } as EditText).setText("Garden camera")
        settle() // the room types arrive
        assertFalse(install.find { it.id == R.id.camera_install_step_five_button }!!.isEnabled) // no room chosen yet
        click(install, R.id.camera_install_step_five_camera_location_input)
        clickUp(wait { dialogText("Hall") })
        clickUp(dialogText("Confirm")!!)
        val row = Backend.state.find("things", "mac_address", camera.mac)
        Backend.state.remove("things", row) // the backend has lost the camera: the save fails and says so
        click(install, R.id.camera_install_step_five_button)
        clickUp(wait { dialogText("OK", inDialogWith = app.getString(R.string.general_error_message)) })
        Backend.state.insert("things", row)
        settle()
        click(install, R.id.camera_install_step_five_button) // saved again
        click(install, R.id.camera_install_setup_completed_button)
        wait { install.isFinishing.takeIf { it } }
        val thing = Backend.state.find("things", "mac_address", camera.mac)
        assertEquals("Garden camera", thing.get("name").asString)
        assertEquals("Hall", thing.get("room_name").asString)
        openDashboard().let { wait { it.text("Garden camera") } }
    }

    // a camera the backend refuses (it is in a home already) is unbound from the cloud again
    @Test
    fun aCameraTheBackendRefusesEndsOnTheInstallErrorAndLeavesTheCloud() {
        Backend.state.insert("things", JsonParser.parseString("""{"home_id": 11, "thing_type": "neos.smartcam", "mac_address": "2CAA8E000078", "hidden": false}""").asJsonObject)
        val camera = SmartCamDevice("2CAA8E000078", "HLCAM00000000000078A", mapOf("HomeNetwork" to ""))
        val install = addDevice(openDashboard(), "SmartCam", CameraInstallActivity::class.java)
        bind(install, camera)
        polls { install.find { it.id == R.id.camera_install_error_restart_button } }
        // a second binding answer's list request, dropped while the first is out, can show the error before the unbinding
        polls { true.takeIf { Backend.state.find("cloud_devices", "mac", camera.mac) == null } }
    }

    // an install left half-way is offered again when the app opens
    @Test
    fun aCameraInstallLeftHalfWayIsTakenUpAgainWhenTheAppOpens() {
        PrefsHelper(app).setBoolean("installation_started", true)
        val install = follow(openDashboard(), CameraInstallActivity::class.java)
        click(install, R.id.camera_install_interrupted_restart_button)
        wait { install.find { it.id == R.id.camera_install_unbox_start_button } }
    }

    @Test
    fun theInstallPageKnowsTheUserAndHomeAndTheFloodSensorTheHubIncludesIsShown() {
        Backend.state.insert("things", JsonParser.parseString("""{"home_id": 10, "uuid": "${hub.uuid}", "generic_type": "hub", "name": "Hub", "category": "Hub", "hidden": false}""").asJsonObject)
        val dashboard = openDashboard()
        val page = addDevice(dashboard, "Flood sensor", InstallNewDeviceActivity::class.java)
        val web = shadowOf(wait { page.find { it is WebView } } as WebView)
        assertTrue(web.lastLoadedUrl.endsWith("device=noon.fibaro_flood_sensor"))
        val user = JSONObject((web.getJavascriptInterface("JavaScriptExposedUser") as JavaScriptExposedUser).exposedModel)
        assertEquals("10", user.getString("currentHomeId"))
        assertEquals(Backend.state.table("tokens").last().get("access_token").asString, user.getString("authToken"))
        hub.include("noon.fibaro_flood_sensor", "Flood sensor") // the page has the hub include it
        (web.getJavascriptInterface("JavaScriptEvents") as JavaScriptEvents).onAppClose()
        wait { page.isFinishing.takeIf { it } }
        openDashboard().let { wait { it.text("Flood sensor") } }
    }

    @Test
    fun aNewHubGetsTheHomeWiFiThroughItsAccessPointAndIsRegisteredWithTheHome() {
        features("nav-dashboard", "nav-settings", "hub_required")
        phoneOn("HomeNetwork")
        val setUp = openHubSettings(HubSetUpActivity::class.java)
        click(setUp, R.id.hub_introduction_next_button)
        click(setUp, R.id.hub_install_next)
        click(setUp, R.id.hub_step1_next)
        val wifi = app.getSystemService(WifiManager::class.java)
        shadowOf(wifi).setScanResults(listOf(ShadowScanResult.newInstance(hub.accessPointName(), "02:00:00:00:00:02", "[ESS]", -40, 2412)))
        wait { // the radio's scans show the hub's access point, until the app asks to join it
            app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.firstOrNull()
        }
        phoneOn(hub.accessPointName())
        type(setUp, R.id.hub_step3_wifi_password, "Secret-wifi") // the phone's network is chosen
        click(setUp, R.id.hub_step3_next)
        wait { hub.joined }
        phoneOn("HomeNetwork") // the hub's access point is gone
        click(setUp, R.id.hub_introduction_next_button) // the success screen's
        assertEquals("10", Backend.state.find("things", "uuid", hub.uuid).get("home_id").asString)
        openDashboard().let { wait { it.text("Hub") } }
    }

    @Test
    fun theHubsWiFiIsChangedFromItsAccessPoint() {
        connectedHub()
        phoneOn(hub.accessPointName())
        val change = openHubSettings(HubUpdateWiFiCredentialsActivity::class.java)
        click(change, R.id.hub_step3_ssid)
        clickUp(wait { change.text("HomeNetwork") })
        type(change, R.id.hub_step3_wifi_password, "Secret-wifi")
        click(change, R.id.hub_step3_next)
        wait { hub.joined }
        phoneOn("HomeNetwork") // the hub's access point is gone
        click(change, R.id.hub_introduction_next_button)
        assertEquals("HomeNetwork", hub.joined)
    }

    // the set-up closed before any hub answers stops asking for one
    @Test
    fun closingTheHubSetUpBeforeAHubAnswersStopsTheSearch() {
        features("nav-dashboard", "nav-settings", "hub_required")
        DatagramSocket(0, InetAddress.getLoopbackAddress()).use { nobody -> // where the search's requests go; no hub answers
            nobody.soTimeout = 100
            System.setProperty("hub.udp.address", "127.0.0.1:${nobody.localPort}")
            val dashboard = openDashboard()
            clickUp(wait { dashboard.text("Settings") })
            click(dashboard, R.id.hub_install_button)
            val setUp = opened(Robolectric.buildActivity(HubSetUpActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup())
            click(setUp, R.id.hub_introduction_next_button)
            click(setUp, R.id.hub_install_next)
            click(setUp, R.id.hub_step1_next)
            val request = DatagramPacket(ByteArray(100), 100)
            wait { runCatching { nobody.receive(request) }.getOrNull() }
            closeScreens() // the user leaves
            while (runCatching { nobody.receive(request) }.isSuccess) Unit // those sent before
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertTrue(runCatching { nobody.receive(request) }.isFailure)
        }
    }

    // leaving the hub's access point before the credentials are sent
    @Test
    fun thePhoneLeavingTheHubsAccessPointEndsOnTheErrorScreen() {
        connectedHub()
        phoneOn(hub.accessPointName())
        val change = openHubSettings(HubUpdateWiFiCredentialsActivity::class.java)
        wait { change.find { it.id == R.id.hub_step3_ssid } }
        phoneOn("HomeNetwork")
        wait { change.text(app.getString(R.string.hub_set_up_error_register_api_problem_with_keep_connection)) }
        wait { change.find { it.id == R.id.hub_step2_try_again_button } }
    }

    // ---- driving the screens -----------------------------------------------------------------------------------

    /** The dashboard's add-device button, the device in the catalogue, and the install screen the choice leads to. */
    private fun <T : Activity> addDevice(dashboard: DashboardActivity, device: String, install: Class<T>): T {
        clickUp(wait { dashboard.find { it.id == R.id.add_new_device_button } })
        val request = shadowOf(dashboard).peekNextStartedActivityForResult().intent
        val add = follow(dashboard, AddNewDeviceActivity::class.java)
        clickUp(wait { add.text(device) })
        wait { add.isFinishing.takeIf { it } }
        shadowOf(dashboard).receiveResult(request, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        return follow(dashboard, install)
    }

    /** The camera install up to the camera reading the code and the user saying it has. */
    private fun bind(install: Activity, camera: SmartCamDevice) {
        click(install, R.id.camera_install_unbox_start_button)
        click(install, R.id.leakbot_install_step_one_ready_to_connect_button)
        type(install, R.id.camera_install_step_two_wifi_name_input, "HomeNetwork") // an open network
        click(install, R.id.camera_install_step_two_connect_button)
        click(install, R.id.camera_install_press_setup_button)
        val code = wait { (install.find { it.id == R.id.camera_install_step_three_image } as ImageView?)?.drawable as? BitmapDrawable }.bitmap
        val pixels = IntArray(code.width * code.height).also { code.getPixels(it, 0, code.width, 0, 0, code.width, code.height) }
        assertTrue(camera.look(code.width, code.height, pixels))
        click(install, R.id.camera_install_step_three_button)
    }

    /** A hub registered with the seed's home and connected. */
    private fun connectedHub() {
        val thing = Backend.state.insert("things", JsonParser.parseString("""{"home_id": 10, "uuid": "${hub.uuid}", "generic_type": "hub", "thing_type": "neos.hub", "name": "Hub", "category": "Hub", "hidden": false}""").asJsonObject)
        Backend.state.insert("states", JsonParser.parseString("""{"thing_id": ${thing.get("id")}, "home_id": 10, "summary": {"status": "ok", "human": "Connected", "display_to_end_users": true},
            "attributes": [{"id": "connected", "name": "Connected", "type": "boolean", "value": "true"}]}""").asJsonObject)
        features("nav-dashboard", "nav-settings", "hub_required")
    }

    /** The Settings tab's hub button, and the screen it opens. */
    private fun <T : Activity> openHubSettings(type: Class<T>): T {
        val dashboard = openDashboard()
        clickUp(wait { dashboard.text("Settings") })
        click(dashboard, R.id.hub_install_button)
        return follow(dashboard, type)
    }

    /** The phone's Wi-Fi radio: now on this network (the system tells the app so). */
    private fun phoneOn(ssid: String) {
        val info = ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(ssid); shadowOf(it).setBSSID("02:00:00:00:00:01") }
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
        hub.phoneNetwork = ssid
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
    }

    /** Waits through the install's polls of the camera cloud (one each 5 s, a repeat while one is out is dropped). */
    private fun <T> polls(get: () -> T?): T {
        repeat(3) { runCatching { return wait(get) } }
        return wait(get)
    }

    private fun type(screen: Activity, id: Int, text: String) = (wait { screen.find { it.id == id } } as EditText).setText(text)
}
