package com.brimelio.homeinsurance.managers.self_install;

import java.util.List;

import uk.co.elnero.android.core_data.backend.models.self_install.wifi_credentials.SSIDData;

/**
 * Receives each outcome of the hub self-install flow from HubCommunicationManager. onHubSetUp is
 * called for connection type 1 right after the UUID, or for others after credentials and
 * connectivity.
 */
public interface HubCommunicationManagerCallback {

    /**
     * Return the UUID of the hub.
     *
     * @param hubUUID Hub UUID.
     */
    void onInitialized(String hubUUID);

    /**
     * Return the hub SSID networks.
     *
     * @param ssidDataList List of SSIDs.
     */
    void onSSIDReceived(List<SSIDData> ssidDataList);

    /**
     * Called when the hub set up has finished.
     *
     */
    void onHubSetUp();

    /**
     * Return the connection status - disconnected.
     *
     */
    void onHubDisconnected();

    /**
     * Return error.
     *
     * @param errorCode    Error code.
     * @param errorMessage Error Message.
     */
    void onError(int errorCode, String errorMessage);

}
