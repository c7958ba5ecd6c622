/*
 * Sets the three package-private injected fields of SmartCamArmDisarm from their providers.
 * injectMembers gets a value from each provider in turn and assigns it through the static setters.
 * The static setters can also be used on their own to set a single field.
 */
package com.brimelio.homeinsurance.helpers.hualai;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;

public final class SmartCamArmDisarm_MembersInjector implements MembersInjector<SmartCamArmDisarm> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  public SmartCamArmDisarm_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<ApiClient> apiClientProvider, Provider<TokenRepository> tokenRepositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.apiClientProvider = apiClientProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  @Override
  public void injectMembers(SmartCamArmDisarm instance) {
    // Injection order is the data manager, then the API client, then the token repository, and the
    // constructor of SmartCamArmDisarm reads all three straight afterwards.
    injectDataManager(instance, dataManagerProvider.get());
    injectApiClient(instance, apiClientProvider.get());
    injectTokenRepository(instance, tokenRepositoryProvider.get());
  }

  public static void injectDataManager(SmartCamArmDisarm instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectApiClient(SmartCamArmDisarm instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectTokenRepository(SmartCamArmDisarm instance,
      TokenRepository tokenRepository) {
    instance.tokenRepository = tokenRepository;
  }
}
