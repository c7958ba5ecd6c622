/*
 * Dagger factory for SharedPreferencesInterface: get() fetches the Application from
 * contextProvider and passes it to the module's provideSharedPreferencesManager. Nothing is cached
 * here; each get() calls the module again.
 */
package uk.co.elnero.android.core_injection.modules.shared_preferences;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvideSharedPreferencesManagerFactory implements Factory<SharedPreferencesInterface> {
  private final SharedPreferencesModule module;

  private final Provider<Application> contextProvider;

  public SharedPreferencesModule_ProvideSharedPreferencesManagerFactory(
      SharedPreferencesModule module, Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesInterface get() {
    return provideSharedPreferencesManager(module, contextProvider.get());
  }

  /**
   * Static constructor used by the generated component when it wires the dependency graph.
   */
  public static SharedPreferencesModule_ProvideSharedPreferencesManagerFactory create(
      SharedPreferencesModule module, Provider<Application> contextProvider) {
    return new SharedPreferencesModule_ProvideSharedPreferencesManagerFactory(module, contextProvider);
  }

  public static SharedPreferencesInterface provideSharedPreferencesManager(
      SharedPreferencesModule instance, Application context) {
    // A null from the module is rejected with a NullPointerException carrying this message, not
    // passed on to injection sites.
    return Preconditions.checkNotNull(instance.provideSharedPreferencesManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
