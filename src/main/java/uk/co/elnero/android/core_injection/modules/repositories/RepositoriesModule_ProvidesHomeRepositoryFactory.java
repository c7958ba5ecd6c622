/*
 * Supplies HomeRepository instances by calling RepositoriesModule.providesHomeRepository with four
 * dependencies: the Application, a RealmLocalDB, a NeosApiClientInterface and a PublisherManager.
 * Each dependency sits behind its own provider. get() resolves all four in that order before
 * handing them to the static helper, which rejects a null return.
 */
package uk.co.elnero.android.core_injection.modules.repositories;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnero.android.core_data.db.RealmLocalDB;
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;
import uk.co.elnero.android.core_injection.modules.publisher.PublisherManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;

public final class RepositoriesModule_ProvidesHomeRepositoryFactory implements Factory<HomeRepository> {
  private final RepositoriesModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<RealmLocalDB> localDBProvider;

  private final Provider<NeosApiClientInterface> apiClientProvider;

  /**
   * This is held as a provider rather than an instance, so the PublisherManager is only requested
   * when get() runs.
   */
  private final Provider<PublisherManager> publisherManagerProvider;

  public RepositoriesModule_ProvidesHomeRepositoryFactory(RepositoriesModule module,
      Provider<Application> applicationProvider, Provider<RealmLocalDB> localDBProvider,
      Provider<NeosApiClientInterface> apiClientProvider,
      Provider<PublisherManager> publisherManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.localDBProvider = localDBProvider;
    this.apiClientProvider = apiClientProvider;
    this.publisherManagerProvider = publisherManagerProvider;
  }

  @Override
  public HomeRepository get() {
    // Arguments are resolved left to right: Application, local database, API client, then
    // publisher manager. An exception from an earlier provider stops the later ones from being
    // queried, and nothing is cached between calls.
    return providesHomeRepository(module, applicationProvider.get(), localDBProvider.get(), apiClientProvider.get(), publisherManagerProvider.get());
  }

  public static RepositoriesModule_ProvidesHomeRepositoryFactory create(RepositoriesModule module,
      Provider<Application> applicationProvider, Provider<RealmLocalDB> localDBProvider,
      Provider<NeosApiClientInterface> apiClientProvider,
      Provider<PublisherManager> publisherManagerProvider) {
    // Static entry point equivalent to the constructor; the same five arguments are passed
    // straight through in the same order.
    return new RepositoriesModule_ProvidesHomeRepositoryFactory(module, applicationProvider, localDBProvider, apiClientProvider, publisherManagerProvider);
  }

  public static HomeRepository providesHomeRepository(RepositoriesModule instance,
      Application application, RealmLocalDB localDB, NeosApiClientInterface apiClient,
      PublisherManager publisherManager) {
    return Preconditions.checkNotNull(instance.providesHomeRepository(application, localDB, apiClient, publisherManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
