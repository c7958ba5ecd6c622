package com.brimelio.homeinsurance.interfaces;

/**
 * Delivers an entered Wi-Fi network name and password to the listener.
 */
public interface WifiCredentialsCallback {
    void onWifiCredentialSet(String ssid, String password);
}
