/*
 * Supplies a ShopRepositoryInterface through RepositoriesModule.providesBasketRepository,
 * combining an API client with a SharedPreferencesInterface taken from providers. The product type
 * is the interface, so code that injects ShopRepositoryInterface receives whatever implementation
 * the module returns. get() pulls both dependencies at call time and hands them to the static
 * helper, which rejects a null result.
 */
package uk.co.elnero.android.core_injection.modules.repositories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.shop.ShopRepositoryInterface;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface;

public final class RepositoriesModule_ProvidesBasketRepositoryFactory implements Factory<ShopRepositoryInterface> {
  private final RepositoriesModule module;

  private final Provider<NeosApiClientInterface> apiClientProvider;

  private final Provider<SharedPreferencesInterface> sharedPreferencesInterfaceProvider;

  public RepositoriesModule_ProvidesBasketRepositoryFactory(RepositoriesModule module,
      Provider<NeosApiClientInterface> apiClientProvider,
      Provider<SharedPreferencesInterface> sharedPreferencesInterfaceProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.sharedPreferencesInterfaceProvider = sharedPreferencesInterfaceProvider;
  }

  @Override
  public ShopRepositoryInterface get() {
    // The API client is obtained before the preferences wrapper, and neither is cached here, so
    // each call reaches the module again.
    return providesBasketRepository(module, apiClientProvider.get(), sharedPreferencesInterfaceProvider.get());
  }

  public static RepositoriesModule_ProvidesBasketRepositoryFactory create(RepositoriesModule module,
      Provider<NeosApiClientInterface> apiClientProvider,
      Provider<SharedPreferencesInterface> sharedPreferencesInterfaceProvider) {
    return new RepositoriesModule_ProvidesBasketRepositoryFactory(module, apiClientProvider, sharedPreferencesInterfaceProvider);
  }

  public static ShopRepositoryInterface providesBasketRepository(RepositoriesModule instance,
      NeosApiClientInterface apiClient, SharedPreferencesInterface sharedPreferencesInterface) {
    // Throws a NullPointerException with the message below if the module yields null, so a missing
    // repository shows up at injection time rather than at first use.
    return Preconditions.checkNotNull(instance.providesBasketRepository(apiClient, sharedPreferencesInterface), "Cannot return null from a non-@Nullable @Provides method");
  }
}
