/*
 * Fills the three injected fields of a BaseReceiver from providers. create wraps the providers,
 * and injectMembers asks each provider for a value and hands it to the matching static setter. The
 * setters write the protected fields directly, which works because this class is in the same
 * package as BaseReceiver.
 */
package com.brimelio.homeinsurance.receivers;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;

public final class BaseReceiver_MembersInjector implements MembersInjector<BaseReceiver> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public BaseReceiver_MembersInjector(
      Provider<ApiClient> apiClientProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.apiClientProvider = apiClientProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<BaseReceiver> create(
      Provider<ApiClient> apiClientProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new BaseReceiver_MembersInjector(
        apiClientProvider, dataManagerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(BaseReceiver instance) {
    // Each call asks every provider again, so a receiver injected on every broadcast has its
    // fields overwritten each time. Whether the values are new objects or shared ones depends on
    // the providers.
    injectApiClient(instance, apiClientProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectApiClient(BaseReceiver instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectDataManager(BaseReceiver instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectAnalyticsManager(
      BaseReceiver instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
