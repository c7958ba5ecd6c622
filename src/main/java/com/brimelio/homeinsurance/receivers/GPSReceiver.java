/*
 * Forwards every broadcast it receives to the listener given at construction, without reading the
 * intent, so the registering code decides which actions reach it.
 */
package com.brimelio.homeinsurance.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Class used for listening to GPS service state changes.
 */
public class GPSReceiver extends BroadcastReceiver {
    private GPSReceiverListener listener;

    public interface GPSReceiverListener {
        void onStatusChanged();
    }

    public GPSReceiver(GPSReceiverListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With a null listener, broadcasts do nothing.
        if (listener != null) {
            listener.onStatusChanged();
        }
    }
}
