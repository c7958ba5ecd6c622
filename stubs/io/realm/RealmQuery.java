// Stands in for Realm's io.realm.RealmQuery (the served library's native part loads only on Android).
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Filters the stored objects of one class by field values, read by reflection.
 */
public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // Only that the field exists is checked; a String compared with a field of another type
        // never matches here, where Realm throws.
        Realm.field(clazz, fieldName);
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> matches = new ArrayList<>();
        for (E object : realm.stored(clazz)) {
            if (matches(object)) {
                matches.add(object);
            }
        }
        // A fixed snapshot; Realm's results update live.
        return new RealmResults<>(realm, matches);
    }

    /**
     * The first match, or null when nothing matches.
     */
    public E findFirst() {
        for (E object : realm.stored(clazz)) {
            if (matches(object)) {
                return object;
            }
        }
        return null;
    }

    private boolean matches(E object) {
        for (int i = 0; i < fields.size(); i++) {
            if (!Objects.equals(Realm.read(Realm.field(clazz, fields.get(i)), object), values.get(i))) {
                return false;
            }
        }
        return true;
    }
}
