/*
 * Holds only a static helper that builds a ContentRepository from a CDAClient through
 * RepositoriesModule and throws a NullPointerException if the module returns null; there are no
 * provider fields.
 */
package uk.co.elnero.android.core_injection.modules.repositories;

import com.contentful.java.cda.CDAClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository;

public final class RepositoriesModule_ProvideContentRepositoryFactory {
  public static ContentRepository provideContentRepository(RepositoriesModule instance,
      CDAClient cdaClient) {
    return Preconditions.checkNotNull(instance.provideContentRepository(cdaClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
