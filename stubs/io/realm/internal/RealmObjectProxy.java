// Stands in for Realm's io.realm.internal.RealmObjectProxy (the served library's native part loads only on Android).
package io.realm.internal;

/**
 * Implemented by Realm's generated managed subclasses; the in-memory Realm makes none.
 */
public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
