/*
 * Lets the page read the current SSID and ask the device to join a network. The name is quoted, a
 * saved configuration is reused or a new one added, then enabled and reconnected. A true result
 * means only that a network id was obtained, not that the connection succeeded.
 */
package com.brimelio.homeinsurance.managers.device_install;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.webkit.JavascriptInterface;

import com.brimelio.homeinsurance.helpers.WiFiHelper;

public class JavaScriptExposedNetwork {

    private Context context;

    public JavaScriptExposedNetwork(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public String getCurrentWirelessNetworkName() {
        return WiFiHelper.getConnectedWiFiSSID(context);
    }

    @JavascriptInterface
    public boolean connectToWirelessNetwork(String networkName, String networkPass) {
        return connectToWifi(networkName, networkPass);
    }

    private boolean connectToWifi(String networkName, String networkPass) {
        // Legacy configurations need the SSID in double quotes; for example, Home becomes "Home"
        // with the quote characters included.
        String SSID = String.format("\"%s\"", networkName);
        Context appContext = context.getApplicationContext();
        WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            int networkId = getNetworkId(wifiManager, SSID, networkPass);

            if (networkId >= 0) {
                wifiManager.enableNetwork(networkId, true);
                wifiManager.reconnect();
                return true;
            }
        }

        return false;
    }

    private int getNetworkId(WifiManager wifiManager, String ssid, String password) {
        if (wifiManager != null) {
            // An existing saved entry is returned as-is, so a password passed for an already saved
            // network is not applied.
            int networkId = WiFiHelper.getExistingNetworkId(context, wifiManager, ssid);

            if (networkId >= 0) {
                return networkId;
            } else {
                WifiConfiguration wifiConfiguration = new WifiConfiguration();
                wifiConfiguration.SSID = ssid;
                // A null or empty password creates an open network; any other password is stored
                // as a quoted pre-shared key, the form WifiConfiguration expects for passphrases.
                if (password == null || password.isEmpty()) {
                    wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                    wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                } else {
                    wifiConfiguration.preSharedKey = "\"" + password + "\"";
                }
                // addNetwork returns -1 on failure, which makes connectToWirelessNetwork return
                // false.
                networkId = wifiManager.addNetwork(wifiConfiguration);
                wifiManager.saveConfiguration();
                wifiManager.disconnect();
            }

            return networkId;
        }

        return -1;
    }
}
