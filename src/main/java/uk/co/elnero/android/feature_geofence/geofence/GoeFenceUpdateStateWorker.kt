/*
 * Background job that reads a geofence id and a JSON-encoded state from its input data, posts that
 * state to the backend and maps the outcome to a WorkManager result. The Dagger component is built
 * in init, once per worker instance. It supplies the API client and the home repository used for
 * the logging feature-flag check. A successful response ends the work, and any other response,
 * including null, asks for a retry.
 */
package uk.co.elnero.android.feature_geofence.geofence

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import io.belvadex.shipbooksdk.Log
import uk.co.elnero.android.core_injection.helper.CoreInjectHelper
import uk.co.elnero.android.feature_geofence.di.DaggerGeofenceContentComponent
import uk.co.elnero.android.feature_geofence.di.GeofenceContentComponent
import uk.co.elnero.android.feature_geofence.modules.GeofenceModule

class GoeFenceUpdateStateWorker(appContext: Context, workerParams: WorkerParameters): CoroutineWorker(appContext, workerParams) {
    private val TAG = "GoeFence"
    private var component: GeofenceContentComponent? = null

    init {
        component = DaggerGeofenceContentComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(applicationContext))
            .geofenceModule(GeofenceModule(applicationContext))
            .build()
    }

    override suspend fun doWork(): Result {
        return component?.let {
            // A missing id becomes an empty string, and the update is still sent with it.
            val geoFenceId = inputData.getString("geo_fence_id") ?: ""
            val data = inputData.getString("geo_fence_state_data")
            // Deserializes into the backend model of the same name, not this package's
            // GeoFenceStateData class.
            val gsonData = Gson().fromJson(data, uk.co.elnero.android.core_data.backend.models.goe_fence.GeoFenceStateData::class.java)
            val response = it.contentInterface().updateState(geoFenceId, gsonData)
            // Logged only with belvadex_logs enabled; a failed update is retried.
            if (component?.homeRepository()?.isFeatureEnabled("belvadex_logs") == true && response?.isSuccessful != true) {
                Log.e(TAG, "GoeFenceUpdateStateWorker: error updating GeoFence state: geoFenceId = $geoFenceId, data = $data, result code = ${response?.code()},  errorBody = ${response?.errorBody()}")
            }
            response?.isSuccessful == true
        }?.let { ok ->
            if (ok) Result.success() else Result.retry()
        } ?: Result.failure()
    }
}
