/*
 * The hub's Wi-Fi step uses these callbacks to report that the network chooser opened and which
 * SSID and password were chosen.
 */
package com.brimelio.homeinsurance.activities.self_install;

/**
 * Receives the home Wi-Fi the user chose for the hub.
 */
public interface CredentialSetListener {
    void onCredentialsChooserOpened();

    void onCredentialsSet(String ssid, String password);
}
