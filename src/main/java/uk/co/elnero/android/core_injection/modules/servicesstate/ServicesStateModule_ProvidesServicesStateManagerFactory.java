/*
 * Dagger factory that builds a ServicesStateManager by passing the Application from its provider
 * to the module's provider method. Each get() call asks the module again, so whether callers share
 * one manager depends on the module or on a scoping wrapper around this factory.
 */
package uk.co.elnero.android.core_injection.modules.servicesstate;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesStateModule_ProvidesServicesStateManagerFactory implements Factory<ServicesStateManager> {
  private final ServicesStateModule module;

  private final Provider<Application> applicationProvider;

  public ServicesStateModule_ProvidesServicesStateManagerFactory(ServicesStateModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ServicesStateManager get() {
    return providesServicesStateManager(module, applicationProvider.get());
  }

  /**
   * Static entry point the component uses in place of the constructor.
   */
  public static ServicesStateModule_ProvidesServicesStateManagerFactory create(
      ServicesStateModule module, Provider<Application> applicationProvider) {
    return new ServicesStateModule_ProvidesServicesStateManagerFactory(module, applicationProvider);
  }

  public static ServicesStateManager providesServicesStateManager(ServicesStateModule instance,
      Application context) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providesServicesStateManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
