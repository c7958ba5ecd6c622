// Stands in for Realm's io.realm.RealmList (the served library's native part loads only on Android).
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A list field of a stored model; unmanaged it is a plain list.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}
