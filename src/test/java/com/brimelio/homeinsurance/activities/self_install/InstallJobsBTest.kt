/*
 * Drives the Leakbot and Roost self-install flows end to end under Robolectric, from the
 * dashboard's add-device catalogue through each install screen, and checks what the backend stores
 * at the end. Each test resets the backend and points two system properties at running
 * LeakbotDevice and RoostDevice objects, which the install screens reach over the network, and
 * stops both devices afterwards. Wi-Fi changes are simulated by joining networks on the shadowed
 * WifiManager, firing network callbacks and sending connectivity broadcasts. The helpers must run
 * in screen order: startInstall, then enterLeakbotId or askRoostForNetworks, then the password
 * step, with slow device waits going through waitLong.
 */
package com.brimelio.homeinsurance.activities.self_install

import com.brimelio.homeinsurance.closeScreens
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.provider.Settings
import android.widget.TextView
import backend.Backend
import backend.State
import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity
import com.brimelio.homeinsurance.activities.self_install.leakbot.LeakBotInstallActivity
import com.brimelio.homeinsurance.activities.self_install.leakbot.LeakBotLeakActivity
import com.brimelio.homeinsurance.app
import com.brimelio.homeinsurance.click
import com.brimelio.homeinsurance.clickUp
import com.brimelio.homeinsurance.dialogText
import com.brimelio.homeinsurance.find
import com.brimelio.homeinsurance.follow
import com.brimelio.homeinsurance.openDashboard
import com.brimelio.homeinsurance.settle
import com.brimelio.homeinsurance.text
import com.brimelio.homeinsurance.wait
import com.google.gson.JsonParser
import devices.LeakbotDevice
import devices.RoostDevice
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowNetwork
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity
import uk.co.elnero.retail.android.R

/** Installing a Leakbot, seeing a Leakbot's leak, installing a Roost sensor; the devices are stubs/devices. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class InstallJobsBTest {

    companion object {
        /**
         * Property key the app resolves to the Leakbot's address; setUp binds it to the running
         * device before every test and dropSettings clears it once the class is done.
         */
        private const val LEAKBOT = "device.192.168.7.1:80"
        /**
         * Same role for the Roost install screens, bound to the RoostDevice in setUp.
         */
        private const val ROOST = "device.192.168.1.1:81"

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Started once for the whole class; setUp only resets its data, so every test here
            // shares the one server.
            Backend.start()
            // Points the status-page lookup at the local backend, so no test depends on an outside
            // service.
            System.setProperty("backend.status.url", "https://${Backend.HOST}/statuspage/summary.json")
        }

        @AfterClass
        @JvmStatic
        fun dropSettings() = listOf("backend.status.url", LEAKBOT, ROOST).forEach { System.clearProperty(it) }
    }

    /**
     * SSID-to-password pairs that both devices report as visible; the happy paths pick "Home" with
     * "home-pass-1", and the error paths pass a password that matches neither entry.
     */
    private val networks = mapOf("Home" to "home-pass-1", "Neighbour" to "other-pass-2")
    /**
     * This ID must match the one enterLeakbotId types, because the happy path asserts it back as
     * the registered thing's external_id.
     */
    private val leakbot = LeakbotDevice("LB123456", networks)
    private val roost = RoostDevice(networks)

    @Before
    fun setUp() {
        // Clears rows left by an earlier test, such as a registered Leakbot thing that would make
        // the next install look already attached.
        Backend.reset()
        System.setProperty(LEAKBOT, leakbot.address())
        System.setProperty(ROOST, roost.address())
        // The location permission and high-accuracy location mode are set up front, because
        // Android gates Wi-Fi scan results behind location access; the phone then starts on the
        // Home network that installs return to.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        joinWifi("Home")
    }

    @After
    fun stopDevices() {
        // Runs after every test, including the ones that stopped a device early to make it
        // unreachable.
        leakbot.stop()
        roost.stop()
    }

    @After
    fun closeTheScreens() = closeScreens()

    /**
     * After the password step the phone is on the Leakbot's own network, so backOnHomeWifi rejoins
     * Home once the screen waits for it, and only then can registration reach the backend and the
     * fitting step appear.
     */
    @Test
    fun aLeakbotJoinsTheHomeWifiIsRegisteredAndShownOnTheDashboard() {
        val dashboard = openDashboard()
        val install = startInstall(dashboard, "Leakbot", LeakBotInstallActivity::class.java)
        connectLeakbot(install, "home-pass-1")
        backOnHomeWifi { install.find { it.id == R.id.leakbot_install_step_three_fitting_button } } // registered: to fitting
        click(install, R.id.leakbot_install_step_three_fitting_button)
        click(install, R.id.leakbot_install_step_final_button)
        // The final button finishes the install; takeIf returns null while isFinishing is false,
        // which keeps the wait polling.
        wait { install.isFinishing.takeIf { it } }
        assertEquals("LB123456", Backend.state.find("things", "thing_type", "homeserve.leakbot_wifi").get("external_id").asString)
        // A fresh dashboard is opened because the first one loaded before the device existed.
        val again = openDashboard()
        wait { again.text("Leakbot") }
    }

    @Test
    fun aLeakbotInDangerOpensItsLeakScreenFromItsTile() {
        // The thing and its danger state are seeded directly, so the tile shows the leak without
        // any install.
        Backend.state.insert("things", JsonParser.parseString("""{"id": 150, "home_id": 10, "name": "Kitchen Leakbot",
            "thing_type": "homeserve.leakbot_wifi", "generic_type": "Leak sensor", "category": "sensor",
            "room_name": "Kitchen", "health": "ok", "hidden": false}""").asJsonObject)
        Backend.state.insert("states", JsonParser.parseString("""{"thing_id": 150, "home_id": 10,
            "summary": {"status": "danger", "human": "Leak detected under the sink", "display_to_end_users": true},
            "attributes": []}""").asJsonObject)
        val dashboard = openDashboard()
        clickUp(wait { dashboard.text("Kitchen Leakbot") })
        val leak = follow(dashboard, LeakBotLeakActivity::class.java)
        // The leak screen must show both the state's human text and the thing's room name, each
        // waited for on its own.
        wait { leak.text("Leak detected under the sink") }
        wait { leak.text("Kitchen") }
    }

    @Test
    fun aRoostWaterDetectorIsProvisionedPutInARoomAndShownOnTheDashboard() {
        val dashboard = openDashboard()
        val install = startInstall(dashboard, "Water detector", RoostDeviceInstallActivity::class.java)
        // The intro text is waited for before provisioning, so the screen is ready for the
        // next_button press.
        wait { install.text("Get your Roost ready.") }
        provisionRoost(install, "home-pass-1")
        clickUp(wait { install.find { it.id == R.id.device_room_chooser } })
        clickUp(wait { install.text("Kitchen") })
        click(install, R.id.save_details_button)
        click(install, R.id.got_it)
        val home = follow(install, DashboardActivity::class.java)
        // The backend names the new thing itself, so the test finds it by type once its room_name
        // reads Kitchen and then waits for that name on the dashboard.
        val thing = wait { Backend.state.find("things", "thing_type", "roost.water")?.takeIf { State.text(it.get("room_name")) == "Kitchen" } }
        wait { home.text(thing.get("name").asString) }
    }

    // ---- error paths ------------------------------------------------------------------------------------------

    @Test
    fun aWrongWifiPasswordLeavesTheLeakbotOffTheHomeWifiAndShowsTheConnectionError() {
        // With a password not in the device's list the install ends on its failure screen; the
        // second failure line must end with the code "(606)", and no Leakbot thing may appear at
        // the backend.
        val install = startInstall(openDashboard(), "Leakbot", LeakBotInstallActivity::class.java)
        connectLeakbot(install, "wrong-pass")
        waitLong { (install.find { it.id == R.id.leakbot_installation_fail_second_line } as TextView?)?.text?.takeIf { it.endsWith("(606)") } }
        assertEquals(null, Backend.state.find("things", "thing_type", "homeserve.leakbot_wifi"))
    }

    @Test
    fun aLeakbotAlreadyAttachedToAHomeEndsOnTheRegistrationErrorSayingSo() {
        // A thing with the same external_id already sits on home 11, so registering the Leakbot is
        // refused and the install shows the already-attached string once the phone is back on
        // Home.
        Backend.state.insert("things", JsonParser.parseString(
            """{"home_id": 11, "thing_type": "homeserve.leakbot_wifi", "external_id": "LB123456"}""").asJsonObject)
        val install = startInstall(openDashboard(), "Leakbot", LeakBotInstallActivity::class.java)
        connectLeakbot(install, "home-pass-1")
        backOnHomeWifi { install.text(app.getString(R.string.leakbot_already_attached_error)) }
    }

    @Test
    fun anUnreachableLeakbotShowsTheConnectionError() {
        // With the Leakbot stopped, only the ID steps run; wifiUp is called inside every poll, so
        // each attempt announces a network again to the install's callbacks, until the failure
        // line ends with "(608)".
        leakbot.stop()
        val install = startInstall(openDashboard(), "Leakbot", LeakBotInstallActivity::class.java)
        enterLeakbotId(install)
        waitLong { wifiUp(); (install.find { it.id == R.id.leakbot_installation_fail_second_line } as TextView?)?.text?.takeIf { it.endsWith("(608)") } }
    }

    @Test
    fun aRoostGivenAWrongWifiPasswordNeverShowsUpAndTheInstallEndsOnItsErrorScreen() {
        val install = startInstall(openDashboard(), "Water detector", RoostDeviceInstallActivity::class.java)
        // The loop below idles the main looper 2 s per step for up to 60 steps, which is 120 s of
        // simulated time to cover the three checks; each step also sleeps 100 ms of real time, 6 s
        // at most, so backend replies can land before the try-again button is looked for.
        provisionRoost(install, "wrong-pass")
        // its 3 looks, 20 s apart, each asking the backend
        assertNotNull((1..60).firstNotNullOfOrNull { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); Thread.sleep(100); install.find { it.id == R.id.try_again } })
        assertEquals(null, Backend.state.find("things", "thing_type", "roost.water"))
    }

    @Test
    fun anUnreachableRoostEndsOnItsNoConnectionScreen() {
        // The Roost is stopped before the install starts, so asking it for networks fails and the
        // install lands on its no-connection screen.
        roost.stop()
        val install = startInstall(openDashboard(), "Water detector", RoostDeviceInstallActivity::class.java)
        askRoostForNetworks(install)
        wait { install.find { it.id == R.id.roost_no_internet_try_again } }
    }

    // ---- driving the screens ----------------------------------------------------------------------------------

    /** Picks the device in the add-device catalogue from the dashboard; the dashboard starts its install. */
    private fun <T : Activity> startInstall(dashboard: DashboardActivity, device: String, host: Class<T>): T {
        // The catalogue is started for a result, so the test builds AddNewDeviceActivity itself
        // from the recorded intent, taps the device, waits for it to finish and hands its result
        // code and intent back to the dashboard.
        clickUp(wait { dashboard.find { it.id == R.id.add_new_device_button } })
        val request = shadowOf(dashboard).nextStartedActivityForResult
        val add = Robolectric.buildActivity(AddNewDeviceActivity::class.java, request.intent).setup().get()
        clickUp(wait { add.text(device) })
        wait { add.isFinishing.takeIf { it } }
        shadowOf(dashboard).receiveResult(request.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        return follow(dashboard, host)
    }

    /**
     * Opens the first step, types the fixed Leakbot ID and presses the same button three times,
     * one step per press.
     */
    private fun enterLeakbotId(install: Activity) {
        click(install, R.id.leakbot_install_step_initial_button)
        (wait { install.find { it.id == R.id.leakbot_step_one_id } } as TextView).text = "LB123456"
        click(install, R.id.leakbot_install_step_one_ready_to_connect_button) // the id
        click(install, R.id.leakbot_install_step_one_ready_to_connect_button) // activate
        click(install, R.id.leakbot_install_step_one_ready_to_connect_button) // press
    }

    /** The phone joins the Leakbot's Wi-Fi, which lists the networks it sees; the user picks the home's. */
    private fun connectLeakbot(install: Activity, password: String) {
        // After the ID steps the screen waits for a Wi-Fi network; waitLong keeps firing wifiUp
        // until the network-name button appears, then "Home" is picked from the dialog the
        // device's list fills.
        enterLeakbotId(install)
        clickUp(waitLong { wifiUp(); install.find { it.id == R.id.leakbot_install_step_two_wifi_name_input_button } })
        clickUp(wait { dialogText("Home") })
        (install.find { it.id == R.id.leakbot_install_step_two_wifi_password_input } as TextView).text = password
        click(install, R.id.leakbot_install_step_two_connect_button)
    }

    /** As wait, for the Leakbot install, which pauses seconds of real time between its calls to the device. */
    private fun <T> waitLong(get: () -> T?): T {
        // Each of the first four tries swallows whatever wait throws, and the fifth lets its
        // failure through, so the total time allowed is five of wait's timeouts.
        repeat(4) { runCatching { return wait(get) } }
        return wait(get)
    }

    /** Waits on the Leakbot install; the phone gets back on the home Wi-Fi once the install waits for it. */
    private fun <T> backOnHomeWifi(until: () -> T?): T {
        // Set once the phone has rejoined Home, so the rejoin and the broadcast happen a single
        // time even though the lambda runs on every poll.
        var back = false
        return waitLong {
            // A receiver whose class name starts with LeakBotInstallActivity's is the cue that the
            // install now waits for the home network.
            if (!back && shadowOf(app).registeredReceivers.any { it.broadcastReceiver.javaClass.name.startsWith(LeakBotInstallActivity::class.java.name) }) {
                back = true
                joinWifi("Home")
                // The broadcast follows the join, so that receiver sees the changed network
                // straight away.
                app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            }
            until()
        }
    }

    /** The user joins the Roost's own Wi-Fi, gets the networks it sees and hands it the home's. */
    private fun provisionRoost(install: Activity, password: String) {
        askRoostForNetworks(install)
        clickUp(wait { dialogText("Home") })
        (install.find { it.id == R.id.wifi_password } as TextView).text = password
        click(install, R.id.connect_button)
    }

    /**
     * The phone joins the Roost's own access point before the first press; the second press waits
     * until the backend holds a Roost registration and the app has settled, as the existing note
     * says.
     */
    private fun askRoostForNetworks(install: Activity) {
        joinWifi("Roost-device-1A2B")
        click(install, R.id.next_button)
        wait { install.find { it.id == R.id.show_wifi_settings } }
        wait { Backend.state.table("roost_registrations").firstOrNull() }
        settle() // the id the backend gave the Roost is in
        click(install, R.id.next_button)
        clickUp(wait { install.find { it.id == R.id.show_wifi_networks } })
    }

    private fun joinWifi(ssid: String) {
        val wifi = app.getSystemService(WifiManager::class.java)
        // WifiConfiguration expects an ASCII SSID wrapped in double quotes, hence the escaped
        // quotes; enabling it with true and reconnecting makes it the current network.
        wifi.enableNetwork(wifi.addNetwork(WifiConfiguration().apply { SSID = "\"$ssid\"" }), true)
        wifi.reconnect()
    }

    /** The system tells the app's network callbacks that a Wi-Fi network is up. */
    private fun wifiUp() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.toList()
        .forEach { it.onAvailable(ShadowNetwork.newInstance(7)) }
}
