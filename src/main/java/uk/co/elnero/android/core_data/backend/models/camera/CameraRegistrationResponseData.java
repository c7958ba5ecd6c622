/*
 * Gson fills thingId from the thing_id key of the reply, and it stays null if that key is absent.
 */
package uk.co.elnero.android.core_data.backend.models.camera;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the camera registration: the id of the thing the camera became.
 */
public class CameraRegistrationResponseData {
    @SerializedName("thing_id")
    private String thingId;

    public String getThingId() {
        return thingId;
    }
}
