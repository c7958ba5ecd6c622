/*
 * Fills the view model's package-private apiClient field for Dagger. create wraps a provider, and
 * injectMembers takes an ApiClient from it and assigns it through injectApiClient, which can also
 * be called directly with an instance.
 */
package com.brimelio.homeinsurance.viewmodels.camera;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HualaiCameraSettingsViewModel_MembersInjector
    implements MembersInjector<HualaiCameraSettingsViewModel> {
  private final Provider<ApiClient> apiClientProvider;

  public HualaiCameraSettingsViewModel_MembersInjector(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static MembersInjector<HualaiCameraSettingsViewModel> create(Provider<ApiClient> apiClientProvider) {
    return new HualaiCameraSettingsViewModel_MembersInjector(apiClientProvider);
  }

  @Override
  public void injectMembers(HualaiCameraSettingsViewModel instance) {
    // Calls get on each injection, so the provider decides whether instances are shared.
    injectApiClient(instance, apiClientProvider.get());
  }

  @SuppressWarnings({"NullableProblems", "unused"})
  public static void injectApiClient(HualaiCameraSettingsViewModel instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }
}
