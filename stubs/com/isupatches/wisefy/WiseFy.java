// Stand-in for WiseFy 3.x (com.isupatches:wisefy, not on Maven Central): the saved-network calls
// the Leakbot install makes, done through the platform WifiManager.
package com.isupatches.wisefy;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.isupatches.wisefy.callbacks.AddNetworkCallbacks;
import com.isupatches.wisefy.callbacks.ConnectToNetworkCallbacks;
import com.isupatches.wisefy.callbacks.RemoveNetworkCallbacks;

import java.util.List;

public class WiseFy {

    public static final int WIFI_MANAGER_FAILURE = -1;

    private WifiManager wifiManager;

    private WiseFy(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static class Brains {
        private final Context context;

        public Brains(Context context) {
            this.context = context;
        }

        /**
         * Ignores the flag, which turns on WiseFy's own logging.
         */
        public Brains logging(boolean loggingEnabled) {
            return this;
        }

        public WiseFy getSmarts() {
            return new WiseFy(context);
        }
    }

    private static String quoted(String value) {
        return "\"" + value + "\"";
    }

    /** Saves a WPA2 network; the new network id, or WIFI_MANAGER_FAILURE. */
    public int addWPA2Network(String ssid, String password) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = quoted(ssid);
        config.preSharedKey = quoted(password);
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        return wifiManager.addNetwork(config);
    }

    public void addWPA2Network(String ssid, String password, AddNetworkCallbacks callbacks) {
        // Runs on the caller's thread with no check for missing parameters, so wisefyFailure is
        // never called; WiseFy runs these callback calls on its own worker thread after such
        // checks.
        int id = addWPA2Network(ssid, password);
        if (id == WIFI_MANAGER_FAILURE) {
            callbacks.failureAddingNetwork(id);
        } else {
            callbacks.networkAdded(id, getSavedNetwork(ssid));
        }
    }

    public WifiConfiguration getSavedNetwork(String ssid) {
        List<WifiConfiguration> saved = wifiManager.getConfiguredNetworks();
        if (saved != null) {
            for (WifiConfiguration config : saved) {
                if (quoted(ssid).equals(config.SSID) || ssid.equals(config.SSID)) {
                    return config;
                }
            }
        }
        return null;
    }

    public boolean removeNetwork(String ssid) {
        WifiConfiguration config = getSavedNetwork(ssid);
        return config != null && wifiManager.removeNetwork(config.networkId);
    }

    public void removeNetwork(String ssid, RemoveNetworkCallbacks callbacks) {
        if (getSavedNetwork(ssid) == null) {
            callbacks.networkNotFoundToRemove();
        } else if (removeNetwork(ssid)) {
            callbacks.networkRemoved();
        } else {
            callbacks.failureRemovingNetwork();
        }
    }

    /** Enables the saved network and waits up to timeoutInMillis for the phone to be on it. */
    public void connectToNetwork(String ssid, int timeoutInMillis, ConnectToNetworkCallbacks callbacks) {
        WifiConfiguration config = getSavedNetwork(ssid);
        if (config == null) {
            callbacks.networkNotFoundToConnectTo();
            return;
        }
        wifiManager.disconnect();
        wifiManager.enableNetwork(config.networkId, true);
        wifiManager.reconnect();
        long end = System.currentTimeMillis() + timeoutInMillis;
        do {
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info != null && info.getSSID() != null && info.getSSID().contains(ssid)) {
                callbacks.connectedToNetwork();
                return;
            }
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        } while (System.currentTimeMillis() < end);
        callbacks.failureConnectingToNetwork();
    }

    public void dump() {
        wifiManager = null;
    }
}
