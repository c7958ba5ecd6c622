/*
 * Exposes only a static helper that gets a ThingRepository from
 * RepositoriesModule.providesThingRepository using a RealmLocalDB and a NeosApiClientInterface. It
 * throws a NullPointerException with the given message when the module returns null instead of a
 * repository.
 */
package uk.co.elnero.android.core_injection.modules.repositories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnero.android.core_data.db.RealmLocalDB;
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository;

public final class RepositoriesModule_ProvidesThingRepositoryFactory {
  public static ThingRepository providesThingRepository(RepositoriesModule instance,
      RealmLocalDB localDB, NeosApiClientInterface apiClient) {
    return Preconditions.checkNotNull(instance.providesThingRepository(localDB, apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
