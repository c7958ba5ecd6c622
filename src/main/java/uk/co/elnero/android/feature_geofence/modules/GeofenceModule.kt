/*
 * Dagger module that builds the geofence objects from the Context passed to its constructor.
 * GeoFenceData is made from that context and HomeRepository, and GeoFenceRepository then takes the
 * API client and that GeoFenceData, so Dagger resolves the data before the repository. @Reusable
 * lets Dagger cache and reuse instances but does not promise a single one.
 */
package uk.co.elnero.android.feature_geofence.modules

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.Reusable
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository
import uk.co.elnero.android.feature_geofence.GeoFenceData
import uk.co.elnero.android.feature_geofence.geofence.GeoFenceRepository

@Module
class GeofenceModule(private val context: Context) {

    /**
     * Provides geofence data construct
     * @return GeofenceData
     */
    @Provides
    @Reusable
    fun providesGeoFenceData(homeRepository: HomeRepository): GeoFenceData {
        return GeoFenceData(context, homeRepository)
    }

    /**
     * Provides geofence repository class
     * @return GeofenceRepository
     */
    @Provides
    @Reusable
    fun providesGeoFenceRepository(
        apiClient: NeosApiClientInterface,
        geoFenceData: GeoFenceData
    ): GeoFenceRepository {
        return GeoFenceRepository(apiClient, geoFenceData)
    }

}
