/*
 * Supplies the RealmLocalDB created by a CacheModule through Dagger's Factory interface. Each get
 * call asks the module again through the static method, and this factory keeps no instance of its
 * own.
 */
package uk.co.elnero.android.core_injection.modules.cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.elnero.android.core_data.db.RealmLocalDB;

public final class CacheModule_ProvidesRealmLocalDBFactory implements Factory<RealmLocalDB> {
  private final CacheModule module;

  public CacheModule_ProvidesRealmLocalDBFactory(CacheModule module) {
    this.module = module;
  }

  @Override
  public RealmLocalDB get() {
    return providesRealmLocalDB(module);
  }

  public static CacheModule_ProvidesRealmLocalDBFactory create(CacheModule module) {
    return new CacheModule_ProvidesRealmLocalDBFactory(module);
  }

  public static RealmLocalDB providesRealmLocalDB(CacheModule instance) {
    // A null from the module triggers a NullPointerException with this message, so a RealmLocalDB
    // is never returned as null.
    return Preconditions.checkNotNull(instance.providesRealmLocalDB(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
