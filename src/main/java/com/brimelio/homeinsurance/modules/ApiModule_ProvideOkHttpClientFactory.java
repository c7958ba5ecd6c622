/*
 * Supplies the OkHttpClient from ApiModule.provideOkHttpClient: get() draws the context, token
 * repository and tenant manager from their Providers at call time and hands them, with the module,
 * to the static provideOkHttpClient.
 */
package com.brimelio.homeinsurance.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_tenant.TenantManager;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<TenantManager> tenantManagerProvider;

  public ApiModule_ProvideOkHttpClientFactory(
      ApiModule module,
      Provider<Context> contextProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<TenantManager> tenantManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.tenantManagerProvider = tenantManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // The factory keeps no instance, and each call makes the module build a fresh client with
    // fresh interceptors and timeouts.
    return provideOkHttpClient(
        module, contextProvider.get(), tokenRepositoryProvider.get(), tenantManagerProvider.get());
  }

  public static ApiModule_ProvideOkHttpClientFactory create(
      ApiModule module,
      Provider<Context> contextProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<TenantManager> tenantManagerProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(
        module, contextProvider, tokenRepositoryProvider, tenantManagerProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      ApiModule module,
      Context context,
      TokenRepository tokenRepository,
      TenantManager tenantManager) {
    // A null from the module method becomes a NullPointerException with this message rather than a
    // null client reaching the caller.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(context, tokenRepository, tenantManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
