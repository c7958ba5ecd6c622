/*
 * Offers only a static helper that asks RepositoriesModule for a UserRepository built from a
 * RealmLocalDB, a NeosApiClientInterface and a PublisherManager. It throws a NullPointerException
 * with a fixed message when the module returns null.
 */
package uk.co.elnero.android.core_injection.modules.repositories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnero.android.core_data.db.RealmLocalDB;
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;
import uk.co.elnero.android.core_injection.modules.publisher.PublisherManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.UserRepository;

public final class RepositoriesModule_ProvideUserRepositoryFactory {
  public static UserRepository provideUserRepository(RepositoriesModule instance,
      RealmLocalDB localDB, NeosApiClientInterface apiClient, PublisherManager publisherManager) {
    return Preconditions.checkNotNull(instance.provideUserRepository(localDB, apiClient, publisherManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
