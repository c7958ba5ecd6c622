/*
 * Gson target for a JSON list of networks: the "num" key fills amount and the "networks" array
 * fills leakbotNetworks, one LeakbotNetworksDataModel per element; an absent key leaves its field
 * at 0 or null.
 */
package com.brimelio.homeinsurance.models.self_install.Leakbot;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeakbotNetworkListModel {
    @SerializedName("num") private int amount;
    @SerializedName("networks")private List<LeakbotNetworksDataModel> leakbotNetworks;

    public List<LeakbotNetworksDataModel> getLeakbotNetworks() {
        return leakbotNetworks;
    }

    public void setLeakbotNetworks(List<LeakbotNetworksDataModel> leakbotNetworks) {
        this.leakbotNetworks = leakbotNetworks;
    }


}
