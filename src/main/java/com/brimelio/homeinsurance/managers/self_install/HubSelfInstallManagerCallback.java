/*
 * Events HubSelfInstallManager relays during setup; after closeService they go to its no-op
 * implementation instead of the caller.
 */
package com.brimelio.homeinsurance.managers.self_install;

import java.util.List;

import uk.co.elnero.android.core_data.backend.models.self_install.wifi_credentials.SSIDData;

public interface HubSelfInstallManagerCallback {
    void onHubConnected(String hubName);

    void onHubConfigured(String hubName);

    void onHubConnecting();

    void onError(int errorCode, String errorMessage);

    void onHubInitialized(String hubUUID);

    void inHubSSIDReceived(List<SSIDData> SSIDs);

    void onHubNotReady();

    void onCredentialsSent();
}
