package com.brimelio.homeinsurance.managers.network;

/**
 * Callback for getting the state of the connectivity. E.g. if everything works as it is supposed to.
 */
public interface InternetStateCallback {

    /**
     * Transmit the result whether the connectivity state of the phone or not.
     *
     * @param connectionState {@code true} for connected / working and {@code false} for not.
     */
    void onStateChange(boolean connectionState);
}
