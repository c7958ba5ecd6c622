/*
 * Picks which section RequestUrgentAssistanceApiCallDialog shows: waiting text or result.
 */
package com.brimelio.homeinsurance.fragments.dialog;

public enum DialogApiRequestType {
    REQUEST_PRO,
    CALL_PRO,
    SUCCESS_INFO,
}
