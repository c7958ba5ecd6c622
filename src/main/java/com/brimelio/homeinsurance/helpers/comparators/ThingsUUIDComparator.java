/*
 * Orders things by the ids' own ordering. Things without an id go after those with one, and two
 * missing ids compare as equal.
 */
package com.brimelio.homeinsurance.helpers.comparators;

import java.util.Comparator;

import uk.co.elnero.android.core_data.backend.models.thing.Thing;

public class ThingsUUIDComparator implements Comparator<Thing> {

    @Override
    public int compare(final Thing lhs, final Thing rhs) {
        if (lhs.getId() == null && rhs.getId() == null) {
            return 0;
        } else {
            if (lhs.getId() == null) {
                return 1;
            }
            if(rhs.getId() == null) {
                return -1;
            }
            return lhs.getId().compareTo(rhs.getId());
        }
    }
}
