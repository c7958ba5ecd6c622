/*
 * Follows one geofence transition from the broadcast GeofenceReceiver gets, through the job it
 * puts on JobScheduler, into GeofenceTransitionsJobIntentService's work handler, and then checks
 * what reaches Backend's tables. signIn sets up each test in a fixed order: it resets Backend,
 * signs in, selects home "10", stores Backend's fences through GeoFenceData, reports a validated
 * network and installs a fresh WorkManager. This order lets the work handler find the stored fence
 * and lets enqueued work run. The last test starts GeolocationService directly with a stop action
 * and checks that it begins connecting its Google API client.
 */
package uk.co.elnero.android.feature_geofence.geofence

import com.brimelio.homeinsurance.wait
import android.app.job.JobScheduler
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import backend.Backend
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.Geofence
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.realm.Realm
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import uk.co.elnero.android.core_data.backend.models.goe_fence.GeoFence
import com.brimelio.homeinsurance.NeosApplication
import uk.co.elnero.android.feature_geofence.GeoFenceData

/**
 * A geofence transition reaches GeofenceReceiver, the job service and the worker, which report it to the backend
 * stand-in. Play services' location service can't run here, so the test sends the broadcast it would send (the
 * transition and the triggering fences as GeofencingEvent reads them), and hands the queued intent to the job service
 * as the system's JobScheduler would.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class GeofenceTransitionJobTest {

    /**
     * Backend is started once for the whole class, and signIn resets its tables before every test
     * instead of restarting it.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    /**
     * Read when JUnit creates the test instance, which it does for each test method, so every test
     * sees its own application.
     */
    private val app = ApplicationProvider.getApplicationContext<NeosApplication>()

    @Before
    fun signIn() {
        // Resetting first means the geofences read below and the transition rows asserted later
        // hold only seeded rows plus this test's writes.
        Backend.reset()
        Realm.init(app)
        val core = app.provideCoreComponent()
        // runBlocking waits for the suspend calls in order: the token must exist before the homes
        // list is fetched, and the forced refresh loads the homes so that home "10" can be made
        // current afterwards.
        runBlocking {
            core.tokenRepository().getUserToken("alex@example.com", "Secret-123")
            core.homeRepository().getHomesList(true)
        }
        core.homeRepository().setCurrentHome("10")
        // Backend's geofence rows are parsed into GeoFence models and stored for the current home.
        // The exit test relies on home "10" mapping to fence id 20, while home "99" in the second
        // test has no stored fence.
        val fences: List<GeoFence> = Gson().fromJson(Backend.state.table("geofences").toString(),
            object : TypeToken<List<GeoFence>>() {}.type)
        GeoFenceData(app, core.homeRepository()).setGeoFences(fences)
        online()
        // A fresh WorkManager for each test's application, as the app's own start would make one.
        val configuration = Configuration.Builder().setDefaultProcessName(app.packageName).build()
        // setDelegate replaces the instance WorkManager.getInstance returns, so work enqueued by
        // the job service, and looked up in the second test, lives in a WorkManager bound to this
        // test's application.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
    }

    @Test
    fun leavingHomeIsReportedToTheBackend() {
        // The home id is the fence's request id, and the assertions below show it resolved to the
        // stored fence whose backend id is 20.
        val transition = locationServiceBroadcast(Geofence.GEOFENCE_TRANSITION_EXIT, "10")

        GeofenceReceiver().onReceive(app, transition)
        // The receiver only schedules the job, and the pending job under JOB_ID proves that before
        // the test runs the work itself.
        assertNotNull(shadowOf(app.getSystemService(JobScheduler::class.java)).getPendingJob(GeofenceTransitionsJobIntentService.JOB_ID))
        runQueuedWork(transition)

        // The last transition row shows the exit reported as "exited" against fence 20, and that
        // fence's people_at_home list emptied.
        val report = wait { Backend.state.table("geofence_transitions").lastOrNull() }
        assertEquals("exited", report.get("transition").asString)
        assertEquals("20", report.get("geofence_id").asString)
        assertEquals(0, Backend.state.find("geofences", "id", 20).getAsJsonArray("people_at_home").size())
    }

    @Test
    fun transitionOfAHomeWithoutAStoredFenceSendsNothing() {
        // The receiver step is skipped here. With no stored fence for home 99, no work tagged with
        // GoeFenceUpdateStateWorker's class name is enqueued.
        runQueuedWork(locationServiceBroadcast(Geofence.GEOFENCE_TRANSITION_ENTER, "99"))
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag(GoeFenceUpdateStateWorker::class.java.name).get().isEmpty())
    }

    /** Fences outlive the process that registered them, so a stop reaching a newly started service still removes them. */
    @Test
    fun aStopReachingANewlyStartedServiceConnectsToRemoveTheFences() {
        val stop = Intent(app, GeolocationService::class.java)
            .putExtra(GeolocationService.GEO_FENCE_ACTION_DATA_KEY, GeolocationService.GEO_FENCE_ACTION_STOP)
        // startCommand(0, 1) delivers the stop as the first start after create, so the service has
        // no client from an earlier start, yet it still sets out to connect.
        val service = Robolectric.buildService(GeolocationService::class.java, stop).create().startCommand(0, 1).get()
        assertTrue(service.googleApiClient.isConnecting || service.googleApiClient.isConnected)
    }

    /** A validated Wi-Fi network, which the worker's network constraint waits for. */
    private fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // A connected Wi-Fi NetworkInfo, marked available, becomes the active network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The capabilities are attached to the active network, so checks through both NetworkInfo
        // and NetworkCapabilities see a usable connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** The intent Play services' location service sends to the registered PendingIntent. */
    private fun locationServiceBroadcast(transitionType: Int, homeId: String): Intent {
        // A 300 m circle that fires on enter and exit and never expires, identified by the home id
        // as its request id.
        val fence = Geofence.Builder().setRequestId(homeId).setCircularRegion(51.5014, -0.1419, 300f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT).build()
        // The transition int and a list of SafeParcelable-serialised fences go under the keys
        // GeofencingEvent.fromIntent reads.
        return Intent(app, GeofenceReceiver::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", transitionType)
            .putExtra("com.google.android.location.intent.extra.geofence_list",
                arrayListOf(SafeParcelableSerializer.serializeToBytes(fence as SafeParcelable)))
    }

    private fun runQueuedWork(intent: Intent) {
        // onHandleWork is not public, so it is called by reflection on a created service, which
        // runs the work synchronously on the test thread instead of through JobScheduler.
        val service = Robolectric.buildService(GeofenceTransitionsJobIntentService::class.java).create().get()
        GeofenceTransitionsJobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, intent)
    }
}
