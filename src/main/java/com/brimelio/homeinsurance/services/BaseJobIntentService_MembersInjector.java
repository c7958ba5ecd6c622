/*
 * Fills the three injected fields of a BaseJobIntentService from providers held since
 * construction. create builds an injector from the three providers. injectMembers takes one value
 * from each provider and writes it through the static setters, which can also be called alone to
 * set a single field. No state is shared between calls apart from the providers.
 */
package com.brimelio.homeinsurance.services;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;

@SuppressWarnings("KotlinInternalInJava")
public final class BaseJobIntentService_MembersInjector implements MembersInjector<BaseJobIntentService> {
  /**
   * Each call asks every provider afresh, so whether an instance gets a shared object or a new one
   * depends on that provider's scope.
   */
  @Override
  public void injectMembers(BaseJobIntentService instance) {
    injectApiClient(instance, apiClientProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static BaseJobIntentService_MembersInjector create(
      Provider<ApiClient> apiClientProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new BaseJobIntentService_MembersInjector(apiClientProvider, dataManagerProvider,
        analyticsManagerProvider);
  }

  /**
   * Assigns the protected field directly, which compiles because this class sits in the same
   * package.
   */
  public static void injectApiClient(BaseJobIntentService instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectDataManager(BaseJobIntentService instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectAnalyticsManager(BaseJobIntentService instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private BaseJobIntentService_MembersInjector(Provider<ApiClient> apiClientProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later at get().
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }
}
