/*
 * Gson fills the private fields by reflection from the snake_case keys, so the class has no
 * setters; a key missing from the JSON leaves its field null.
 */
package com.brimelio.homeinsurance.models;

import com.google.gson.annotations.SerializedName;

/**
 * One scheduled arming window of a home (start and end time as "HH:mm").
 */
public class ScheduledArmingConfigurationModel {

    @SerializedName("id")
    private String id;

    @SerializedName("start_time")
    private String startTime;

    @SerializedName("end_time")
    private String endTime;

    public String getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
