/*
 * Inspects Wi-Fi state and SSIDs to spot hub ("neos-") and roost-device access points and to look
 * up saved network ids. Most SSID checks strip double quotes, trim and lowercase before matching,
 * because the platform can report an SSID wrapped in quotes. The Context overloads read the live
 * connection through getConnectedWiFiSSID, and the String overloads test an SSID the caller
 * already has, such as one from a scan result.
 */
package com.brimelio.homeinsurance.helpers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class WiFiHelper {

    /**
     * Example: "\"NEOS-1234\"" becomes "neos-1234", which starts with "neos-", so this returns
     * true.
     */
    public static boolean isHubWiFi(String ssid) {
        return ssid.toLowerCase().trim().replaceAll("\"","").startsWith("neos-");
    }

    /**
     * A null SSID gives false; an empty SSID fails the prefix test and also gives false.
     */
    public static boolean isHubWiFi(Context context) {
        String ssid = getConnectedWiFiSSID(context);
        return ssid != null && ssid.toLowerCase().trim().replaceAll("\"","").startsWith("neos-");
    }

    public static boolean isCurrentHubWiFi(String ssid, String hubId) {
        // Only the first four characters of hubId are matched, and hubId must be longer than four.
        // Example: "AB12XYZ" gives "ab12", which matches inside "neos-ab12"; a hubId of exactly
        // four characters returns false.
        return hubId != null && hubId.length() > 4 && ssid.toLowerCase().trim().replaceAll("\"","").contains(hubId.substring(0, 4).trim().toLowerCase());
    }

    /**
     * Uses the same quote, trim and case normalization as isHubWiFi, with a different prefix.
     */
    public static boolean isRoostDeviceWiFi(String ssid) {
        return ssid.toLowerCase().trim().replaceAll("\"","").startsWith("roost-device");
    }

    public static boolean isConnectedToNetworkOfType(Context context, String tag) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (mWifi.isConnected()) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            String ssid = wifiInfo.getSSID();

            // Unlike the other checks, this is a case-sensitive substring test on the raw SSID,
            // with quotes left in place.
            return ssid.contains(tag);
        }

        return false;
    }

    /**
     * A null list gives an empty list; matching results keep their scan order.
     */
    public static List<ScanResult> findHubWiFiNetworks(List<ScanResult> scanResultList) {
        List<ScanResult> hubNetworks = new ArrayList<>();
        if(scanResultList != null) {
            for (ScanResult r : scanResultList) {
                if (isHubWiFi(r.SSID)) {
                    hubNetworks.add(r);
                }
            }
        }

        return hubNetworks;
    }

    /**
     * Configured networks are read only when fine location is granted; otherwise the result is -1.
     * The SSID must match the stored form case-insensitively, including any quotes, and the first
     * match's networkId is returned.
     */
    public static int getExistingNetworkId(Context context, WifiManager mWifiManager, String SSID) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            @SuppressLint("MissingPermission") List<WifiConfiguration> configuredNetworks = mWifiManager.getConfiguredNetworks();

            if (configuredNetworks != null) {
                for (WifiConfiguration existingConfig : configuredNetworks) {
                    if (SSID.equalsIgnoreCase(existingConfig.SSID)) {
                        return existingConfig.networkId;
                    }
                }
            }
        }

        return -1;
    }

    public static boolean isConnectedToWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // On Lollipop and later every network is checked; older releases use the deprecated
        // getAllNetworkInfo. In both paths, any Wi-Fi network that is both connected and available
        // returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = connectivityManager == null ? new Network[0] : connectivityManager.getAllNetworks();
            NetworkInfo networkInfo;
            for (Network mNetwork : networks) {
                networkInfo = connectivityManager != null ? connectivityManager.getNetworkInfo(mNetwork) : null;
                if (networkInfo != null) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                        if (networkInfo.isConnected() && networkInfo.isAvailable())
                            return true;
                }
            }
        } else {
            if (connectivityManager != null) {
                //noinspection deprecation
                NetworkInfo[] networkInfoAll = connectivityManager.getAllNetworkInfo();
                if (networkInfoAll != null) {
                    for (NetworkInfo tempNetworkInfo : networkInfoAll) {
                        if (tempNetworkInfo != null) {
                            if (tempNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                                if (tempNetworkInfo.isConnected() && tempNetworkInfo.isAvailable())
                                    return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns null when there is no manager or connection info. When the BSSID equals the all-zero
     * value, it returns an empty string. Otherwise it returns the SSID with its quotes removed.
     */
    public static String getConnectedWiFiSSID(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager != null ? wifiManager.getConnectionInfo() : null;

        if (wifiInfo == null) {
            return null;
        }

        if (!"00:00:00:00:00:00".equalsIgnoreCase(wifiInfo.getBSSID())) {
            String ssid = wifiInfo.getSSID();
            return ssid.replaceAll("\"", "");
        } else {
            return "";
        }
    }

    public static boolean isConnectedToNeosNetwork(Context context) {
        String ssid = getConnectedWiFiSSID(context);
        // Quotes were already removed by getConnectedWiFiSSID, so only trim and lowercase are
        // applied here.
        return ssid != null && ssid.trim().toLowerCase().startsWith("neos-");
    }

    public static boolean isConnectedToNeosNetwork(String ssid) {
        // Unlike isHubWiFi(String), this does not strip quotes, so a quoted SSID fails the prefix
        // test.
        return ssid.trim().toLowerCase().startsWith("neos-");
    }
}
