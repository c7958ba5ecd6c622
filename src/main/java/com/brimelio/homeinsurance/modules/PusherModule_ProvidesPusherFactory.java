/*
 * Supplies PusherReceiver from PusherModule.providesPusher. The factory stores the module and five
 * Providers, and get() resolves all five before handing them to the static providesPusher, which
 * calls the module and rejects a null result. Resolving through Providers means no dependency,
 * including the ApiClient and its HTTP stack, is requested before a PusherReceiver is.
 */
package com.brimelio.homeinsurance.modules;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.receivers.PusherReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnero.android.core_injection.modules.publisher.PublisherManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager;

public final class PusherModule_ProvidesPusherFactory implements Factory<PusherReceiver> {
  private final PusherModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ServicesStateManager> servicesStateManagerProvider;

  private final Provider<PublisherManager> publisherManagerProvider;

  /**
   * Only stores the references; no dependency is resolved when the factory is constructed.
   */
  public PusherModule_ProvidesPusherFactory(
      PusherModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<ServicesStateManager> servicesStateManagerProvider,
      Provider<PublisherManager> publisherManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.apiClientProvider = apiClientProvider;
    this.servicesStateManagerProvider = servicesStateManagerProvider;
    this.publisherManagerProvider = publisherManagerProvider;
  }

  @Override
  public PusherReceiver get() {
    // The Providers are queried in argument order, dataManager first and publisherManager last,
    // and an exception from any of them aborts the call before the module method runs. The factory
    // keeps no instance, so each call builds a new receiver.
    return providesPusher(
        module,
        dataManagerProvider.get(),
        tokenRepositoryProvider.get(),
        apiClientProvider.get(),
        servicesStateManagerProvider.get(),
        publisherManagerProvider.get());
  }

  public static PusherModule_ProvidesPusherFactory create(
      PusherModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<ServicesStateManager> servicesStateManagerProvider,
      Provider<PublisherManager> publisherManagerProvider) {
    return new PusherModule_ProvidesPusherFactory(
        module,
        dataManagerProvider,
        tokenRepositoryProvider,
        apiClientProvider,
        servicesStateManagerProvider,
        publisherManagerProvider);
  }

  public static PusherReceiver providesPusher(
      PusherModule module,
      DataManager dataManager,
      TokenRepository tokenRepository,
      ApiClient apiClient,
      ServicesStateManager servicesStateManager,
      PublisherManager publisherManager) {
    // If the module returned null, checkNotNull throws a NullPointerException with this message
    // instead of passing null to the caller.
    return Preconditions.checkNotNull(
        module.providesPusher(
            dataManager,
            tokenRepository,
            apiClient,
            servicesStateManager,
            publisherManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
