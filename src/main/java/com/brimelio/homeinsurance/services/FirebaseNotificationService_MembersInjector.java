/*
 * Fills the API client, data manager and token repository of a FirebaseNotificationService. The
 * injector keeps one provider per field, given to create. injectMembers pulls a value from each
 * provider and hands it to the matching static setter, and those setters can be called on their
 * own to set a single field.
 */
package com.brimelio.homeinsurance.services;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;

@SuppressWarnings("KotlinInternalInJava")
public final class FirebaseNotificationService_MembersInjector implements MembersInjector<FirebaseNotificationService> {
  /**
   * Providers are queried on each call, so two injections may receive different objects unless a
   * provider is scoped.
   */
  @Override
  public void injectMembers(FirebaseNotificationService instance) {
    injectApiClient(instance, apiClientProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectTokenRepository(instance, tokenRepositoryProvider.get());
  }

  public static FirebaseNotificationService_MembersInjector create(
      Provider<ApiClient> apiClientProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<TokenRepository> tokenRepositoryProvider) {
    return new FirebaseNotificationService_MembersInjector(apiClientProvider, dataManagerProvider,
        tokenRepositoryProvider);
  }

  /**
   * Writes the protected field directly, which is allowed because both classes share a package.
   */
  public static void injectApiClient(FirebaseNotificationService instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectDataManager(FirebaseNotificationService instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectTokenRepository(FirebaseNotificationService instance,
      TokenRepository tokenRepository) {
    instance.tokenRepository = tokenRepository;
  }

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private FirebaseNotificationService_MembersInjector(Provider<ApiClient> apiClientProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<TokenRepository> tokenRepositoryProvider) {
    // These asserts only run with assertions enabled, so otherwise a null provider is kept and
    // fails on first get().
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert tokenRepositoryProvider != null;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }
}
