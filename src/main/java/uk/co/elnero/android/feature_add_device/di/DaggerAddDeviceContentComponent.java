/*
 * Supplies the add-device feature's dependencies. Most lookups are delegated to a CoreComponent,
 * and each result is checked with Preconditions so a null from the core fails at once with
 * NullPointerException. User, support chat and tenant managers are produced through module factory
 * methods on every call, with no caching in this class. Instances come only from Builder, which
 * creates default cache, user and tenant modules and requires the chat module and the core
 * component.
 */
package uk.co.elnero.android.feature_add_device.di;

import android.app.Application;

import dagger.internal.Preconditions;

import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;
import uk.co.elnero.android.core_data.user.UserManager;
import uk.co.elnero.android.core_injection.component.CoreComponent;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_injection.modules.cache.CacheModule;
import uk.co.elnero.android.core_injection.modules.cache.CacheModule_ProvidesRealmLocalDBFactory;
import uk.co.elnero.android.core_injection.modules.inapprating.InAppRatingManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository;
import uk.co.elnero.android.core_injection.modules.support.ChatModule;
import uk.co.elnero.android.core_injection.modules.support.ChatModule_ProvidesSupportFactory;
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule_ProvidesTenantManager$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.user.UserModule;
import uk.co.elnero.android.core_injection.modules.user.UserModule_ProvideUserManager$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_navigation.features.AddNewDeviceNavigator;
import uk.co.elnero.android.core_tenant.TenantManager;
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity;

public final class DaggerAddDeviceContentComponent implements AddDeviceContentComponent {
  private final CacheModule cacheModule;

  private final UserModule userModule;

  private final ChatModule chatModule;

  /**
   * Source of every dependency not built from a module, including the Application the tenant
   * manager needs.
   */
  private final CoreComponent coreComponent;

  private final TenantModule tenantModule;

  /**
   * Private, so build() is the only way in, and its checks leave every field non-null.
   */
  private DaggerAddDeviceContentComponent(
      CacheModule cacheModuleParam,
      UserModule userModuleParam,
      ChatModule chatModuleParam,
      TenantModule tenantModuleParam,
      CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    this.cacheModule = cacheModuleParam;
    this.userModule = userModuleParam;
    this.chatModule = chatModuleParam;
    this.tenantModule = tenantModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public AddNewDeviceNavigator navigator() {
    // If the core returns null, checkNotNull throws NullPointerException with this message instead
    // of handing null to the caller.
    AddNewDeviceNavigator result = coreComponent.addNewDeviceNavigator();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public NeosApiClientInterface contentInterface() {
    NeosApiClientInterface result = coreComponent.contentInterface();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public AnalyticsManager analyticsManager() {
    AnalyticsManager result = coreComponent.analyticsManager();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public HomeRepository homeRepository() {
    HomeRepository result = coreComponent.homeRepository();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  /**
   * Builds the Realm local DB from cacheModule, then passes it to the user module's factory. Each
   * call repeats both steps, so nothing is shared between calls here.
   */
  public UserManager userManager() {
    return UserModule_ProvideUserManager$core_injection_neosRetailProductionReleaseFactory.provideUserManager$core_injection_neosRetailProductionRelease(userModule, CacheModule_ProvidesRealmLocalDBFactory.providesRealmLocalDB(cacheModule));
  }

  @Override
  public SupportChatManger supportChatManager() {
    // The user manager is built locally while the home repository comes from the core. Both must
    // exist before the chat module's factory runs; a null home repository throws before that
    // factory is reached.
    UserManager userManager = userManager();
    HomeRepository homeRepository = coreComponent.homeRepository();
    Preconditions.checkNotNull(homeRepository, "Cannot return null from a non-@Nullable component method");
    return ChatModule_ProvidesSupportFactory.providesSupport(chatModule, userManager, homeRepository);
  }

  @Override
  public TenantManager tenantManager() {
    // The Application comes from the core and is null-checked, then a tenant manager is produced
    // from tenantModule on each call.
    Application application = coreComponent.application();
    Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
    return TenantModule_ProvidesTenantManager$core_injection_neosRetailProductionReleaseFactory.providesTenantManager$core_injection_neosRetailProductionRelease(tenantModule, application);
  }

  @Override
  public InAppRatingManager inAppRatingManager() {
    InAppRatingManager result = coreComponent.inAppRatingManager();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public ThingRepository thingRepository() {
    ThingRepository result = coreComponent.thingRepository();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

  @Override
  public void injectActivity(AddNewDeviceActivity activity) {
  }

  /**
   * Collects modules before construction. Each setter rejects null immediately, so a bad argument
   * fails at the call site rather than in build.
   */
  public static final class Builder {
    private CacheModule cacheModule;

    private UserModule userModule;

    private ChatModule chatModule;

    private TenantModule tenantModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder cacheModule(CacheModule cacheModuleParam) {
      // checkNotNull returns its argument, which lets the check and the assignment share one line.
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

    public Builder coreComponent(CoreComponent coreComponentParam) {
      this.coreComponent = Preconditions.checkNotNull(coreComponentParam);
      return this;
    }

    public AddDeviceContentComponent build() {
      // The cache and user modules need no arguments, so defaults are created when unset. The chat
      // module and core component have no default and throw IllegalStateException naming the
      // missing class.
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (chatModule == null) {
        throw new IllegalStateException(ChatModule.class.getCanonicalName() + " must be set");
      }
      // This builder has no setter for the tenant module, so this branch always runs and the
      // component gets a fresh TenantModule.
      if (tenantModule == null) {
        this.tenantModule = new TenantModule();
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      // The argument order must match the private constructor's parameter order.
      return new DaggerAddDeviceContentComponent(cacheModule, userModule, chatModule, tenantModule, coreComponent);
    }
  }
}
