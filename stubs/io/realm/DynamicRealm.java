// Stands in for Realm's io.realm.DynamicRealm (the served library's native part loads only on Android).
package io.realm;

/**
 * The string-keyed view of a Realm handed to a migration.
 */
public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
