/*
 * Gives the onboarding screen its dependencies by forwarding most requests to a required
 * CoreComponent and null-checking each result. The TenantManager is the exception: it is built
 * here from a TenantModule and the core's Application. Callers get an instance through builder(),
 * must pass a CoreComponent, and then call build(), which fills in default modules. Nothing is
 * cached, so every accessor call goes back to the core or to the module provider.
 */
package uk.co.elnero.android.feature_onboarding.di;

import android.app.Application;

import dagger.internal.Preconditions;

import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;
import uk.co.elnero.android.core_injection.component.CoreComponent;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_injection.modules.autoarming.AutoArmingManager;
import uk.co.elnero.android.core_injection.modules.cms.CmsModule;
import uk.co.elnero.android.core_injection.modules.inapprating.InAppRatingManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.UserRepository;
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule_ProvidesTenantManager$core_injection_neosRetailProductionReleaseFactory;
import uk.co.elnero.android.core_navigation.features.AddNewDeviceNavigator;
import uk.co.elnero.android.core_tenant.TenantManager;
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;

/**
 * Each accessor either returns the CoreComponent's object or, for TenantManager, asks the tenant
 * provider for one.
 */
public final class DaggerOnboardingContentComponent implements OnboardingContentComponent {
  /**
   * Supplies nearly every dependency. It is set once and is never null, because build() refuses to
   * proceed without it.
   */
  private final CoreComponent coreComponent;

  /**
   * Passed to the tenant provider on each tenantManager() call. build() creates a default when
   * none was set.
   */
  private final TenantModule tenantModule;

  /**
   * Private, so the only way to create an instance is through Builder.build().
   */
  private DaggerOnboardingContentComponent(TenantModule tenantModuleParam, CmsModule cmsModuleParam,
      CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    this.tenantModule = tenantModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Application application() {
    // checkNotNull turns a null from the core into a NullPointerException carrying this message,
    // so callers of this non-@Nullable method never receive null. The same pattern repeats in the
    // accessors below.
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
  public AnalyticsManager analyticsManager() {
    return Preconditions.checkNotNull(coreComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TenantManager tenantManager() {
    // Unlike the other accessors, this one calls the TenantModule provider with the core's
    // Application, which is null-checked first. Each call runs the provider again, because this
    // class keeps no instance.
    return TenantModule_ProvidesTenantManager$core_injection_neosRetailProductionReleaseFactory.providesTenantManager$core_injection_neosRetailProductionRelease(tenantModule, Preconditions.checkNotNull(coreComponent.application(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public ServicesStateManager servicesStateManager() {
    return Preconditions.checkNotNull(coreComponent.servicesStateManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InAppRatingManager inAppRatingManager() {
    return Preconditions.checkNotNull(coreComponent.inAppRatingManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AutoArmingManager autoArmingManager() {
    return Preconditions.checkNotNull(coreComponent.autoArmingManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TokenRepository tokenRepository() {
    return Preconditions.checkNotNull(coreComponent.tokenRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserRepository userRepository() {
    return Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HomeRepository homeRepository() {
    return Preconditions.checkNotNull(coreComponent.homeRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ThingRepository thingRepository() {
    return Preconditions.checkNotNull(coreComponent.thingRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ContentRepository contentRepository() {
    return Preconditions.checkNotNull(coreComponent.contentRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void injectActivity(OnboardingActivity activity) {
  }

  /**
   * Only coreComponent has a setter, so the TenantModule and CmsModule always come from the
   * defaults created in build().
   */
  public static final class Builder {
    private TenantModule tenantModule;

    private CmsModule cmsModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      // Rejects null here, so the NullPointerException points at the caller's setter call instead
      // of surfacing later in build().
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public OnboardingContentComponent build() {
      // A module that was not supplied gets a fresh default instance, so the constructor never
      // receives a null module.
      if (tenantModule == null) {
        this.tenantModule = new TenantModule();
      }
      if (cmsModule == null) {
        this.cmsModule = new CmsModule();
      }
      // Throws IllegalStateException naming CoreComponent if coreComponent() was never called,
      // since the core has no default.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerOnboardingContentComponent(tenantModule, cmsModule, coreComponent);
    }
  }
}
