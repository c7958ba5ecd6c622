/*
 * Wraps one GeoFenceType for Gson, which writes it as the text in that constant's SerializedName,
 * for example ENTERED as "entered".
 */
package uk.co.elnero.android.core_data.backend.models.goe_fence;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the geofence state update: the transition that happened.
 */
public class GeoFenceStateData {

    @SerializedName("transition")
    private GeoFenceType transition;

    public GeoFenceStateData(GeoFenceType transition) {
        this.transition = transition;
    }

    public GeoFenceType getTransition() {
        return transition;
    }
}
