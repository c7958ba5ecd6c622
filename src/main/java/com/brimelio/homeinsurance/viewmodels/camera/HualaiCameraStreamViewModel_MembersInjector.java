/*
 * A Dagger members injector that fills the four public dependency fields of the camera stream view
 * model from providers. The view model's constructor triggers this through the application
 * component before it reads any of those fields. injectMembers calls get on each provider once per
 * injection, in a fixed order: API client, data manager, token repository, content repository.
 */
package com.brimelio.homeinsurance.viewmodels.camera;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;

/**
 * Any one field can also be set on its own through the static inject methods, without an injector
 * instance.
 */
public final class HualaiCameraStreamViewModel_MembersInjector implements MembersInjector<HualaiCameraStreamViewModel> {
  @Override
  public void injectMembers(HualaiCameraStreamViewModel instance) {
    // Whether get returns a shared or a new object depends on how each provider is bound.
    injectApiClient(instance, apiClientProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectTokenRepository(instance, tokenRepositoryProvider.get());
    injectContentRepository(instance, contentRepositoryProvider.get());
  }

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  public HualaiCameraStreamViewModel_MembersInjector(
      Provider<ApiClient> apiClientProvider, Provider<DataManager> dataManagerProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    this.apiClientProvider = apiClientProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  /**
   * Static factory that passes the four providers straight to the constructor.
   */
  public static MembersInjector<HualaiCameraStreamViewModel> create(
      Provider<ApiClient> apiClientProvider, Provider<DataManager> dataManagerProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    return new HualaiCameraStreamViewModel_MembersInjector(apiClientProvider, dataManagerProvider, tokenRepositoryProvider, contentRepositoryProvider);
  }

  public static void injectApiClient(HualaiCameraStreamViewModel instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectDataManager(HualaiCameraStreamViewModel instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectTokenRepository(HualaiCameraStreamViewModel instance,
      TokenRepository tokenRepository) {
    instance.tokenRepository = tokenRepository;
  }

  public static void injectContentRepository(HualaiCameraStreamViewModel instance,
      ContentRepository contentRepository) {
    instance.contentRepository = contentRepository;
  }
}
