/*
 * Holds a Wi-Fi name and password that are fixed in the constructor and only read afterwards;
 * neither value is checked for null or empty.
 */
package com.brimelio.homeinsurance.activities.self_install.leakbot;

/**
 * The home Wi-Fi name and password the user chose for the Leakbot.
 */
public class WiFiCredentials {

    private final String ssid;
    private final String password;

    public WiFiCredentials(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }

    public String getSSID() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }
}
