/*
 * Supplies TokenRepository instances from RepositoriesModule.provideTokenRepository, feeding it an
 * Android Context and an AccessTokenRepository fetched from providers. The constructor only stores
 * the providers, which are read when get() runs. A dependency that cannot be built therefore fails
 * at that moment rather than when the factory is created.
 */
package uk.co.elnero.android.core_injection.modules.repositories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnero.android.core_data.repository.AccessTokenRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;

public final class RepositoriesModule_ProvideTokenRepositoryFactory implements Factory<TokenRepository> {
  private final RepositoriesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  public RepositoriesModule_ProvideTokenRepositoryFactory(RepositoriesModule module,
      Provider<Context> contextProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  @Override
  public TokenRepository get() {
    // The Context is fetched before the AccessTokenRepository, so an exception from the first
    // provider stops the second from being asked.
    return provideTokenRepository(module, contextProvider.get(), accessTokenRepositoryProvider.get());
  }

  public static RepositoriesModule_ProvideTokenRepositoryFactory create(RepositoriesModule module,
      Provider<Context> contextProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    return new RepositoriesModule_ProvideTokenRepositoryFactory(module, contextProvider, accessTokenRepositoryProvider);
  }

  public static TokenRepository provideTokenRepository(RepositoriesModule instance,
      Context context, AccessTokenRepository tokenRepository) {
    // The parameter named tokenRepository is the AccessTokenRepository input, not the
    // TokenRepository being returned.
    return Preconditions.checkNotNull(instance.provideTokenRepository(context, tokenRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
