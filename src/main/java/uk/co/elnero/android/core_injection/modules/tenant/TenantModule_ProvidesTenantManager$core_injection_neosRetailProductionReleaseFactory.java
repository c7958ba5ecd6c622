/*
 * Dagger factory for TenantManager. get() takes the Application from contextProvider and passes it
 * to the module's providesTenantManager$core_injection_neosRetailProductionRelease method. No
 * result is cached in this class, so each get() reaches the module again, and whether callers
 * share one instance depends on how the module or component scopes it.
 */
package uk.co.elnero.android.core_injection.modules.tenant;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnero.android.core_tenant.TenantManager;

public final class TenantModule_ProvidesTenantManager$core_injection_neosRetailProductionReleaseFactory implements Factory<TenantManager> {
  private final TenantModule module;

  private final Provider<Application> contextProvider;

  public TenantModule_ProvidesTenantManager$core_injection_neosRetailProductionReleaseFactory(
      TenantModule module, Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TenantManager get() {
    return providesTenantManager$core_injection_neosRetailProductionRelease(module, contextProvider.get());
  }

  /**
   * Static creator that the generated component uses to build the factory.
   */
  public static TenantModule_ProvidesTenantManager$core_injection_neosRetailProductionReleaseFactory create(
      TenantModule module, Provider<Application> contextProvider) {
    return new TenantModule_ProvidesTenantManager$core_injection_neosRetailProductionReleaseFactory(module, contextProvider);
  }

  public static TenantManager providesTenantManager$core_injection_neosRetailProductionRelease(
      TenantModule instance, Application application) {
    // Turns a null result from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesTenantManager$core_injection_neosRetailProductionRelease(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
