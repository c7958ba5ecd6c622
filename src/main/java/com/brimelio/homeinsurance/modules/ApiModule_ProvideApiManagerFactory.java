/*
 * Dagger Factory that supplies ApiClient from ApiModule.provideApiManager. It holds the module and
 * one Provider per argument, and only on get() pulls a value from each Provider and passes them to
 * the static provideApiManager. Holding Providers instead of values means ApiService, DataManager
 * and the rest are not requested until an ApiClient is asked for. The static method can also be
 * called directly with ready values, and it refuses a null result.
 */
package com.brimelio.homeinsurance.modules;

import android.app.Application;

import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_tenant.TenantManager;

public final class ApiModule_ProvideApiManagerFactory implements Factory<ApiClient> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<TenantManager> tenantManagerProvider;

  /**
   * Only stores references; no Provider is invoked here, so building the factory creates no
   * dependency.
   */
  public ApiModule_ProvideApiManagerFactory(
      ApiModule module,
      Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TenantManager> tenantManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.tenantManagerProvider = tenantManagerProvider;
  }

  @Override
  public ApiClient get() {
    // The Provider.get() calls run in argument order, application first and tenantManager last,
    // and an exception from any of them aborts the call before the module runs. The factory adds
    // no caching, so whether an ApiClient is reused depends on how the Providers it was given are
    // scoped.
    return provideApiManager(
        module,
        applicationProvider.get(),
        apiServiceProvider.get(),
        dataManagerProvider.get(),
        tokenRepositoryProvider.get(),
        schedulersProvider.get(),
        tenantManagerProvider.get());
  }

  public static ApiModule_ProvideApiManagerFactory create(
      ApiModule module,
      Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TenantManager> tenantManagerProvider) {
    return new ApiModule_ProvideApiManagerFactory(
        module,
        applicationProvider,
        apiServiceProvider,
        dataManagerProvider,
        tokenRepositoryProvider,
        schedulersProvider,
        tenantManagerProvider);
  }

  public static ApiClient provideApiManager(
      ApiModule module,
      Application application,
      ApiService apiService,
      DataManager dataManager,
      TokenRepository tokenRepository,
      SchedulersProvider schedulersProvider,
      TenantManager tenantManager) {
    // checkNotNull throws a NullPointerException carrying this message if the module method
    // returns null; otherwise the ApiClient is returned as is.
    return Preconditions.checkNotNull(
        module.provideApiManager(
            application,
            apiService,
            dataManager,
            tokenRepository,
            schedulersProvider,
            tenantManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
