/*
 * Orders activity feed events newest first. Each recorded timestamp is parsed with DateHelper, and
 * the right date is compared against the left.
 */
package com.brimelio.homeinsurance.helpers.comparators;

import com.brimelio.homeinsurance.helpers.DateHelper;

import java.util.Comparator;
import java.util.Date;

import uk.co.elnero.android.core_data.backend.models.activity_feed.Event;

public class EventsComparator implements Comparator<Event> {

    @Override
    public int compare(final Event lhs, final Event rhs) {
        Date l = DateHelper.parserAllDateFormats(lhs.getRecorded());
        Date r = DateHelper.parserAllDateFormats(rhs.getRecorded());
        return r.compareTo(l);
    }
}
