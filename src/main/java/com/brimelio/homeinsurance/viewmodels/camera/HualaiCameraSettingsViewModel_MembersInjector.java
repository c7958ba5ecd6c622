package com.brimelio.homeinsurance.viewmodels.camera;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;

import dagger.MembersInjector;

/**
 * Sets the injected ApiClient field. The field must stay non-private so this class can assign it
 * directly.
 */
public final class HualaiCameraSettingsViewModel_MembersInjector
    implements MembersInjector<HualaiCameraSettingsViewModel> {

  @SuppressWarnings({"NullableProblems", "unused"})
  public static void injectApiClient(HualaiCameraSettingsViewModel instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }
}
