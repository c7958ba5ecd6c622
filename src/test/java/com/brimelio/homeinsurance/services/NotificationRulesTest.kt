/*
 * Robolectric tests of how pushes turn into notifications and what those notifications then do.
 * Each test signs in and hands a push's fields to deliver. It then waits for the notification
 * whose text equals the push's default field, and checks the screen a tap opens, the service that
 * gets started, or the result of pressing the action button. The Backend is started once for the
 * class and reset before each test, so no test sees another's state. Notifications are read from
 * Robolectric's shadow NotificationManager.
 */
package com.brimelio.homeinsurance.services

import android.app.Notification
import android.app.NotificationManager
import backend.Backend
import com.brimelio.homeinsurance.activities.dashboards.HualaiCameraStreamActivity
import com.brimelio.homeinsurance.activities.dashboards.DeviceDetailActivity
import com.brimelio.homeinsurance.activities.self_install.leakbot.LeakBotLeakActivity
import com.brimelio.homeinsurance.app
import com.brimelio.homeinsurance.settle
import com.brimelio.homeinsurance.signedIn
import com.brimelio.homeinsurance.wait
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import uk.co.elnero.android.feature_geofence.geofence.GeolocationService

/** The rules push notifications rest on: which push opens which screen, what is dropped, and a refused button. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class NotificationRulesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    @Before
    fun resetBackend() = Backend.reset()

    @Test
    fun eachCategorysTapOpensItsScreen() {
        signedIn()
        // Every category gets the same home and id data; only the expected screen differs. Each
        // notification is told apart by its text, which here is the category name.
        mapOf("SmartCamEventNotificationsCategory" to HualaiCameraStreamActivity::class.java,
            "LeakbotEventNotificationsCategory" to LeakBotLeakActivity::class.java,
            "DeadDeviceNotificationsCategory" to DeviceDetailActivity::class.java).forEach { (category, screen) ->
            deliver("category" to category, "categoryData" to """{"home_id": "10", "id": "100"}""", "default" to category)
            // singleOrNull gives null unless exactly one posted notification carries this
            // category's text.
            val shown = wait { notifications().singleOrNull { it.extras.getString(Notification.EXTRA_TEXT) == category } }
            // The category is the assertion message, so a failure names the category that opened
            // the wrong screen.
            assertEquals(category, screen.name, tap(shown).component!!.className)
        }
    }

    @Test
    fun aGeofencePushShowsItsTextAndHandsTheReloadedGeofencesToTheLocationService() {
        signedIn()
        deliver("category" to "GeofencingNotificationsCategory", "title" to "Nobody home", "default" to "Arm the alarm?")
        wait { notifications().singleOrNull { it.extras.getString(Notification.EXTRA_TEXT) == "Arm the alarm?" } }
        // nextStartedService removes each intent it returns, so services started before the
        // GeolocationService one are consumed and skipped while waiting.
        val location = wait { shadowOf(app).nextStartedService?.takeIf { it.component?.className == GeolocationService::class.java.name } }
        // The action extra must be 3; a missing extra reads as the default 0 and fails.
        assertEquals(3, location.getIntExtra("geolocation_service_action_data_key", 0))
    }

    @Test
    fun aPushArrivingWhileSignedOutIsDropped() {
        // This push arrives before signedIn; the final assertion shows it is never posted, even
        // though the later push has the same category and data.
        deliver("category" to "IncidentsNotificationsCategory", "categoryData" to """{"home_id": "10", "id": "500"}""", "default" to "Before")
        settle()
        signedIn()
        deliver("category" to "IncidentsNotificationsCategory", "categoryData" to """{"home_id": "10", "id": "500"}""", "default" to "After")
        // Waits only for the list to be non-empty, then requires that it hold just the After text.
        val shown = wait { notifications().takeIf { it.isNotEmpty() } }
        assertEquals(listOf("After"), shown.map { it.extras.getString(Notification.EXTRA_TEXT) })
    }

    @Test
    fun aDismissTheBackendRefusesIsReportedInANotification() {
        signedIn()
        // Id 999 is the incident whose dismiss this test expects the Backend to refuse.
        deliver("category" to "IncidentsNotificationsCategory", "categoryData" to """{"home_id": "10", "id": "999"}""", "default" to "Motion")
        // single() requires the notification to carry exactly one action; its PendingIntent is
        // sent directly, as pressing the button would.
        wait { notifications().singleOrNull() }.actions.single().actionIntent.send()
        wait { notifications().singleOrNull { it.extras.getString(Notification.EXTRA_TEXT) == "The request could not be sent. Please try again." } }
    }

    private fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
}
