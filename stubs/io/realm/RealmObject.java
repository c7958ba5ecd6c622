// Stands in for Realm's io.realm.RealmObject (the served library's native part loads only on Android).
package io.realm;

/**
 * Base class of the stored models. The in-memory Realm copies their fields by reflection.
 */
public abstract class RealmObject {
}
