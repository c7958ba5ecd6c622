package com.brimelio.homeinsurance.managers.network;

/**
 * Network connection manager for checking the current state in order to provide to the user
 * relevant information on the self install process of a new Hub.
 */
public interface NetworkManagerInterface {

    /**
     * Checks if the current phone is connected to the hub's own network.
     */
    boolean isConnectedToNeosNetwork();

    /**
     * Checks if the current phone is connected to a WiFi network.
     */
    boolean isConnectedToWifi();

    /**
     * Checks if the user has access to internet. WiFi or Phone gateway.
     */
    void getInternetConnectionState(InternetStateCallback callback);
}
