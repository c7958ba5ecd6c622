/*
 * Receives progress from HubConnectionManager: first the matched hub network, then the hub's reply
 * payload and IP.
 */
package com.brimelio.homeinsurance.managers.connection;

import android.net.wifi.ScanResult;

public interface HubConnectionManagerCallback {
    void onHubConnected(String dataPayload, String hubIp);

    void onHubConnecting(ScanResult hubScanResult);
}
