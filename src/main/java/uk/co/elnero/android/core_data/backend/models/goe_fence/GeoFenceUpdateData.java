/*
 * Builds one of two update bodies: the radius constructor sets only radius, and the position
 * constructor sets only latitude and longitude. The fields are boxed Doubles so the ones not set
 * stay null, and there are no setters to change them later.
 */
package uk.co.elnero.android.core_data.backend.models.goe_fence;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the geofence update: either a new radius or a new centre. Fields left null are not sent.
 */
public class GeoFenceUpdateData {

    @SerializedName("radius")
    private Double radius;

    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    public GeoFenceUpdateData(double radius) {
        this.radius = radius;
    }

    public GeoFenceUpdateData(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
