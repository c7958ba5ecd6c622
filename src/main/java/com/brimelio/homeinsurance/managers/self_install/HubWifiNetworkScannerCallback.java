/*
 * Receives hub networks filtered from each scan-results broadcast, along with that intent.
 */
package com.brimelio.homeinsurance.managers.self_install;

import android.content.Intent;
import android.net.wifi.ScanResult;

import java.util.List;

public interface HubWifiNetworkScannerCallback {
    void onScanResult(Intent intent, List<ScanResult> wifiList);
}
