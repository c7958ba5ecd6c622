/*
 * Supplies SchedulersProvider: get() goes through the static provideSchedulersProvider, which
 * needs only the module and rejects a null result.
 */
package com.brimelio.homeinsurance.modules;

import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideSchedulersProviderFactory implements Factory<SchedulersProvider> {
  private final ApiModule module;

  public ApiModule_ProvideSchedulersProviderFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    // Each call yields a fresh SchedulersProvider, because the module constructs a new one every
    // time.
    return provideSchedulersProvider(module);
  }

  public static ApiModule_ProvideSchedulersProviderFactory create(ApiModule module) {
    return new ApiModule_ProvideSchedulersProviderFactory(module);
  }

  public static SchedulersProvider provideSchedulersProvider(ApiModule module) {
    return Preconditions.checkNotNull(
        module.provideSchedulersProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
