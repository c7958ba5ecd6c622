/*
 * Read-only event record filled by Gson from the type, id, home_id and user_id keys; with no
 * setters, its fields stay null unless deserialised.
 */
package com.brimelio.homeinsurance.models;

import com.google.gson.annotations.SerializedName;

public class UserEventData {
    @SerializedName("type")
    private String type;

    @SerializedName("id")
    private String id;

    @SerializedName("home_id")
    private String homeId;

    @SerializedName("user_id")
    private String userId;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getHomeId() {
        return homeId;
    }

    public String getUserId() {
        return userId;
    }
}
