/*
 * The callbacks InstallHandler invokes, one per message code it routes. Three of them take the raw
 * Message, so implementations read its payload.
 */
package com.brimelio.homeinsurance.helpers.hualai;

import android.os.Message;

public interface InstallHandlerCallback {

    void onDeviceListReceived(Message msg);

    void onBindingTokenReceived(Message msg);

    void onBindingResultReceived(Message msg);

    void onBindingTokenTimeoutCheck();

    void onDeviceDeleted();

    void onConnectionProgressRequested();

}
