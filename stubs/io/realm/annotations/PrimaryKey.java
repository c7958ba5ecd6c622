// Stands in for Realm's io.realm.annotations.PrimaryKey: Realm reads it at compile time, the in-memory
// stand-in (io.realm.Realm in stubs/) reads it by reflection, so it is kept at run time.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the field that identifies a stored object: insertOrUpdate replaces the stored object with
 * the same value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
