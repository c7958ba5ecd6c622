/*
 * Gives the sense contact screen its dependencies. Most come straight from a required
 * CoreComponent with a null check, while UserManager, TenantManager, AssetsManager and
 * SupportChatManger are built from modules held here. The Builder must receive a ChatModule and a
 * CoreComponent; the cache, user, tenant and assets modules fall back to defaults.
 * supportChatManager() chains through userManager(), which first fetches the Realm local DB from
 * CacheModule, so one call runs three providers. Nothing is cached, so each call repeats its
 * provider chain.
 */
package uk.co.elnero.android.feature_sense_contact.di;

import android.app.Application;

import dagger.internal.Preconditions;

import uk.co.elnero.android.core_data.asset.AssetsManager;
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;
import uk.co.elnero.android.core_data.user.UserManager;
import uk.co.elnero.android.core_injection.component.CoreComponent;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_injection.modules.assets.AssetsModule;
import uk.co.elnero.android.core_injection.modules.assets.AssetsModule_ProvideAssetsManager$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.cache.CacheModule;
import uk.co.elnero.android.core_injection.modules.cache.CacheModule_ProvidesRealmLocalDBFactory;
import uk.co.elnero.android.core_injection.modules.publisher.PublisherManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;
import uk.co.elnero.android.core_injection.modules.support.ChatModule;
import uk.co.elnero.android.core_injection.modules.support.ChatModule_ProvidesSupportFactory;
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule_ProvidesTenantManager$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.user.UserModule;
import uk.co.elnero.android.core_injection.modules.user.UserModule_ProvideUserManager$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_navigation.features.AddNewDeviceNavigator;
import uk.co.elnero.android.core_tenant.TenantManager;
import uk.co.elnero.android.feature_sense_device.ui.SenseDeviceActivity;

/**
 * Accessors either return the CoreComponent's object or assemble one from the held modules. The
 * module-backed accessors are userManager, tenantManager, assetsManager and supportChatManager.
 */
public final class DaggerSenseContactContentComponent implements SenseContactContentComponent {
  /**
   * Source of the application, navigator, repositories and managers. It is never null, because
   * build() checks it.
   */
  private final CoreComponent coreComponent;

  /**
   * The module fields are passed to their provider factories on every matching accessor call and
   * stay fixed for the component's lifetime.
   */
  private final CacheModule cacheModule;

  private final UserModule userModule;

  private final TenantModule tenantModule;

  private final AssetsModule assetsModule;

  private final ChatModule chatModule;

  /**
   * Private, so the only way to create an instance is through Builder.build(), which guarantees
   * that every argument is non-null.
   */
  private DaggerSenseContactContentComponent(CacheModule cacheModuleParam,
      UserModule userModuleParam, TenantModule tenantModuleParam, AssetsModule assetsModuleParam,
      ChatModule chatModuleParam, CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    this.cacheModule = cacheModuleParam;
    this.userModule = userModuleParam;
    this.tenantModule = tenantModuleParam;
    this.assetsModule = assetsModuleParam;
    this.chatModule = chatModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Application application() {
    // checkNotNull turns a null from the core into a NullPointerException with this message, so
    // this non-@Nullable method never returns null. The other core-backed accessors work the same
    // way.
    return Preconditions.checkNotNull(coreComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AddNewDeviceNavigator navigator() {
    return Preconditions.checkNotNull(coreComponent.addNewDeviceNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NeosApiClientInterface contentInterface() {
    return Preconditions.checkNotNull(coreComponent.contentInterface(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PublisherManager publisherManager() {
    return Preconditions.checkNotNull(coreComponent.publisherManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsManager analyticsManager() {
    return Preconditions.checkNotNull(coreComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserManager userManager() {
    // Gets the Realm local DB from cacheModule and passes it to userModule's provider. Two calls
    // run both providers twice, because no result is held here.
    return UserModule_ProvideUserManager$core_injection_neosRetailProductionReleaseFactory.provideUserManager$core_injection_neosRetailProductionRelease(userModule, CacheModule_ProvidesRealmLocalDBFactory.providesRealmLocalDB(cacheModule));
  }

  @Override
  public TenantManager tenantManager() {
    // Builds the TenantManager from tenantModule and the core's Application. The Application is
    // null-checked first, so a null throws before the provider runs.
    return TenantModule_ProvidesTenantManager$core_injection_neosRetailProductionReleaseFactory.providesTenantManager$core_injection_neosRetailProductionRelease(tenantModule, Preconditions.checkNotNull(coreComponent.application(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public AssetsManager assetsManager() {
    // Same shape as tenantManager(): the core's Application is null-checked, then passed to the
    // assets provider with assetsModule.
    return AssetsModule_ProvideAssetsManager$core_injection_neosRetailProductionReleaseFactory.provideAssetsManager$core_injection_neosRetailProductionRelease(assetsModule, Preconditions.checkNotNull(coreComponent.application(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public SupportChatManger supportChatManager() {
    // Java evaluates the arguments left to right, so userManager() runs first and then
    // homeRepository is null-checked. A null repository therefore throws before providesSupport is
    // reached, after the user manager has already been built.
    return ChatModule_ProvidesSupportFactory.providesSupport(chatModule, userManager(), Preconditions.checkNotNull(coreComponent.homeRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public HomeRepository homeRepository() {
    return Preconditions.checkNotNull(coreComponent.homeRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ContentRepository contentRepository() {
    return Preconditions.checkNotNull(coreComponent.contentRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void injectActivity(SenseDeviceActivity activity) {
  }

  /**
   * Setters exist for the cache, user, chat and core entries only, so the TenantModule and
   * AssetsModule always come from defaults in build().
   */
  public static final class Builder {
    private CacheModule cacheModule;

    private UserModule userModule;

    private TenantModule tenantModule;

    private AssetsModule assetsModule;

    private ChatModule chatModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder cacheModule(CacheModule cacheModule) {
      // Rejects null at the setter, so a missing argument fails at the caller's call site rather
      // than later in build().
      this.cacheModule = Preconditions.checkNotNull(cacheModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    /**
     * ChatModule has no default in build(), so calling this setter is required.
     */
    public Builder chatModule(ChatModule chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public SenseContactContentComponent build() {
      // Each optional module that was not supplied gets a fresh default, so the constructor never
      // sees a null for these four.
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (tenantModule == null) {
        this.tenantModule = new TenantModule();
      }
      if (assetsModule == null) {
        this.assetsModule = new AssetsModule();
      }
      // The ChatModule is checked before the CoreComponent. When both are missing, the
      // IllegalStateException therefore names ChatModule, and the core's absence is reported only
      // after a chat module is set.
      Preconditions.checkBuilderRequirement(chatModule, ChatModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerSenseContactContentComponent(cacheModule, userModule, tenantModule, assetsModule, chatModule, coreComponent);
    }
  }
}
