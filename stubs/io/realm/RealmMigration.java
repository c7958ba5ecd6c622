// Stands in for Realm's io.realm.RealmMigration (the served library's native part loads only on Android).
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
