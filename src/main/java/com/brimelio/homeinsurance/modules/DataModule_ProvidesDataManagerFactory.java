/*
 * Supplies DataManager: get() draws the Application and then the GeoFenceData from their Providers
 * and passes both, with the module, to the static providesDataManager, which refuses a null
 * result.
 */
package com.brimelio.homeinsurance.modules;

import android.app.Application;

import com.brimelio.homeinsurance.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnero.android.feature_geofence.GeoFenceData;

public final class DataModule_ProvidesDataManagerFactory implements Factory<DataManager> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<GeoFenceData> geoFenceDataProvider;

  public DataModule_ProvidesDataManagerFactory(
      DataModule module,
      Provider<Application> applicationProvider,
      Provider<GeoFenceData> geoFenceDataProvider) {
    // Only references are stored here; neither Provider is called until get().
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.geoFenceDataProvider = geoFenceDataProvider;
  }

  @Override
  public DataManager get() {
    // Each call asks the module for a new DataManager, so any sharing depends on the scope placed
    // around this factory.
    return providesDataManager(
        module, applicationProvider.get(), geoFenceDataProvider.get());
  }

  public static DataModule_ProvidesDataManagerFactory create(
      DataModule module,
      Provider<Application> applicationProvider,
      Provider<GeoFenceData> geoFenceDataProvider) {
    return new DataModule_ProvidesDataManagerFactory(
        module, applicationProvider, geoFenceDataProvider);
  }

  public static DataManager providesDataManager(
      DataModule module, Application application, GeoFenceData geoFenceData) {
    // A null return from the module becomes a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.providesDataManager(application, geoFenceData),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
