/*
 * Each constant carries the same text twice: SerializedName sets what Gson writes and reads, and
 * getType returns the copy passed to the constructor.
 */
package uk.co.elnero.android.core_data.backend.models.goe_fence;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the phone came into or left a home's geofence; sent as its type text.
 */
public enum GeoFenceType {
    @SerializedName("entered")
    ENTERED("entered"),
    @SerializedName("exited")
    EXITED("exited");

    private final String type;

    GeoFenceType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
