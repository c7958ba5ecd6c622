/*
 * Describes a home's geofence as Gson reads it: its centre, its radius and the ids of the people
 * inside. Latitude and longitude are primitives and read 0.0 when missing. radius stays a nullable
 * Double that setRadius can change.
 */
package uk.co.elnero.android.core_data.backend.models.goe_fence;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The circle around a home used for auto arming, with the ids of the users now inside it.
 */
public class GeoFence {

    @SerializedName("id")
    private String id;

    @SerializedName("home_id")
    private String homeId;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    /**
     * Metres.
     */
    @SerializedName("radius")
    private Double radius;

    @SerializedName("people_at_home")
    private List<Integer> peopleAtHome;

    public String getId() {
        return id;
    }

    public String getHomeId() {
        return homeId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Double getRadius() {
        return radius;
    }

    public void setRadius(Double radius) {
        this.radius = radius;
    }

    public float getRadiusFloat() {
        // Unboxes radius, so radius must be set first; with a null radius this throws
        // NullPointerException. Example: 150.0 gives 150.0f.
        return radius.floatValue();
    }

    public List<Integer> getPeopleAtHome() {
        return peopleAtHome;
    }
}
