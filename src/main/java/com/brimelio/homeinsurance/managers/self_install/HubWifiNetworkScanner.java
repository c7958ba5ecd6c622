/*
 * Repeatedly scans Wi-Fi and reports hub networks. startScan checks location services and Wi-Fi,
 * then after the given delay checks them again, registers a scan-result receiver and starts a
 * 2-second scan loop on the main looper. Each scan-results broadcast is filtered by
 * WiFiHelper.findHubWiFiNetworks and passed to the callback. stopScan cancels both handlers'
 * pending tasks and unregisters the receiver, and a null receiver also ends the loop.
 */
package com.brimelio.homeinsurance.managers.self_install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.brimelio.homeinsurance.helpers.WiFiHelper;

import java.util.List;

import uk.co.elnero.android.core_data.helpers.PermissionsHelper;

public class HubWifiNetworkScanner {

    private Context context;
    private BroadcastReceiver wifiScanReceiver;
    private WifiManager wifiManager;
    private HubWifiNetworkScannerCallback callback;

    /**
     * This handler drives the repeating scan loop.
     */
    private Handler wifiScanHandler;
    /**
     * This handler holds the delayed start; keeping it separate from the scan loop's handler lets
     * stopScan clear both.
     */
    private Handler wifiConnectionHandler;

    public HubWifiNetworkScanner(Context context, HubWifiNetworkScannerCallback callback) {
        this.context = context;
        this.callback = callback;

        this.wifiScanHandler = new Handler(context.getMainLooper());
        this.wifiConnectionHandler = new Handler(context.getMainLooper());
    }

    /**
     * Returns false without scheduling anything if location is off or Wi-Fi can't be enabled. True
     * only means the start was queued, because the delayed task checks again and may return
     * silently. The delay is in milliseconds: with 1000, the first scan request comes about 3000
     * ms after the call.
     */
    public boolean startScan(int retryIntervals) {
        stopScan();
        if (!PermissionsHelper.isLocationServicesEnable(context)) {
            return false;
        }
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!PermissionsHelper.checkAndEnableWifiIfNeeded(context)) {
            return false;
        }
        wifiConnectionHandler.postDelayed(() -> {
            if (!PermissionsHelper.isLocationServicesEnable(context)) {
                return;
            }
            wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (!PermissionsHelper.checkAndEnableWifiIfNeeded(context)) {
                return;
            }
            // A restart via stopScan leaves this null, so the receiver is registered afresh.
            if (wifiScanReceiver == null) {
                registerWiFiReceiver();
            }
            wifiScanRequest();
        }, retryIntervals);

        return true;
    }

    public void stopScan() {
        wifiConnectionHandler.removeCallbacksAndMessages(null);
        wifiScanHandler.removeCallbacksAndMessages(null);
        if (wifiScanReceiver != null) {
            context.unregisterReceiver(wifiScanReceiver);
            wifiScanReceiver = null;
        }
    }

    /**
     * Reschedules itself every 2000 ms for as long as the receiver is registered.
     */
    private void wifiScanRequest() {
        wifiScanHandler.postDelayed(() -> {
            if (wifiScanReceiver != null) {
                wifiManager.startScan();
                wifiScanRequest();
            }
        }, 2000);
    }

    private void registerWiFiReceiver() {
        wifiScanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action;
                action = intent.getAction();
                if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                    List<ScanResult> wifiList;
                    wifiList = wifiManager.getScanResults();
                    wifiList = WiFiHelper.findHubWiFiNetworks(wifiList);
                    callback.onScanResult(intent, wifiList);
                }
            }
        };
        context.registerReceiver(wifiScanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }
}
