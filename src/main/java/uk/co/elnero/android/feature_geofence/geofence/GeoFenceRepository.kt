/*
 * Sends geofence changes to the backend and turns every unsuccessful response into an
 * HttpException, so callers only receive successful responses. After a successful full update, the
 * returned geofence is also written into the shared geofence data holder. The auto-arming update
 * leaves that holder untouched.
 */
package uk.co.elnero.android.feature_geofence.geofence

import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import uk.co.elnero.android.core_data.backend.models.goe_fence.GeoFence
import uk.co.elnero.android.core_data.backend.models.goe_fence.GeoFenceUpdateData
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.feature_geofence.GeoFenceData

class GeoFenceRepository (
    private val apiClient: NeosApiClientInterface,
    private val geoFenceData: GeoFenceData
) {


    suspend fun updateGeoFenceAutoArming(geoFenceId: String, autoArming: Boolean): Response<ResponseBody> {
        // The body is a map with the single entry auto_arming, so only that flag is sent.
        val body = hashMapOf<String, Boolean>()
        body["auto_arming"] = autoArming

        val response = apiClient.updateGeoFenceAutoArming(geoFenceId, body)

        // A null response from the client throws a plain Exception with no message.
        return response?.also {
            if (!it.isSuccessful) {
                throw HttpException(it)
            }
        } ?: throw Exception()
    }

    suspend fun updateGeoFence(geoFenceId: String, data: GeoFenceUpdateData): Response<GeoFence> {
        val response = apiClient.updateGeoFence(geoFenceId, data)

        return response?.also {
            if (!it.isSuccessful) {
                throw HttpException(it)
            } else {
                // A successful response with no body is still returned, but the local geofence
                // data stays unchanged.
                it.body()?.also { geoFence ->
                    geoFenceData.updateGeofence(geoFence)
                }
            }
        } ?: throw Exception()
    }

}
