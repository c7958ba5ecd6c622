/*
 * Runs one hub setup session over UDP and Wi-Fi events. The constructor starts a UDP listener on
 * port 6367 and a network-change receiver, and both hand each event to the first non-null of
 * checkHubConnectionManager, hubCommunicationManager and hubConnectionManager. startHubInstall or
 * startNewWifiCredentials creates a HubConnectionManager. When it reports a hub, the session
 * either ends as configured or a HubCommunicationManager takes over, and its events are relayed to
 * the caller's callback. closeService ends the session: it sets the stop flag, swaps in a no-op
 * callback, stops the managers, forgets saved hub networks, and tears down the listener and
 * receiver.
 */
package com.brimelio.homeinsurance.managers.self_install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.brimelio.homeinsurance.helpers.WiFiHelper;
import com.brimelio.homeinsurance.managers.connection.HubConnectionManager;
import com.brimelio.homeinsurance.managers.connection.HubConnectionManagerCallback;
import com.brimelio.homeinsurance.managers.network.NetworkManager;
import com.brimelio.homeinsurance.udp.broadcast.BroadcastManger;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.List;

import uk.co.elnero.android.core_data.backend.models.self_install.HubWiFiCredentials;
import uk.co.elnero.android.core_data.backend.models.self_install.wifi_credentials.SSIDData;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.retail.android.R;

public class HubSelfInstallManager {

    /**
     * The receiver loop drops packets whose sender address equals this value, compared
     * case-insensitively.
     */
    private String myIpAddress = "";
    /**
     * Set from the connected hub, then replaced by the uuid that onInitialized reports; the value
     * is passed to onHubConfigured.
     */
    private String hubUUID = "";

    private BroadcastReceiver wifiStateBroadcastReceiver;

    private HubConnectionManager hubConnectionManager;
    private HubSelfInstallManagerCallback callback;
    private HubCommunicationManager hubCommunicationManager;
    private HubCommunicationManager checkHubConnectionManager;

    private NetworkManager networkManager;
    private AnalyticsManager analyticsManager;

    private Context context;

    /**
     * Once closeService sets this, onHubConnected returns early for the rest of this instance's
     * life.
     */
    private boolean stopCommunicationImmediately;

    /**
     * Created on the UDP thread; clearBroadcastReceiver closes it to unblock receive().
     */
    private DatagramSocket socket;

    private Thread udpThread;

    /**
     * closeService installs this so that events arriving after shutdown reach no caller.
     */
    private HubSelfInstallManagerCallback defaultCallback = new HubSelfInstallManagerCallback() {
        @Override
        public void onHubConnected(String hubName) {
        }

        @Override
        public void onHubConnecting() {
        }

        @Override
        public void onHubConfigured(String connectedHub) {
        }

        @Override
        public void onError(int error, String errorMessage) {
        }

        @Override
        public void onHubInitialized(String hubUUID) {
        }

        @Override
        public void inHubSSIDReceived(List<SSIDData> SSIDs) {
        }

        @Override
        public void onHubNotReady() {
        }

        @Override
        public void onCredentialsSent() {
        }
    };

    /**
     * The port is bound as soon as the object exists; if the bind fails, the IOException ends the
     * listener thread silently.
     */
    public HubSelfInstallManager(Context context, AnalyticsManager analyticsManager, HubSelfInstallManagerCallback hubSetUpCallback) {
        this.context = context;
        this.analyticsManager = analyticsManager;
        this.networkManager =  new NetworkManager(context);
        this.callback = hubSetUpCallback;

        startUDPReceiverThread();
        startNetworkChangeReceiver();
    }

    /**
     * Type 1 maps to mode 0 in communicateWithDevice, and it ends the session early if the phone
     * is not on the hub network.
     */
    public void startHubInstall() {
        initConnectionManger(1);
    }

    /**
     * Type 2 always goes on to communicateWithDevice and is passed to it as mode 2.
     */
    public void startNewWifiCredentials() {
        initConnectionManger(2);
    }

    public void disconnectAccessPoint() {
        if (hubCommunicationManager != null) {
            hubCommunicationManager.disconnectHubFromAP();
        }
    }

    /**
     * Requires communicateWithDevice to have run, since hubCommunicationManager is dereferenced in
     * both branches; onCredentialsSent fires before the credentials are actually handed over.
     */
    public void sendWifiCredentials(HubWiFiCredentials hubWiFiCredentials, String wiFiNetwork) {
        if (WiFiHelper.isConnectedToNeosNetwork(wiFiNetwork)) {
            callback.onCredentialsSent();
            hubCommunicationManager.setWiFiNetworks(hubWiFiCredentials);
        } else {
            // Error 23 goes to the caller only; unlike the communication manager's errors, it is
            // not sent to analytics.
            callback.onError(23, context.getString(R.string.hub_set_up_error_register_api_problem_with_response));
            hubCommunicationManager.stopCommunication();
            closeService();
        }
    }

    private void initConnectionManger(final int connectionType) {
        checkHubConnectionManager = null;
        // hubCommunicationManager is not cleared here, so if an earlier session created one, UDP
        // and network events still go to it ahead of this new connection manager.
        hubConnectionManager = new HubConnectionManager(context, new BroadcastManger(), new HubConnectionManagerCallback() {
            @Override
            public void onHubConnecting(ScanResult hubND) {
                callback.onHubConnecting();
            }

            @Override
            public void onHubConnected(String uuid, String hubName) {
                if (stopCommunicationImmediately) {
                    //return if closeService already started
                    return;
                }

                hubUUID = uuid;

                // Example: with type 1 and the phone off the hub network, the session reports
                // configured and closes; with type 2 it always communicates.
                if (!WiFiHelper.isConnectedToNeosNetwork(context) && connectionType != 2) {
                    callback.onHubConfigured(hubUUID);
                    closeService();
                } else {
                    communicateWithDevice(connectionType);
                }
                // In the close branch the callback has already become the no-op, so the caller
                // never receives onHubConnected there.
                callback.onHubConnected(hubName);
            }
        });
    }

    private void communicateWithDevice(int connectionType) {
        checkHubConnectionManager = null;
        hubCommunicationManager = new HubCommunicationManager(context, new BroadcastManger(), networkManager, connectionType == 2 ? 2 : 0, new HubCommunicationManagerCallback() {

            @Override
            public void onInitialized(String uuid) {
                // Reports the UUID from the connection step, then keeps the newly reported one,
                // which later onHubConfigured calls receive.
                callback.onHubInitialized(hubUUID);
                hubUUID = uuid;
            }

            @Override
            public void onSSIDReceived(List<SSIDData> SSIDdata) {
                callback.inHubSSIDReceived(SSIDdata);
            }

            @Override
            public void onHubSetUp() {
                // Notify first, because closeService replaces the callback with the no-op.
                callback.onHubConfigured(hubUUID);
                closeService();
            }

            @Override
            public void onHubDisconnected() {
                callback.onHubNotReady();
                closeService();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // The order is: caller first, then analytics, then teardown, since the callback is
                // gone after closeService.
                callback.onError(errorCode, errorMessage);
                sendErrorToAnalytics(errorCode);
                closeService();
            }
        });
    }

    /**
     * Codes 22 and 23 share the identify-timeout text, 24 and 25 have their own, and any other
     * code, e.g. 30, is formatted into the unknown-error text as "30".
     */
    private void sendErrorToAnalytics(int errorCode) {
        String message;
        switch (errorCode) {
            case 22:
                message = context.getString(R.string.hub_error_message_identify_timeout);
                break;
            case 23:
                message = context.getString(R.string.hub_error_message_identify_timeout);
                break;
            case 24:
                message = context.getString(R.string.hub_error_message_ssid_list_timeout);
                break;
            case 25:
                message = context.getString(R.string.hub_error_message_json_serialization_filed);
                break;
            default:
                message = String.format(context.getString(R.string.hub_error_message_unknown), String.valueOf(errorCode));
                break;
        }
        analyticsManager.sendEvent("Self_install_failed", "Description", message);
    }

    /**
     * The callback is swapped before anything is stopped, so any manager callback from here on
     * reaches the no-op rather than the caller.
     */
    public void closeService() {
        stopCommunicationImmediately = true;
        callback = defaultCallback;
        removeAddedWiFiNetworks();
        clearReceivers();
    }

    private void clearReceivers() {
        clearBroadcastReceiver();
        clearWifiStateReceiver();
    }

    private void removeAddedWiFiNetworks() {
        if (hubConnectionManager != null) {
            // Its identify requests and scans stop; dropping the reference stops UDP and network
            // events being routed to it.
            hubConnectionManager.stopConnection();
            hubConnectionManager = null;
        }
        // This reference is kept after stopping, so later UDP and network events still route to
        // it.
        if (hubCommunicationManager != null) {
            hubCommunicationManager.stopCommunication();
        }
        forgetWifiNetworks();
    }

    /**
     * Removes every saved configuration whose SSID WiFiHelper recognizes as a hub network, saving
     * after each removal; it returns quietly if the service or the list is null.
     */
    private void forgetWifiNetworks() {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return;
        }
        List<WifiConfiguration> wifiConfigurations = wifiManager.getConfiguredNetworks();
        if (wifiConfigurations == null) {
            return;
        }
        for (WifiConfiguration wifiConfiguration : wifiConfigurations) {
            if (WiFiHelper.isHubWiFi(wifiConfiguration.SSID)) {
                wifiManager.removeNetwork(wifiConfiguration.networkId);
                wifiManager.saveConfiguration();
            }
        }
    }

    /**
     * Interrupting alone does not unblock a pending receive(); closing the socket makes it throw,
     * which exits the loop through the catch. Once udpThread is null, repeat calls do nothing.
     */
    private void clearBroadcastReceiver() {
        if (socket == null || udpThread == null) {
            return;
        }
        udpThread.interrupt();
        udpThread = null;
        socket.close();
    }

    private void clearWifiStateReceiver() {
        if (wifiStateBroadcastReceiver != null) {
            context.unregisterReceiver(wifiStateBroadcastReceiver);
            wifiStateBroadcastReceiver = null;
        }
    }

    private void startUDPReceiverThread() {
        udpThread = new Thread(this::startUDPReceiver);
        udpThread.start();
    }

    private void startUDPReceiver() {
        try {
            // Listens on all interfaces; any IOException, whether from the bind or from the close
            // in clearBroadcastReceiver, ends the thread.
            socket = new DatagramSocket(6367, InetAddress.getByName("0.0.0.0"));
            socket.setBroadcast(true);

            while (true) {
                // Each packet gets a fresh 15000-byte buffer, and the whole buffer is decoded.
                // trim() strips the unused zero bytes, so a 200-byte payload yields its own text.
                byte[] buffer = new byte[15000];
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                String result = new String(packet.getData()).trim();
                String currentIP = packet.getAddress().getHostAddress();
                //if UDP from my connection will ignore
                if (!currentIP.equalsIgnoreCase(myIpAddress)) {
                    // Priority order, matching the network receiver: check manager, then
                    // communication manager, then connection manager.
                    if (checkHubConnectionManager != null) {
                        checkHubConnectionManager.onUDPData(packet.getAddress(), result);
                    } else if (hubCommunicationManager != null) {
                        hubCommunicationManager.onUDPData(packet.getAddress(), result);
                    } else if (hubConnectionManager != null) {
                        hubConnectionManager.onUDPData(packet.getAddress(), result);
                    }
                }
            }
        } catch (IOException ignored) {
        }
    }

    private void startNetworkChangeReceiver() {

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        wifiStateBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (checkHubConnectionManager != null) {
                    checkHubConnectionManager.onNetworkChange();
                } else if (hubCommunicationManager != null) {
                    hubCommunicationManager.onNetworkChange();
                } else if (hubConnectionManager != null) {
                    hubConnectionManager.onNetworkChange();
                }
            }
        };
        // Registered on the context given to the constructor; only closeService unregisters it,
        // through clearWifiStateReceiver.
        context.registerReceiver(wifiStateBroadcastReceiver, filter);
    }
}
