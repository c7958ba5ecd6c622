/*
 * Supplies the in-app shop feature's dependencies by combining a CoreComponent with five modules.
 * Most accessors forward to the core component and throw a NullPointerException with a fixed
 * message if it returns null. supportChatManager, stripe and tenantManager instead call module
 * factory methods, feeding in objects from the core component. No result is stored here, so every
 * accessor call goes back to the core component or a module factory. The Builder requires
 * chatModule and coreComponent and creates default instances of the other modules.
 */
package uk.co.elnero.android.feature_inapp_shop.di;

import com.stripe.android.Stripe;

import dagger.internal.Preconditions;

import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;
import uk.co.elnero.android.core_data.user.UserManager;
import uk.co.elnero.android.core_injection.component.CoreComponent;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_injection.modules.cache.CacheModule;
import uk.co.elnero.android.core_injection.modules.cache.CacheModule_ProvidesRealmLocalDBFactory;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.SubscriptionRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.UserRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.shop.ShopRepositoryInterface;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface;
import uk.co.elnero.android.core_injection.modules.stripe.StripeModule;
import uk.co.elnero.android.core_injection.modules.stripe.StripeModule_ProvideStripe$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.support.ChatModule;
import uk.co.elnero.android.core_injection.modules.support.ChatModule_ProvidesSupportFactory;
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule_ProvidesTenantManager$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.user.UserModule;
import uk.co.elnero.android.core_injection.modules.user.UserModule_ProvideUserManager$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_tenant.TenantManager;
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity;

@SuppressWarnings("unchecked")
public final class DaggerInappShopContentComponent implements InappShopContentComponent {
  /**
   * Source of the shared app-level objects; build rejects a missing one.
   */
  private final CoreComponent coreComponent;

  private final CacheModule cacheModule;

  private final UserModule userModule;

  private final ChatModule chatModule;

  private final StripeModule stripeModule;

  private final TenantModule tenantModule;

  /**
   * Private, so instances come only from Builder.build with every module already non-null.
   */
  private DaggerInappShopContentComponent(StripeModule stripeModuleParam,
      ChatModule chatModuleParam, CacheModule cacheModuleParam, UserModule userModuleParam,
      TenantModule tenantModuleParam, CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    this.cacheModule = cacheModuleParam;
    this.userModule = userModuleParam;
    this.chatModule = chatModuleParam;
    this.stripeModule = stripeModuleParam;
    this.tenantModule = tenantModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not exposed. A new call runs for each supportChatManager request, combining userModule with a
   * Realm local DB obtained from cacheModule.
   */
  private UserManager userManager() {
    return UserModule_ProvideUserManager$core_injection_neosRetailProductionReleaseFactory.provideUserManager$core_injection_neosRetailProductionRelease(userModule, CacheModule_ProvidesRealmLocalDBFactory.providesRealmLocalDB(cacheModule));
  }

  @Override
  public NeosApiClientInterface contentInterface() {
    // checkNotNull throws NullPointerException with this message when the core component returns
    // null.
    return Preconditions.checkNotNull(coreComponent.contentInterface(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SupportChatManger supportChatManager() {
    // Chat support is built from the user manager and the core component's home repository.
    return ChatModule_ProvidesSupportFactory.providesSupport(chatModule, userManager(), Preconditions.checkNotNull(coreComponent.homeRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public Stripe stripe() {
    // Stripe is built by stripeModule from the core component's application object.
    return StripeModule_ProvideStripe$core_injection_neosRetailProductionReleaseFactory.provideStripe$core_injection_neosRetailProductionRelease(stripeModule, Preconditions.checkNotNull(coreComponent.application(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public ShopRepositoryInterface shopRepository() {
    return Preconditions.checkNotNull(coreComponent.shopRepositoryInterface(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserRepository userRepository() {
    return Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SubscriptionRepository subscriptionRepository() {
    return Preconditions.checkNotNull(coreComponent.subscriptionRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsManager analyticsManager() {
    return Preconditions.checkNotNull(coreComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TenantManager tenantManager() {
    // The tenant manager is likewise built by tenantModule from the application object.
    return TenantModule_ProvidesTenantManager$core_injection_neosRetailProductionReleaseFactory.providesTenantManager$core_injection_neosRetailProductionRelease(tenantModule, Preconditions.checkNotNull(coreComponent.application(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public ContentRepository contentRepository() {
    return Preconditions.checkNotNull(coreComponent.contentRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedPreferencesInterface sharedPreferencesManager() {
    return Preconditions.checkNotNull(coreComponent.sharedPreferencesManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The body is empty, so the activity receives nothing from this call.
   */
  @Override
  public void injectActivity(InappShopActivity inappShopActivity) {
  }

  /**
   * Fields stay null until set; build fills or checks each one.
   */
  public static final class Builder {
    private StripeModule stripeModule;

    private ChatModule chatModule;

    private CacheModule cacheModule;

    private UserModule userModule;

    private TenantModule tenantModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder chatModule(ChatModule chatModule) {
      // checkNotNull rejects null right away rather than at build time.
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public InappShopContentComponent build() {
      // Modules with no setter here are created with their default constructors.
      if (stripeModule == null) {
        this.stripeModule = new StripeModule();
      }
      // checkBuilderRequirement throws IllegalStateException if chatModule was never supplied.
      Preconditions.checkBuilderRequirement(chatModule, ChatModule.class);
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (tenantModule == null) {
        this.tenantModule = new TenantModule();
      }
      // coreComponent is also mandatory, and there is no default instance for it.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerInappShopContentComponent(stripeModule, chatModule, cacheModule, userModule, tenantModule, coreComponent);
    }
  }
}
