/*
 * Supplies the Application by reading it from the module instance, with no Provider involved, so
 * every get() returns the object the module was built with. If the module was constructed with
 * null, get() throws a NullPointerException with the message below.
 */
package com.brimelio.homeinsurance.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NeosAppModule_ProvidesApplicationFactory implements Factory<Application> {
  private final NeosAppModule module;

  public NeosAppModule_ProvidesApplicationFactory(NeosAppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return providesApplication(module);
  }

  public static NeosAppModule_ProvidesApplicationFactory create(NeosAppModule module) {
    return new NeosAppModule_ProvidesApplicationFactory(module);
  }

  public static Application providesApplication(NeosAppModule module) {
    return Preconditions.checkNotNull(
        module.providesApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
