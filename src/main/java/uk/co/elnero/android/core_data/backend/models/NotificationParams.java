/*
 * Holds the home id and the item id parsed from JSON under the keys "home_id" and "id". There are
 * no setters, so only the JSON mapping fills them.
 */
package uk.co.elnero.android.core_data.backend.models;

import com.google.gson.annotations.SerializedName;

/**
 * The "categoryData" payload of a push notification: the home and the item it is about.
 */
public class NotificationParams {

    @SerializedName("home_id")
    private String homeId;

    @SerializedName("id")
    private String id;

    public String getHomeId() {
        return homeId;
    }

    public String getId() {
        return id;
    }
}
