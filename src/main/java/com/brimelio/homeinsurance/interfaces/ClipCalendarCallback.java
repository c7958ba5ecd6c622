/*
 * Hands a chosen date, as a Calendar, back to the caller.
 */
package com.brimelio.homeinsurance.interfaces;

import java.util.Calendar;

public interface ClipCalendarCallback {
    void getDate(Calendar calendar);
}
