/*
 * Supplies BackendStatusManager: the ApiClient is taken from apiModuleProvider only when get()
 * runs, then passed with the module to the static providesDataManager, which rejects a null
 * result.
 */
package com.brimelio.homeinsurance.modules;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.managers.BackendStatusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackendStatusModule_ProvidesDataManagerFactory implements Factory<BackendStatusManager> {
  private final BackendStatusModule module;

  private final Provider<ApiClient> apiModuleProvider;

  public BackendStatusModule_ProvidesDataManagerFactory(
      BackendStatusModule module, Provider<ApiClient> apiModuleProvider) {
    this.module = module;
    this.apiModuleProvider = apiModuleProvider;
  }

  @Override
  public BackendStatusManager get() {
    // The factory does no caching: each call pulls an ApiClient and has the module construct a new
    // BackendStatusManager.
    return providesDataManager(module, apiModuleProvider.get());
  }

  public static BackendStatusModule_ProvidesDataManagerFactory create(
      BackendStatusModule module, Provider<ApiClient> apiModuleProvider) {
    return new BackendStatusModule_ProvidesDataManagerFactory(module, apiModuleProvider);
  }

  public static BackendStatusManager providesDataManager(
      BackendStatusModule module, ApiClient apiModule) {
    // If the module returns null, a NullPointerException with this message is thrown instead of
    // handing null on.
    return Preconditions.checkNotNull(
        module.providesDataManager(apiModule),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
