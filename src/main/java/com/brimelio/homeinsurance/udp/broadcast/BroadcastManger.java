/*
 * Sends a broadcast by passing the context and message unchanged to UDPHelper.sendBroadcast,
 * adding no logic of its own.
 */
package com.brimelio.homeinsurance.udp.broadcast;

import android.content.Context;

import com.brimelio.homeinsurance.udp.UDPHelper;

public class BroadcastManger implements BroadcastMangerInterface {

    @Override
    public void sendBroadcast(Context context, String message) {
        UDPHelper.sendBroadcast(context, message);
    }

}
