/*
 * Contract for sending a text message as a broadcast, given an Android Context.
 */
package com.brimelio.homeinsurance.udp.broadcast;

import android.content.Context;

public interface BroadcastMangerInterface {

    void sendBroadcast(Context context, String message);

}
