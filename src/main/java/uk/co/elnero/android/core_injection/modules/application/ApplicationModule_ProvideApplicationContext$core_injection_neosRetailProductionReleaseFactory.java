/*
 * Supplies the Application held by an ApplicationModule through Dagger's Factory interface. The
 * create method wraps a module instance, and each get call delegates to the static method, which
 * asks the module for its Application and rejects a null result. No value is cached here, so each
 * call goes back to the module.
 */
package uk.co.elnero.android.core_injection.modules.application;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationContext$core_injection_neosRetailProductionReleaseFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContext$core_injection_neosRetailProductionReleaseFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplicationContext$core_injection_neosRetailProductionRelease(module);
  }

  public static ApplicationModule_ProvideApplicationContext$core_injection_neosRetailProductionReleaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationContext$core_injection_neosRetailProductionReleaseFactory(module);
  }

  public static Application provideApplicationContext$core_injection_neosRetailProductionRelease(
      ApplicationModule instance) {
    // A null from the module becomes a NullPointerException carrying this message rather than a
    // null Application.
    return Preconditions.checkNotNull(instance.provideApplicationContext$core_injection_neosRetailProductionRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
