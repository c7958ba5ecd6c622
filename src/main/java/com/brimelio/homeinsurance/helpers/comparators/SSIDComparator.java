/*
 * Sorts scanned networks by signal level, highest first, by comparing rhs to lhs with
 * Double.compare.
 */
package com.brimelio.homeinsurance.helpers.comparators;

import java.util.Comparator;

import uk.co.elnero.android.core_data.backend.models.self_install.wifi_credentials.SSIDData;

public class SSIDComparator implements Comparator<SSIDData> {

    @Override
    public int compare(final SSIDData lhs, final SSIDData rhs) {
        return Double.compare(rhs.getLevel(), lhs.getLevel());
    }
}
