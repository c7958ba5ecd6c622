/*
 * Callback that passes a phone number on when professional assistance is requested.
 */
package com.brimelio.homeinsurance.fragments.dialog.helpers;

public interface RequestUrgentAssistanceDialogCallback {

    void requestProfessionalAssistance(String phoneNumber);

}
