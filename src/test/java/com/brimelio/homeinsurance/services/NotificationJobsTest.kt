/*
 * Checks how incidents reach the user under Robolectric: as alert cards on the dashboard, updated
 * live through a Pusher channel, and as Firebase push notifications whose action and tap are
 * followed through to the app's screens. The backend and Pusher servers start once per class, and
 * before each test home 10 gets the Pusher key, cluster, channel and secret that the app
 * subscribes with. deliver and tap are top-level functions, usable outside this class, that push a
 * data message and follow a notification as the system would.
 */
package com.brimelio.homeinsurance.services

import org.junit.After
import com.brimelio.homeinsurance.closeScreens
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import backend.Backend
import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity
import com.brimelio.homeinsurance.app
import com.brimelio.homeinsurance.clickUp
import com.brimelio.homeinsurance.openDashboard
import com.brimelio.homeinsurance.settle
import com.brimelio.homeinsurance.signedIn
import com.brimelio.homeinsurance.text
import com.brimelio.homeinsurance.wait
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import pusher.PusherServer
import uk.co.elnero.android.feature_incidents.ui.IncidentActivity

/** Incidents on the dashboard (live through Pusher) and push notifications, against stubs/backend and stubs/pusher. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class NotificationJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            Backend.start()
            PusherServer.startOnce()
            // the device's ping, answered by this machine (stubs/devices/Ping.java)
            System.setProperty("internet.check.command", "${System.getProperty("java.home")}/bin/java stubs/devices/Ping.java -c 1 127.0.0.1")
        }

        @AfterClass
        @JvmStatic
        fun stopPing() {
            // Only the ping command is cleared; the servers keep running.
            System.clearProperty("internet.check.command")
        }
    }

    @Before
    fun resetBackend() {
        Backend.reset()
        // Added after the reset, so every test starts with these Pusher fields on home 10.
        Backend.state.find("homes", "id", 10).apply {
            addProperty("pusher_key", "app-key-10"); addProperty("pusher_cluster", "eu")
            addProperty("pusher_channel", "private-home-10"); addProperty("_pusher_secret", "secret-10")
        }
    }

    @After
    fun closeTheScreens() = closeScreens()

    @Test
    fun theAlertCardsShowTheActiveIncidentsAndOneRaisedWhileTheDashboardIsOpenArrivesThroughPusher() {
        incident(500, "Motion in the Hall")
        val dashboard = openDashboard()
        wait { dashboard.text("Motion in the Hall") }
        // The second incident is raised only once the dashboard has subscribed to home 10's
        // channel; otherwise its event could go out before anyone listens.
        wait { PusherServer.subscribed("private-home-10").takeIf { it } }
        settle()
        incident(501, "Door opened") // the alarm raises it: the backend changes, Pusher tells the open dashboard
        clickUp(wait { dashboard.text("Door opened") })
        // Tapping the live card starts IncidentActivity.
        assertEquals(IncidentActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
    }

    @Test
    fun theTokenIsRegisteredAnIncidentPushShowsItsDismissReachesTheBackendAndATapOpensTheIncidents() {
        signedIn()
        // The instance-id service is built and handed a new token as FCM would; the backend must
        // then hold exactly one notification target containing it.
        Robolectric.buildService(FirebaseMyInstanceIdService::class.java).create().get().onNewToken("fcm-token-1")
        wait { Backend.state.table("notification_targets").singleOrNull { it.toString().contains("fcm-token-1") } }

        incident(500, "Motion in the Hall")
        deliver("category" to "IncidentsNotificationsCategory", "categoryData" to """{"home_id": "10", "id": "500"}""",
            "title" to "Intruder alert", "default" to "Motion in the Hall")
        // The push must show exactly one notification, titled from the data's title and carrying a
        // single Dismiss action.
        val shown = wait { notifications().singleOrNull() }
        assertEquals("Intruder alert", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Dismiss", shown.actions.single().title)

        shown.actions.single().actionIntent.send()
        // Sending the action's PendingIntent makes the app tell the backend; incident 500 then
        // reads dismissed.
        wait { Backend.state.find("incidents", "id", 500).get("state").asString.takeIf { it == "dismissed" } }

        assertEquals(IncidentActivity::class.java.name, tap(shown).component!!.className)
    }

    // ---- set-up and driving -----------------------------------------------------------------------------------

    private fun incident(id: Int, what: String) {
        // Every incident is an unconfirmed intrusion on home 10 with fixed timestamps; only its id
        // and human text vary.
        Backend.state.insert("incidents", JsonParser.parseString("""{"id": $id, "home_id": 10, "category": "intrusion",
            "state": "unconfirmed", "human_state": "Unconfirmed", "created_at": "2024-03-02T09:15:00Z",
            "updated_at": "2024-03-02T09:15:00Z", "human": "$what"}""").asJsonObject)
    }

    /**
     * Read from the shadow NotificationManager, which keeps every notification the app posts.
     */
    private fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
}

/** A data message as FCM delivers it: its broadcast to the app, then the messaging service that starts. */
fun deliver(vararg data: Pair<String, String>) {
    // Built as an FCM delivery: the receive action, the app's package and the foreground flag,
    // with each pair added as a string extra.
    val push = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName).addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
    data.forEach { (key, value) -> push.putExtra(key, value) }
    app.sendBroadcast(push)
    // The broadcast makes the app start a service; only one with the messaging-event action is
    // accepted.
    val start = wait { shadowOf(app).nextStartedService?.takeIf { it.action == "com.google.firebase.MESSAGING_EVENT" } }
    // The service class is taken from the started intent, then created and given one start command
    // with flags 0 and start id 1, which makes it handle the message.
    @Suppress("UNCHECKED_CAST")
    Robolectric.buildService(Class.forName(start.component!!.className) as Class<Service>, start).create().startCommand(0, 1)
}

/** Taps the notification: the launcher activity it opens passes it on to the dashboard; returns what that starts. */
fun tap(notification: Notification): Intent {
    // The content intent starts a first activity; the test builds it from that intent, waits for
    // it to start DashboardActivity, builds the dashboard the same way and returns whatever the
    // dashboard starts next.
    notification.contentIntent.send()
    val open = wait { shadowOf(app).nextStartedActivity }
    @Suppress("UNCHECKED_CAST")
    val first = Robolectric.buildActivity(Class.forName(open.component!!.className) as Class<Activity>, open).setup().get()
    val dashboard = wait { shadowOf(first).nextStartedActivity?.takeIf { it.component?.className == DashboardActivity::class.java.name } }
    val shown = Robolectric.buildActivity(DashboardActivity::class.java, dashboard).setup().get()
    return wait { shadowOf(shown).nextStartedActivity }
}
