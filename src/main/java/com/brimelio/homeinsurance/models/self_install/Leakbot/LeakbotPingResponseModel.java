/*
 * Gson target for a ping reply: the "lb_id" key maps to leakbotId and "ver" to version, both kept
 * as strings, and a missing key leaves its field null.
 */
package com.brimelio.homeinsurance.models.self_install.Leakbot;

import com.google.gson.annotations.SerializedName;

public class LeakbotPingResponseModel {

    @SerializedName("lb_id") private String leakbotId;
    @SerializedName("ver") private String version;

    public String getLeakbotId() {
        return leakbotId;
    }

    public void setLeakbotId(String leakbotId) {
        this.leakbotId = leakbotId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
