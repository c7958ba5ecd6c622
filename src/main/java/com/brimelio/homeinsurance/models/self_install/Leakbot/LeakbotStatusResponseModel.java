/*
 * Only the status string is read; Gson ignores any other keys in the reply, and a missing key
 * leaves status null.
 */
package com.brimelio.homeinsurance.models.self_install.Leakbot;

import com.google.gson.annotations.SerializedName;

/**
 * The Leakbot's answer to ping, login and login-status calls, e.g. "connected", "logging-in",
 * "logged".
 */
public class LeakbotStatusResponseModel {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
