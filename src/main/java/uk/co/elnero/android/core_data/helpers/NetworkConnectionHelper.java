/*
 * Reports a connection only when a non-null context yields an active network and the current Wi-Fi
 * SSID does not contain "roost" in any letter case.
 */
package uk.co.elnero.android.core_data.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

public class NetworkConnectionHelper {

    public static boolean checkForInternetConnection(Context context) {

        boolean connection = false;

        if (context != null) {

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            final WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

            // The SSID stays empty when there is no Wi-Fi manager, so the contains test passes and
            // only the active network decides.
            String wifiSsid = "";

            if (manager != null)
                wifiSsid = manager.getConnectionInfo().getSSID().toLowerCase();

            // For example, an SSID of "My-ROOST" lowercases to "my-roost", so the result is false
            // even with an active network.
            if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && !wifiSsid.contains("roost"))
                connection = true;
        }
        return connection;
    }
}
