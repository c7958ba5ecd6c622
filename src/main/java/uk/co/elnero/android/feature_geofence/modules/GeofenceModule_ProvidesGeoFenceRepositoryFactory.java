/*
 * A Dagger Factory for GeoFenceRepository. On each get() it draws an API client and a GeoFenceData
 * from their providers and passes both to GeofenceModule.providesGeoFenceRepository. A null result
 * from the module is rejected with an exception.
 */
package uk.co.elnero.android.feature_geofence.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;
import uk.co.elnero.android.feature_geofence.GeoFenceData;
import uk.co.elnero.android.feature_geofence.geofence.GeoFenceRepository;

public final class GeofenceModule_ProvidesGeoFenceRepositoryFactory implements Factory<GeoFenceRepository> {
  private final GeofenceModule module;

  private final Provider<NeosApiClientInterface> apiClientProvider;

  private final Provider<GeoFenceData> geoFenceDataProvider;

  public GeofenceModule_ProvidesGeoFenceRepositoryFactory(GeofenceModule module,
      Provider<NeosApiClientInterface> apiClientProvider,
      Provider<GeoFenceData> geoFenceDataProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.geoFenceDataProvider = geoFenceDataProvider;
  }

  @Override
  public GeoFenceRepository get() {
    // Both providers are queried on every call, the API client first and then the geofence data,
    // so each repository gets values fresh from its providers.
    return providesGeoFenceRepository(module, apiClientProvider.get(), geoFenceDataProvider.get());
  }

  public static GeoFenceRepository providesGeoFenceRepository(GeofenceModule instance,
      NeosApiClientInterface apiClient, GeoFenceData geoFenceData) {
    // A null repository from the module raises a NullPointerException instead of being returned to
    // the caller.
    return Preconditions.checkNotNull(instance.providesGeoFenceRepository(apiClient, geoFenceData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
