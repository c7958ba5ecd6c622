/*
 * Builds the incident feature's object graph from a CoreComponent and a ChatModule. The Builder
 * collects the modules, and build() turns them into one component whose methods serve each
 * request. Repository and publisher requests go through coreComponent with a null check. Chat and
 * tenant managers are made by calling the module factory methods directly, and nothing is cached
 * between calls. The private userManager() exists only to feed supportChatManager(), so a user
 * manager is assembled again every time a chat manager is requested.
 */
package uk.co.elnero.android.feature_incidents.di;

import android.app.Application;

import dagger.internal.Preconditions;

import uk.co.elnero.android.core_data.user.UserManager;
import uk.co.elnero.android.core_injection.component.CoreComponent;
import uk.co.elnero.android.core_injection.modules.cache.CacheModule;
import uk.co.elnero.android.core_injection.modules.cache.CacheModule_ProvidesRealmLocalDBFactory;
import uk.co.elnero.android.core_injection.modules.publisher.PublisherManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.IncidentRepository;
import uk.co.elnero.android.core_injection.modules.support.ChatModule;
import uk.co.elnero.android.core_injection.modules.support.ChatModule_ProvidesSupportFactory;
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule_ProvidesTenantManager$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.user.UserModule;
import uk.co.elnero.android.core_injection.modules.user.UserModule_ProvideUserManager$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_tenant.TenantManager;

/**
 * Component for the incident screens. The repositories and the publisher manager are forwarded
 * from CoreComponent; the chat and tenant managers are built here on each call.
 */
public final class DaggerIncidentsContentComponent implements IncidentsContentComponent {
  /**
   * Used only inside userManager(), where it supplies the local database the user manager is built
   * on.
   */
  private final CacheModule cacheModule;

  private final UserModule userModule;

  private final ChatModule chatModule;

  private final TenantModule tenantModule;

  private final CoreComponent coreComponent;

  /**
   * Reached only from Builder.build(), which has already filled in or checked every argument, so
   * no field here is ever null.
   */
  private DaggerIncidentsContentComponent(CacheModule cacheModuleParam, UserModule userModuleParam,
      ChatModule chatModuleParam, TenantModule tenantModuleParam,
      CoreComponent coreComponentParam) {
    this.cacheModule = cacheModuleParam;
    this.userModule = userModuleParam;
    this.chatModule = chatModuleParam;
    this.tenantModule = tenantModuleParam;
    this.coreComponent = coreComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public IncidentRepository incidentRepository() {
    // If the core component hands back null, checkNotNull throws a NullPointerException carrying
    // this message instead of returning null to callers.
    return Preconditions.checkNotNull(coreComponent.incidentRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HomeRepository homeRepository() {
    return Preconditions.checkNotNull(coreComponent.homeRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PublisherManager publisherManager() {
    return Preconditions.checkNotNull(coreComponent.publisherManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Not part of IncidentsContentComponent, so outside code cannot request it. It asks cacheModule
   * for the local database and userModule for the manager on each call.
   */
  private UserManager userManager() {
    return UserModule_ProvideUserManager$core_injection_neosRetailProductionReleaseFactory.provideUserManager$core_injection_neosRetailProductionRelease(userModule, CacheModule_ProvidesRealmLocalDBFactory.providesRealmLocalDB(cacheModule));
  }

  @Override
  public SupportChatManger supportChatManager() {
    // The home repository is read straight from coreComponent with the same null check that
    // homeRepository() applies, rather than by calling that method.
    return ChatModule_ProvidesSupportFactory.providesSupport(chatModule, userManager(), Preconditions.checkNotNull(coreComponent.homeRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public TenantManager tenantManager() {
    // A null Application fails here with a NullPointerException before the tenant module is asked
    // for anything.
    Application application = Preconditions.checkNotNull(coreComponent.application(), "Cannot return null from a non-@Nullable component method");
    return TenantModule_ProvidesTenantManager$core_injection_neosRetailProductionReleaseFactory.providesTenantManager$core_injection_neosRetailProductionRelease(tenantModule, application);
  }

  /**
   * Only chatModule and coreComponent have setters. The cache, user and tenant modules therefore
   * always end up as fresh default instances created in build().
   */
  public static final class Builder {
    private CacheModule cacheModule;

    private UserModule userModule;

    private ChatModule chatModule;

    private TenantModule tenantModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder chatModule(ChatModule chatModule) {
      // A null argument is rejected at once, so a missing module shows up at the setter call
      // rather than later in build().
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    /**
     * Modules without setters get defaults, while chatModule and coreComponent are required. If
     * either was never set, checkBuilderRequirement throws an IllegalStateException naming the
     * missing class. Calling build() twice gives two components that share the same module
     * instances.
     */
    public IncidentsContentComponent build() {
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      Preconditions.checkBuilderRequirement(chatModule, ChatModule.class);
      if (tenantModule == null) {
        this.tenantModule = new TenantModule();
      }
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerIncidentsContentComponent(cacheModule, userModule, chatModule, tenantModule, coreComponent);
    }
  }
}
