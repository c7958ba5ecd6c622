/*
 * Holds one network entry as Gson reads it; the SSID is stored and returned exactly as received,
 * with no decoding in this class.
 */
package com.brimelio.homeinsurance.models.self_install.Leakbot;

import com.google.gson.annotations.SerializedName;

/**
 * One Wi-Fi network the Leakbot sees; the SSID is Base64-encoded.
 */
public class LeakbotNetworksDataModel {

    @SerializedName("ssid")
    private String ssid;

    public LeakbotNetworksDataModel(String ssid) {
        this.ssid = ssid;
    }

    public String getSsid() {
        return ssid;
    }
}
