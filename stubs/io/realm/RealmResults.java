// Stands in for Realm's io.realm.RealmResults (the served library's native part loads only on Android).
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The stored objects a query matched, in insertion order.
 */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    private final Realm realm;

    RealmResults(Realm realm, Collection<E> matches) {
        super(matches);
        this.realm = realm;
    }

    /**
     * Removes every object in the results from the Realm; needs a write transaction.
     */
    public boolean deleteAllFromRealm() {
        realm.delete(this);
        boolean deleted = !isEmpty();
        clear();
        return deleted;
    }
}
