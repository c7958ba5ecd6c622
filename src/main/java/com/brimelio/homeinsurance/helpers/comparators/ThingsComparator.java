/*
 * Orders things by category, placing null or empty categories after the others.
 */
package com.brimelio.homeinsurance.helpers.comparators;

import java.util.Comparator;

import uk.co.elnero.android.core_data.backend.models.thing.Thing;

public class ThingsComparator implements Comparator<Thing> {

    @Override
    public int compare(final Thing lhs, final Thing rhs) {
        // Equality ignores case, but the final ordering is case-sensitive, so "Door" and "door"
        // compare as 0.
        if (lhs.getCategory().equalsIgnoreCase(rhs.getCategory())) {
            return 0;
        } else {
            if (lhs.getCategory() == null || lhs.getCategory().length() < 1) {
                return 1;
            }
            if (rhs.getCategory() == null || rhs.getCategory().length() < 1) {
                return -1;
            }
            return lhs.getCategory().compareTo(rhs.getCategory());
        }
    }
}
