/*
 * Gson fills version from the object's "version" key, and getVersion returns it as sent, or null
 * when it is missing.
 */
package uk.co.elnero.android.core_data.backend.models.thing.hub_state;

import com.google.gson.annotations.SerializedName;

/**
 * The firmware attribute of a thing, whose value is this JSON object.
 */
public class FirmwareVersion {

    @SerializedName("version")
    private String version;

    public String getVersion() {
        return version;
    }
}
