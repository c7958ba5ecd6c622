// Stands in for Realm's io.realm.RealmSchema (the served library's native part loads only on Android).
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The classes of a Realm by name.
 */
public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    /**
     * Returns null when no class of that name exists.
     */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }
}
