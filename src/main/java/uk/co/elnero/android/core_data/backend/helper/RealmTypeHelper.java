/*
 * Converts between RealmList and ArrayList in both directions, placing the elements in a new list
 * each time and returning a new empty list when the input is null.
 */
package uk.co.elnero.android.core_data.backend.helper;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class RealmTypeHelper {

    public static <E> ArrayList<E> realmListToArrayList(RealmList<E> list) {
        if (list != null) {
            return new ArrayList<E>(list);
        }

        return new ArrayList<>();
    }

    public static <E> RealmList<E> arrayListToRealmList(List<E> list) {
        if (list != null) {
            return new RealmList<E>(list.toArray((E[]) new Object[list.size()]));
        }
        return new RealmList<>();
    }

}
