/*
 * Supplies IncidentRepository instances by passing a RealmLocalDB and a NeosApiClientInterface,
 * both drawn from providers, to RepositoriesModule.provideIncidentRepository. get() resolves both
 * dependencies at call time, in declaration order, and routes them through the static helper,
 * which rejects a null result. create() is a static shortcut for the constructor.
 */
package uk.co.elnero.android.core_injection.modules.repositories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnero.android.core_data.db.RealmLocalDB;
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.IncidentRepository;

public final class RepositoriesModule_ProvideIncidentRepositoryFactory implements Factory<IncidentRepository> {
  private final RepositoriesModule module;

  private final Provider<RealmLocalDB> localDBProvider;

  private final Provider<NeosApiClientInterface> apiClientProvider;

  public RepositoriesModule_ProvideIncidentRepositoryFactory(RepositoriesModule module,
      Provider<RealmLocalDB> localDBProvider, Provider<NeosApiClientInterface> apiClientProvider) {
    this.module = module;
    this.localDBProvider = localDBProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public IncidentRepository get() {
    // Both providers are queried on every call and nothing is stored, so two calls mean two module
    // invocations and can yield two repositories.
    return provideIncidentRepository(module, localDBProvider.get(), apiClientProvider.get());
  }

  public static RepositoriesModule_ProvideIncidentRepositoryFactory create(RepositoriesModule module,
      Provider<RealmLocalDB> localDBProvider, Provider<NeosApiClientInterface> apiClientProvider) {
    return new RepositoriesModule_ProvideIncidentRepositoryFactory(module, localDBProvider, apiClientProvider);
  }

  public static IncidentRepository provideIncidentRepository(RepositoriesModule instance,
      RealmLocalDB localDB, NeosApiClientInterface apiClient) {
    // Argument order matches the module method: the local database comes first, then the API
    // client.
    return Preconditions.checkNotNull(instance.provideIncidentRepository(localDB, apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
