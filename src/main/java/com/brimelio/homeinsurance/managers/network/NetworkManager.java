package com.brimelio.homeinsurance.managers.network;

import android.content.Context;

import com.brimelio.homeinsurance.helpers.WiFiHelper;

import uk.co.elnero.android.core_data.helpers.InternetConnectionUtils;

/**
 * Thin adapter that forwards the WiFi checks to WiFiHelper and the internet check to
 * InternetConnectionUtils, all using the stored context.
 */
public class NetworkManager implements NetworkManagerInterface {

    /**
     * Held for the life of the manager and passed to every helper call.
     */
    private Context context;

    public NetworkManager(Context context) {
        this.context = context;
    }

    /**
     * Checks if the phone is currently connected to a WiFi network.
     *
     * @see WiFiHelper
     */
    @Override
    public boolean isConnectedToWifi() {
        return WiFiHelper.isConnectedToWifi(context);
    }

    /**
     * Checks if the current WiFi connection is the hub's own network.
     *
     * @see WiFiHelper
     */
    @Override
    public boolean isConnectedToNeosNetwork() {
        return WiFiHelper.isConnectedToNeosNetwork(context);
    }

    /**
     * Checks if the current WiFi or GSM networks are working properly and if they have access to the internet.
     *
     * @param callback The function which will transmit when the state is clear.
     */
    @Override
    public void getInternetConnectionState(InternetStateCallback callback) {
        // A new checker is built on every call, and the result reaches the callback through the
        // method reference whenever the check finishes, not before this method returns.
        InternetConnectionUtils check = new InternetConnectionUtils(callback::onStateChange);
        check.execute();
    }
}
