/*
 * Dagger factory for UserManager. get() resolves a RealmLocalDB from dbProvider and passes it to
 * the module's provideUserManager$core_injection_neosRetailProductionRelease. Nothing is stored
 * beyond the module and the provider, so each get() calls both again, and any sharing of one
 * UserManager comes from scoping outside this class.
 */
package uk.co.elnero.android.core_injection.modules.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnero.android.core_data.db.RealmLocalDB;
import uk.co.elnero.android.core_data.user.UserManager;

public final class UserModule_ProvideUserManager$core_injection_neosRetailProductionReleaseFactory implements Factory<UserManager> {
  private final UserModule module;

  private final Provider<RealmLocalDB> dbProvider;

  public UserModule_ProvideUserManager$core_injection_neosRetailProductionReleaseFactory(
      UserModule module, Provider<RealmLocalDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserManager get() {
    return provideUserManager$core_injection_neosRetailProductionRelease(module, dbProvider.get());
  }

  /**
   * Static creator that the component uses in place of the constructor.
   */
  public static UserModule_ProvideUserManager$core_injection_neosRetailProductionReleaseFactory create(
      UserModule module, Provider<RealmLocalDB> dbProvider) {
    return new UserModule_ProvideUserManager$core_injection_neosRetailProductionReleaseFactory(module, dbProvider);
  }

  public static UserManager provideUserManager$core_injection_neosRetailProductionRelease(
      UserModule instance, RealmLocalDB db) {
    // A null UserManager from the module fails here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideUserManager$core_injection_neosRetailProductionRelease(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
