/*
 * Supplies ServicesStateManager: get() pulls the Application from its Provider at call time and
 * passes it, with the module, to the static providesInternetStateManager, which calls the module
 * and refuses a null result.
 */
package com.brimelio.homeinsurance.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager;

public final class ServicesStateModule_ProvidesInternetStateManagerFactory implements Factory<ServicesStateManager> {
  private final ServicesStateModule module;

  private final Provider<Application> applicationProvider;

  public ServicesStateModule_ProvidesInternetStateManagerFactory(
      ServicesStateModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ServicesStateManager get() {
    // Each call builds a new ServicesStateManager through the module; the factory keeps no
    // instance between calls.
    return providesInternetStateManager(module, applicationProvider.get());
  }

  public static ServicesStateModule_ProvidesInternetStateManagerFactory create(
      ServicesStateModule module, Provider<Application> applicationProvider) {
    return new ServicesStateModule_ProvidesInternetStateManagerFactory(module, applicationProvider);
  }

  public static ServicesStateManager providesInternetStateManager(
      ServicesStateModule module, Application application) {
    // The message is carried by the NullPointerException thrown when the module returns null.
    return Preconditions.checkNotNull(
        module.providesInternetStateManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
