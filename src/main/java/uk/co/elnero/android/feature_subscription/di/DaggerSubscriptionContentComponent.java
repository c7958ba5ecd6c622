/*
 * Wires up the objects the subscription feature needs. A Builder takes a chat module and a core
 * component, both required, and creates user, cache and tenant modules with their no-argument
 * constructors when none are set. It passes all five to the private constructor. Each accessor
 * either forwards to the core component, throwing NullPointerException if it returns null, or
 * calls a module provider on the spot, so nothing is stored between calls. The support chat
 * manager chains providers: the cache module's Realm local database feeds the user module's user
 * manager, which goes to the chat module along with the core component's home repository.
 */
package uk.co.elnero.android.feature_subscription.di;

import android.app.Application;

import dagger.internal.Preconditions;

import uk.co.elnero.android.core_data.user.UserManager;
import uk.co.elnero.android.core_injection.component.CoreComponent;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_injection.modules.cache.CacheModule;
import uk.co.elnero.android.core_injection.modules.cache.CacheModule_ProvidesRealmLocalDBFactory;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.SubscriptionRepository;
import uk.co.elnero.android.core_injection.modules.support.ChatModule;
import uk.co.elnero.android.core_injection.modules.support.ChatModule_ProvidesSupportFactory;
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule_ProvidesTenantManager$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.user.UserModule;
import uk.co.elnero.android.core_injection.modules.user.UserModule_ProvideUserManager$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_tenant.TenantManager;
import uk.co.elnero.android.feature_subscription.ui.SubscriptionActivity;

public final class DaggerSubscriptionContentComponent implements SubscriptionContentComponent {
  private final CoreComponent coreComponent;

  private final TenantModule tenantModule;

  private final CacheModule cacheModule;

  private final UserModule userModule;

  private final ChatModule chatModule;

  private DaggerSubscriptionContentComponent(ChatModule chatModuleParam,
      UserModule userModuleParam, CacheModule cacheModuleParam, TenantModule tenantModuleParam,
      CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    this.tenantModule = tenantModuleParam;
    this.cacheModule = cacheModuleParam;
    this.userModule = userModuleParam;
    this.chatModule = chatModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The user manager is built from the cache module's local database and is not stored, so each
   * supportChatManager call runs both providers again.
   */
  private UserManager userManager() {
    return UserModule_ProvideUserManager$core_injection_neosRetailProductionReleaseFactory.provideUserManager$core_injection_neosRetailProductionRelease(userModule, CacheModule_ProvidesRealmLocalDBFactory.providesRealmLocalDB(cacheModule));
  }

  @Override
  public AnalyticsManager analyticsManager() {
    // A null from the core component becomes a NullPointerException here, in the accessor, rather
    // than a later failure in the caller.
    AnalyticsManager localReturn = coreComponent.analyticsManager();
    if (localReturn == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return localReturn;
  }

  @Override
  public TenantManager tenantManager() {
    // The tenant manager is derived from the core component's Application, and a null Application
    // throws before the tenant module provider is reached.
    Application application = coreComponent.application();
    if (application == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return TenantModule_ProvidesTenantManager$core_injection_neosRetailProductionReleaseFactory.providesTenantManager$core_injection_neosRetailProductionRelease(tenantModule, application);
  }

  @Override
  public SupportChatManger supportChatManager() {
    // The user manager is built before the home repository is fetched and checked. A null
    // repository therefore throws only after the cache and user providers have already run.
    UserManager manager = userManager();
    HomeRepository repository = coreComponent.homeRepository();
    if (repository == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return ChatModule_ProvidesSupportFactory.providesSupport(chatModule, manager, repository);
  }

  @Override
  public void injectActivity(SubscriptionActivity subscriptionActivity) {
  }

  @Override
  public SubscriptionRepository subscriptionRepository() {
    SubscriptionRepository localReturn = coreComponent.subscriptionRepository();
    if (localReturn == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return localReturn;
  }

  @Override
  public HomeRepository homeRepository() {
    // This is the same home repository source that supportChatManager reads, with the same null
    // check.
    HomeRepository localReturn = coreComponent.homeRepository();
    if (localReturn == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return localReturn;
  }

  /**
   * Only chatModule and coreComponent have setters, so build always supplies the user, cache and
   * tenant modules from their no-argument constructors.
   */
  public static final class Builder {
    private ChatModule chatModule;

    private UserModule userModule;

    private CacheModule cacheModule;

    private TenantModule tenantModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder chatModule(ChatModule chatModule) {
      // A null argument fails here at the setter instead of later in build.
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public SubscriptionContentComponent build() {
      // This throws if chatModule was never set. For example, builder().coreComponent(c).build()
      // fails here before any default module is created.
      Preconditions.checkBuilderRequirement(chatModule, ChatModule.class);
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (tenantModule == null) {
        this.tenantModule = new TenantModule();
      }
      // The core component is checked only after the three default modules are created, so a
      // missing core component still throws, but only after they were constructed.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerSubscriptionContentComponent(chatModule, userModule, cacheModule, tenantModule, coreComponent);
    }
  }
}
