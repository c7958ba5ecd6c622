/*
 * Implements GeofenceContentComponent by handing the API client, analytics and home repository
 * lookups to a CoreComponent, and builds GeoFenceData through GeofenceModule's factory with the
 * core home repository. Instances come only from the Builder, which needs both dependencies set.
 */
package uk.co.elnero.android.feature_geofence.di;

import dagger.internal.Preconditions;

import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;
import uk.co.elnero.android.core_injection.component.CoreComponent;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;
import uk.co.elnero.android.feature_geofence.GeoFenceData;
import uk.co.elnero.android.feature_geofence.modules.GeofenceModule;
import uk.co.elnero.android.feature_geofence.modules.GeofenceModule_ProvidesGeoFenceDataFactory;

public final class DaggerGeofenceContentComponent implements GeofenceContentComponent {
  private final GeofenceModule geofenceModule;

  private final CoreComponent coreComponent;

  private DaggerGeofenceContentComponent(GeofenceModule geofenceModuleParam,
      CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    this.geofenceModule = geofenceModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public NeosApiClientInterface contentInterface() {
    // A null from the core component throws NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(coreComponent.contentInterface(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsManager analyticsManager() {
    return Preconditions.checkNotNull(coreComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HomeRepository homeRepository() {
    return Preconditions.checkNotNull(coreComponent.homeRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GeoFenceData geofenceData() {
    // No caching here: each call goes back to the module factory and the core repository.
    return GeofenceModule_ProvidesGeoFenceDataFactory.providesGeoFenceData(geofenceModule, Preconditions.checkNotNull(coreComponent.homeRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  public static final class Builder {
    private GeofenceModule geofenceModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder geofenceModule(GeofenceModule geofenceModuleParam) {
      // Setters reject null at once, so a missing dependency can only mean the setter was never
      // called.
      this.geofenceModule = Preconditions.checkNotNull(geofenceModuleParam);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponentParam) {
      this.coreComponent = Preconditions.checkNotNull(coreComponentParam);
      return this;
    }

    /**
     * Throws IllegalStateException naming the class when either dependency was not set.
     */
    public GeofenceContentComponent build() {
      Preconditions.checkBuilderRequirement(geofenceModule, GeofenceModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerGeofenceContentComponent(geofenceModule, coreComponent);
    }
  }
}
