/*
 * A Dagger Factory that produces GeoFenceData. Each call to get() pulls a HomeRepository from its
 * provider and passes it to GeofenceModule.providesGeoFenceData. The result is checked so that the
 * module can never hand back null.
 */
package uk.co.elnero.android.feature_geofence.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;
import uk.co.elnero.android.feature_geofence.GeoFenceData;

public final class GeofenceModule_ProvidesGeoFenceDataFactory implements Factory<GeoFenceData> {
  private final GeofenceModule module;

  private final Provider<HomeRepository> homeRepositoryProvider;

  public GeofenceModule_ProvidesGeoFenceDataFactory(GeofenceModule module,
      Provider<HomeRepository> homeRepositoryProvider) {
    this.module = module;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public GeoFenceData get() {
    // Nothing is cached here, so each call asks the provider again and then calls the module
    // method again.
    return providesGeoFenceData(module, homeRepositoryProvider.get());
  }

  /**
   * Static entry point that simply wraps the module and provider in a new factory.
   */
  public static GeofenceModule_ProvidesGeoFenceDataFactory create(GeofenceModule module,
      Provider<HomeRepository> homeRepositoryProvider) {
    return new GeofenceModule_ProvidesGeoFenceDataFactory(module, homeRepositoryProvider);
  }

  public static GeoFenceData providesGeoFenceData(GeofenceModule instance,
      HomeRepository homeRepository) {
    // If the module returns null, checkNotNull throws a NullPointerException with the message
    // shown instead of returning it.
    return Preconditions.checkNotNull(instance.providesGeoFenceData(homeRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
