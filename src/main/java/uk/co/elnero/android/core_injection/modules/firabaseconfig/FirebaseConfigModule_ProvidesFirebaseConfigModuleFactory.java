/*
 * Supplies a FirebaseRemoteConfig instance through Dagger's Factory interface by delegating to the
 * FirebaseConfigModule. The create method wraps a module instance, and get goes through the static
 * method on each call, which rejects a null from the module.
 */
package uk.co.elnero.android.core_injection.modules.firabaseconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseConfigModule_ProvidesFirebaseConfigModuleFactory implements Factory<FirebaseRemoteConfig> {
  private final FirebaseConfigModule module;

  public FirebaseConfigModule_ProvidesFirebaseConfigModuleFactory(FirebaseConfigModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return providesFirebaseConfigModule(module);
  }

  public static FirebaseConfigModule_ProvidesFirebaseConfigModuleFactory create(
      FirebaseConfigModule module) {
    return new FirebaseConfigModule_ProvidesFirebaseConfigModuleFactory(module);
  }

  public static FirebaseRemoteConfig providesFirebaseConfigModule(FirebaseConfigModule instance) {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesFirebaseConfigModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
