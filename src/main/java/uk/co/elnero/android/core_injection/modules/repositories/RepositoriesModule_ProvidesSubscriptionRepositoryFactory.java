/*
 * Supplies SubscriptionRepository instances through
 * RepositoriesModule.providesSubscriptionRepository, which receives a RealmLocalDB, a
 * NeosApiClientInterface, a SharedPreferencesInterface and a TenantManager. The constructor and
 * create() only store the module and the four providers. The work happens in get(), which draws
 * one value from each provider and passes them to the static helper, and that helper refuses a
 * null repository.
 */
package uk.co.elnero.android.core_injection.modules.repositories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnero.android.core_data.db.RealmLocalDB;
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.SubscriptionRepository;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface;
import uk.co.elnero.android.core_tenant.TenantManager;

public final class RepositoriesModule_ProvidesSubscriptionRepositoryFactory implements Factory<SubscriptionRepository> {
  private final RepositoriesModule module;

  private final Provider<RealmLocalDB> localDBProvider;

  private final Provider<NeosApiClientInterface> apiClientProvider;

  private final Provider<SharedPreferencesInterface> sharedPreferencesInterfaceProvider;

  private final Provider<TenantManager> tenantManagerProvider;

  public RepositoriesModule_ProvidesSubscriptionRepositoryFactory(RepositoriesModule module,
      Provider<RealmLocalDB> localDBProvider, Provider<NeosApiClientInterface> apiClientProvider,
      Provider<SharedPreferencesInterface> sharedPreferencesInterfaceProvider,
      Provider<TenantManager> tenantManagerProvider) {
    this.module = module;
    this.localDBProvider = localDBProvider;
    this.apiClientProvider = apiClientProvider;
    this.sharedPreferencesInterfaceProvider = sharedPreferencesInterfaceProvider;
    this.tenantManagerProvider = tenantManagerProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // Providers are read in parameter order (local database, API client, preferences, tenant
    // manager), and the module is called again every time, because this class keeps no reference
    // to what it returns.
    return providesSubscriptionRepository(module, localDBProvider.get(), apiClientProvider.get(), sharedPreferencesInterfaceProvider.get(), tenantManagerProvider.get());
  }

  public static RepositoriesModule_ProvidesSubscriptionRepositoryFactory create(RepositoriesModule module,
      Provider<RealmLocalDB> localDBProvider, Provider<NeosApiClientInterface> apiClientProvider,
      Provider<SharedPreferencesInterface> sharedPreferencesInterfaceProvider,
      Provider<TenantManager> tenantManagerProvider) {
    // Returns a new factory on every call; no instances are pooled.
    return new RepositoriesModule_ProvidesSubscriptionRepositoryFactory(module, localDBProvider, apiClientProvider, sharedPreferencesInterfaceProvider, tenantManagerProvider);
  }

  public static SubscriptionRepository providesSubscriptionRepository(RepositoriesModule instance,
      RealmLocalDB localDB, NeosApiClientInterface apiClient,
      SharedPreferencesInterface sharedPreferencesInterface, TenantManager tenantManager) {
    // The static form lets callers that already hold the four dependencies build the repository
    // without providers, and it still applies the same null check.
    return Preconditions.checkNotNull(instance.providesSubscriptionRepository(localDB, apiClient, sharedPreferencesInterface, tenantManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
