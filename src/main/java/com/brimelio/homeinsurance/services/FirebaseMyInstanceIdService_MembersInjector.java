/*
 * Fills the API client, data manager and token repository of a FirebaseMyInstanceIdService. create
 * keeps one provider per field. injectMembers pulls a value from each and passes it to a static
 * setter, and each setter can also be used alone to set one field, for example in tests.
 */
package com.brimelio.homeinsurance.services;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;

@SuppressWarnings("KotlinInternalInJava")
public final class FirebaseMyInstanceIdService_MembersInjector implements MembersInjector<FirebaseMyInstanceIdService> {
  /**
   * Every call asks each provider again, so repeated injection may hand out new objects unless a
   * provider is scoped.
   */
  @Override
  public void injectMembers(FirebaseMyInstanceIdService instance) {
    injectApiClient(instance, apiClientProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectTokenRepository(instance, tokenRepositoryProvider.get());
  }

  public static FirebaseMyInstanceIdService_MembersInjector create(
      Provider<ApiClient> apiClientProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<TokenRepository> tokenRepositoryProvider) {
    return new FirebaseMyInstanceIdService_MembersInjector(apiClientProvider, dataManagerProvider,
        tokenRepositoryProvider);
  }

  /**
   * A plain field write that works because the target field is protected and this class is in the
   * same package.
   */
  public static void injectApiClient(FirebaseMyInstanceIdService instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectDataManager(FirebaseMyInstanceIdService instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectTokenRepository(FirebaseMyInstanceIdService instance,
      TokenRepository tokenRepository) {
    instance.tokenRepository = tokenRepository;
  }

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private FirebaseMyInstanceIdService_MembersInjector(Provider<ApiClient> apiClientProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<TokenRepository> tokenRepositoryProvider) {
    // These asserts only take effect with assertions enabled, so otherwise a null provider is kept
    // and fails on first use.
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert tokenRepositoryProvider != null;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }
}
