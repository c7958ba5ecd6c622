/*
 * Finds a hub and joins its Wi-Fi network. The constructor starts two searches at once: a UDP
 * "Identify" broadcast resent every second, and a Wi-Fi scan. The first network the scanner
 * reports is passed to onHubConnecting and then joined, using a network request on Android 10 and
 * above or a saved open configuration on older versions. Once joined, a 10-second wait on
 * wifiAddressObservable restarts the scan if no hub answers. The owner forwards received UDP
 * packets to onUDPData. An "Identity" reply stops both searches and reports the hub's data and
 * address through onHubConnected.
 */
package com.brimelio.homeinsurance.managers.connection;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.brimelio.homeinsurance.helpers.WiFiHelper;
import com.brimelio.homeinsurance.managers.self_install.HubWifiNetworkScanner;
import com.brimelio.homeinsurance.managers.self_install.HubWifiNetworkScannerCallback;
import com.brimelio.homeinsurance.udp.UDPHelper;
import com.brimelio.homeinsurance.udp.broadcast.BroadcastMangerInterface;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.subjects.PublishSubject;

public class HubConnectionManager {

    private String ssidWifiConnecting = "";
    private Context context;
    private PublishSubject<String> wifiAddressObservable = PublishSubject.create();
    private HubConnectionManagerCallback connectCallback;
    private Handler hubDetectionHandler = new Handler();
    private boolean stopSendingIdentifyMessage;
    private HubWifiNetworkScanner hubWifiNetworkScanner;
    private BroadcastMangerInterface broadcastManger;

    /**
     * The callback acts only on a non-empty result list and uses the first entry. It strips quote
     * characters from that entry's SSID, so "\"Hub\"" becomes Hub. It stops scanning before
     * joining so a later result cannot start a second join.
     */
    private HubWifiNetworkScannerCallback hubWifiNetworkScannerCallback = (intent, newScanResults) -> {
        if (newScanResults.size() > 0) {
            stopWiFiScan();
            ssidWifiConnecting = ((ScanResult) newScanResults.get(0)).SSID.replaceAll("\"", "");
            connectCallback.onHubConnecting((ScanResult) newScanResults.get(0));
            connectToWifi(ssidWifiConnecting);
        }
    };

    /**
     * Both the broadcast loop and the scan start here. They keep running until a hub replies
     * through onUDPData or stopConnection is called.
     */
    public HubConnectionManager(Context context, BroadcastMangerInterface broadcastMangerInterface, HubConnectionManagerCallback callback) {
        this.context = context;
        this.connectCallback = callback;
        this.broadcastManger = broadcastMangerInterface;
        sendBroadcastInitMessage();
        startWiFiScan();
    }

    private void sendBroadcastInitMessage() {
        broadcastManger.sendBroadcast(context, UDPHelper.prepareRequestMessage("Identify"));

        // Keep re-sending the identify request every second until a hub answers or stopConnection runs
        hubDetectionHandler.postDelayed(() -> {
            if (!stopSendingIdentifyMessage) {
                sendBroadcastInitMessage();
            }
        }, 1000);
    }

    public void onUDPData(InetAddress senderAddress, String data) {
        // The match ignores surrounding whitespace and case, so " IDENTITY..." also counts. Null
        // data is ignored.
        if (data != null && data.trim().toLowerCase().startsWith("Identity".toLowerCase())) {
            stopWiFiScan();
            // Emitting a value releases any subscriber waiting in initConnectingObservable before
            // its 10-second timeout fires.
            wifiAddressObservable.onNext("");
            wifiAddressObservable.onCompleted();
            stopSendingIdentifyMessage = true;
            // Clearing the handler drops the resend that is already queued. The flag also stops
            // any run that still executes.
            hubDetectionHandler.removeCallbacksAndMessages(null);
            // The hub's reply has its id and CRC32 removed before it is passed on with the
            // sender's address.
            data = UDPHelper.removeIdAndCRC32FromHubResponse(data);
            connectCallback.onHubConnected(data, senderAddress.getHostAddress());
        }
    }

    /** Ends the search: no further identify requests or Wi-Fi scans. */
    public void stopConnection() {
        stopSendingIdentifyMessage = true;
        hubDetectionHandler.removeCallbacksAndMessages(null);
        stopWiFiScan();
    }

    private void startWiFiScan() {
        // The scanner is created on first use and reused by later restarts after failed joins and
        // timeouts.
        if (hubWifiNetworkScanner == null) {
            hubWifiNetworkScanner = new HubWifiNetworkScanner(context, hubWifiNetworkScannerCallback);
        }
        hubWifiNetworkScanner.startScan(3000);
    }

    private void stopWiFiScan() {
        if (hubWifiNetworkScanner != null) {
            hubWifiNetworkScanner.stopScan();
        }
    }

    private void connectToWifi(String ssid) {
        WifiManager systemService = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // On Android 10 and above, the system performs the join from a request for a Wi-Fi network
        // with this SSID that need not reach the internet. Its onAvailable callback starts the
        // reply timeout.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
            final WifiNetworkSpecifier specifier = new WifiNetworkSpecifier.Builder()
                    .setSsid(ssid)
                    .build();
            final NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .setNetworkSpecifier(specifier)
                    .build();
            final ConnectivityManager cm = (ConnectivityManager)
            context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if(cm!=null) {
                cm.requestNetwork(request, new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(@NonNull Network network) {
                        super.onAvailable(network);
                        initConnectingObservable();
                    }

                    @Override
                    public void onLost(@NonNull Network network) {
                        super.onLost(network);
                        // The callback unregisters itself when the network is lost, which releases
                        // the request.
                        cm.unregisterNetworkCallback(this);
                    }
                });
            }
        }else if (systemService != null) {
            // Legacy Wi-Fi configurations expect the SSID wrapped in double quotes, so Hub becomes
            // "Hub".
            String quotedSsid = String.format("\"%s\"", ssid);
            int networkId = getNetworkId(systemService, quotedSsid);
            // A negative id means no saved or newly added configuration exists for this SSID. In
            // that case, saved hub networks are purged and scanning resumes so another attempt can
            // follow.
            if (networkId >= 0) {
                systemService.enableNetwork(networkId, true);
                systemService.reconnect();
                initConnectingObservable();
            } else {
                removeHubNetworks(systemService);
                startWiFiScan();
            }
        }
    }

    /**
     * Returns the saved id for the quoted SSID if one exists. Otherwise it adds an open
     * configuration with no key management, saves it, and disconnects from the current network so
     * enableNetwork can switch to the new one. It returns -1 when there is no manager.
     */
    private int getNetworkId(WifiManager wifiManager, String ssid) {
        if (wifiManager != null) {

            int networkId = WiFiHelper.getExistingNetworkId(context, wifiManager, ssid);

            if (networkId >= 0) {
                return networkId;
            } else {
                WifiConfiguration wifiConfiguration = new WifiConfiguration();
                wifiConfiguration.SSID = ssid;
                wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                networkId = wifiManager.addNetwork(wifiConfiguration);
                wifiManager.saveConfiguration();
                wifiManager.disconnect();
            }

            return networkId;
        }

        return -1;
    }

    private void removeHubNetworks(WifiManager wifiManager) {
        if (wifiManager != null) {
            // Without fine location permission the purge is skipped silently. The caller still
            // restarts the scan.
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            List<WifiConfiguration> existingConfigs = wifiManager.getConfiguredNetworks();
            if (existingConfigs != null) {
                for (WifiConfiguration existingConfig : existingConfigs) {
                    // Every saved configuration that WiFiHelper recognises as a hub network is
                    // removed, and the change is saved after each removal.
                    if (WiFiHelper.isHubWiFi(existingConfig.SSID)) {
                        wifiManager.removeNetwork(existingConfig.networkId);
                        wifiManager.saveConfiguration();
                    }
                }
            }
        }
    }

    /**
     * Clears ssidWifiConnecting once the device reports being on that network. The SSID comparison
     * ignores case.
     */
    public void onNetworkChange() {
        if (WiFiHelper.isConnectedToWifi(context.getApplicationContext())) {
            String connectedSSID = WiFiHelper.getConnectedWiFiSSID(context);
            if (connectedSSID.equalsIgnoreCase(ssidWifiConnecting)) {
                ssidWifiConnecting = "";
            }
        }
    }

    /**
     * Waits up to 10 seconds for wifiAddressObservable to emit, which onUDPData does when a hub
     * replies. A timeout arrives as onError and restarts the scan. A value stops scanning.
     */
    private void initConnectingObservable() {
        wifiAddressObservable.timeout(10000, TimeUnit.MILLISECONDS)
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        unsubscribe();
                        startWiFiScan();
                    }

                    @Override
                    public void onNext(String wifiSSID) {
                        unsubscribe();
                        stopWiFiScan();
                    }
                });
    }
}
