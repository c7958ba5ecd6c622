/*
 * Exposes the API client, home repository, analytics manager and geofence data from a dependency
 * graph, so that code such as the state worker can pull them out directly.
 */
package uk.co.elnero.android.feature_geofence.di

import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository
import uk.co.elnero.android.feature_geofence.GeoFenceData

interface GeofenceContentComponent {

    fun contentInterface(): NeosApiClientInterface
    fun homeRepository(): HomeRepository
    fun analyticsManager(): AnalyticsManager
    fun geofenceData(): GeoFenceData
}
