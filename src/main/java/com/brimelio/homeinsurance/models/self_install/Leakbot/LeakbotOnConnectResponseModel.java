/*
 * Gson fills status from the response JSON; it stays null when the key is absent.
 */
package com.brimelio.homeinsurance.models.self_install.Leakbot;

import com.google.gson.annotations.SerializedName;

/**
 * The Leakbot's answer to the pairing call with the home Wi-Fi credentials.
 */
public class LeakbotOnConnectResponseModel {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
