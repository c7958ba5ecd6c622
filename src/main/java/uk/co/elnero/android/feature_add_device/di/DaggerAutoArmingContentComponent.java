/*
 * Supplies the auto-arming feature's dependencies. Lookups owned by a CoreComponent are delegated
 * and null-checked with Preconditions, so a null from the core throws NullPointerException at
 * once. User, support chat, tenant and geofence objects are built through module factory methods
 * on every call, with nothing cached here. The geofence repository is layered on geofence data,
 * which in turn is built from the core's home repository. Instances come only from Builder, which
 * defaults the cache, user and tenant modules and requires the chat and geofence modules and the
 * core component.
 */
package uk.co.elnero.android.feature_add_device.di;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Preconditions;

import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;
import uk.co.elnero.android.core_data.user.UserManager;
import uk.co.elnero.android.core_injection.component.CoreComponent;
import uk.co.elnero.android.core_injection.modules.cache.CacheModule;
import uk.co.elnero.android.core_injection.modules.cache.CacheModule_ProvidesRealmLocalDBFactory;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager;
import uk.co.elnero.android.core_injection.modules.support.ChatModule;
import uk.co.elnero.android.core_injection.modules.support.ChatModule_ProvidesSupportFactory;
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule_ProvidesTenantManager$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.user.UserModule;
import uk.co.elnero.android.core_injection.modules.user.UserModule_ProvideUserManager$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_navigation.features.AddNewDeviceNavigator;
import uk.co.elnero.android.core_tenant.TenantManager;
import uk.co.elnero.android.feature_geofence.GeoFenceData;
import uk.co.elnero.android.feature_geofence.geofence.GeoFenceRepository;
import uk.co.elnero.android.feature_geofence.modules.GeofenceModule;
import uk.co.elnero.android.feature_geofence.modules.GeofenceModule_ProvidesGeoFenceDataFactory;
import uk.co.elnero.android.feature_geofence.modules.GeofenceModule_ProvidesGeoFenceRepositoryFactory;

public final class DaggerAutoArmingContentComponent implements AutoArmingContentComponent {
  private final CacheModule cacheModule;

  private final UserModule userModule;

  private final ChatModule chatModule;

  private final CoreComponent coreComponent;

  private final TenantModule tenantModule;

  /**
   * Used by both geofence methods. Build() refuses to proceed without it, so it is never null
   * here.
   */
  private final GeofenceModule geofenceModule;

  /**
   * Private, so build() is the only way in, and its checks guarantee every field is non-null.
   */
  private DaggerAutoArmingContentComponent(
      CacheModule cacheModuleParam,
      UserModule userModuleParam,
      ChatModule chatModuleParam,
      TenantModule tenantModuleParam,
      GeofenceModule geofenceModuleParam,
      CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    this.cacheModule = cacheModuleParam;
    this.userModule = userModuleParam;
    this.chatModule = chatModuleParam;
    this.tenantModule = tenantModuleParam;
    this.geofenceModule = geofenceModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Application application() {
    // A null Application from the core throws NullPointerException here rather than reaching the
    // caller.
    Application result = coreComponent.application();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public AddNewDeviceNavigator navigator() {
    AddNewDeviceNavigator result = coreComponent.addNewDeviceNavigator();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public HomeRepository homeRepository() {
    HomeRepository result = coreComponent.homeRepository();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  public UserManager userManager() {
    // Creates the Realm local DB from cacheModule and passes it to the user module's factory. Both
    // steps repeat on every call, so each caller gets whatever the factory returns that time.
    return UserModule_ProvideUserManager$core_injection_neosRetailProductionReleaseFactory.provideUserManager$core_injection_neosRetailProductionRelease(userModule, CacheModule_ProvidesRealmLocalDBFactory.providesRealmLocalDB(cacheModule));
  }

  @Override
  public SupportChatManger supportChatManager() {
    // The user manager is built first, then the home repository is fetched from the core and
    // checked. A null repository throws before the chat module's factory runs.
    UserManager userManager = userManager();
    HomeRepository homeRepository = coreComponent.homeRepository();
    Preconditions.checkNotNull(homeRepository, "Cannot return null from a non-@Nullable component method");
    return ChatModule_ProvidesSupportFactory.providesSupport(chatModule, userManager, homeRepository);
  }

  @Override
  public TenantManager tenantManager() {
    // Needs the core's Application. Each call produces a tenant manager through tenantModule.
    Application application = coreComponent.application();
    Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
    return TenantModule_ProvidesTenantManager$core_injection_neosRetailProductionReleaseFactory.providesTenantManager$core_injection_neosRetailProductionRelease(tenantModule, application);
  }

  @Override
  public ServicesStateManager servicesStateManager() {
    // Delegated straight to the core and null-checked like the other core lookups.
    ServicesStateManager result = coreComponent.servicesStateManager();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public GeoFenceData geoFenceData() {
    // Each call fetches the home repository from the core again and builds new geofence data from
    // it through geofenceModule.
    HomeRepository homeRepository = coreComponent.homeRepository();
    Preconditions.checkNotNull(homeRepository, "Cannot return null from a non-@Nullable component method");
    return GeofenceModule_ProvidesGeoFenceDataFactory.providesGeoFenceData(geofenceModule, homeRepository);
  }

  @Override
  public GeoFenceRepository geoFenceRepository() {
    // The content interface is checked before geoFenceData() runs, so a null content interface
    // throws before the home repository is consulted. geoFenceData() is called here directly, so
    // each repository gets its own geofence data from a fresh core lookup.
    NeosApiClientInterface contentInterface = coreComponent.contentInterface();
    Preconditions.checkNotNull(contentInterface, "Cannot return null from a non-@Nullable component method");
    return GeofenceModule_ProvidesGeoFenceRepositoryFactory.providesGeoFenceRepository(geofenceModule, contentInterface, geoFenceData());
  }

  @Override
  public void injectActivity(AppCompatActivity activity) {
  }

  /**
   * Collects modules before construction. Each setter rejects null at once, so a bad argument
   * fails at the call site rather than in build.
   */
  public static final class Builder {
    private CacheModule cacheModule;

    private UserModule userModule;

    private ChatModule chatModule;

    private TenantModule tenantModule;

    private GeofenceModule geofenceModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder cacheModule(CacheModule cacheModuleParam) {
      this.cacheModule = Preconditions.checkNotNull(cacheModuleParam);
      return this;
    }

    public Builder userModule(UserModule userModuleParam) {
      this.userModule = Preconditions.checkNotNull(userModuleParam);
      return this;
    }

    public Builder chatModule(ChatModule chatModuleParam) {
      this.chatModule = Preconditions.checkNotNull(chatModuleParam);
      return this;
    }

    /**
     * Must be called before build(), since the geofence module has no default.
     */
    public Builder geofenceModule(GeofenceModule geofenceModuleParam) {
      this.geofenceModule = Preconditions.checkNotNull(geofenceModuleParam);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponentParam) {
      this.coreComponent = Preconditions.checkNotNull(coreComponentParam);
      return this;
    }

    /**
     * The required parts are checked in order: chat module, geofence module, core component. For
     * example, if the geofence module and the core component are both unset, only the geofence
     * message is reported.
     */
    public AutoArmingContentComponent build() {
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (chatModule == null) {
        throw new IllegalStateException(ChatModule.class.getCanonicalName() + " must be set");
      }
      if (tenantModule == null) {
        // This builder has no setter for the tenant module, so this branch always runs and the
        // component gets a fresh TenantModule.
        this.tenantModule = new TenantModule();
      }
      if (geofenceModule == null) {
        throw new IllegalStateException(GeofenceModule.class.getCanonicalName() + " must be set");
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      // The argument order must match the private constructor, with the geofence module just
      // before the core component.
      return new DaggerAutoArmingContentComponent(cacheModule, userModule, chatModule, tenantModule, geofenceModule, coreComponent);
    }
  }
}
