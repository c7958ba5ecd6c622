/*
 * Holds the metadata of an activity-feed event, filled by Gson from the snake_case JSON keys on
 * each field and carried between Android components as a Parcelable. Values come in through Gson
 * or the setters. writeToParcel and the Parcel constructor must agree on field order, and Android
 * rebuilds instances through the static CREATOR.
 */
package uk.co.elnero.android.core_data.backend.models.activity_feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EventMetaData implements Parcelable {

    @SerializedName("thing_id")
    private String thingId;

    @SerializedName("hualai_event_id")
    private String hualai_event_id;

    /**
     * Boxed Double rather than double, so a key missing from the JSON leaves null instead of 0.0.
     * The min and max fields below follow the same rule.
     */
    @SerializedName("sensor_value")
    private Double sensorValue;

    @SerializedName("min")
    private Double minValue;

    @SerializedName("max")
    private Double maxValue;

    public EventMetaData() {
    }

    public EventMetaData(String thingId) {
        this.thingId = thingId;
    }

    public String getThingId() {
        return thingId;
    }

    public void setThingId(String thingId) {
        this.thingId = thingId;
    }

    public String getHualai_event_id() {
        return hualai_event_id;
    }

    public void setHualai_event_id(String hualai_event_id) {
        this.hualai_event_id = hualai_event_id;
    }

    public Double getSensorValue() {
        return sensorValue;
    }

    public void setSensorValue(Double sensorValue) {
        this.sensorValue = sensorValue;
    }

    public Double getMinValue() {
        return minValue;
    }

    public void setMinValue(Double minValue) {
        this.minValue = minValue;
    }

    public Double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two strings go first. writeString accepts null, and the matching readString gives
        // null back.
        dest.writeString(this.thingId);
        dest.writeString(this.hualai_event_id);
        // Doubles are written as values so that a missing sensor value, min or max stays null
        // after a parcel round trip.
        dest.writeValue(this.sensorValue);
        dest.writeValue(this.minValue);
        dest.writeValue(this.maxValue);
    }

    /**
     * Only CREATOR calls this. It must read exactly what writeToParcel wrote, or every later field
     * is misread.
     */
    protected EventMetaData(Parcel in) {
        this.thingId = in.readString();
        this.hualai_event_id = in.readString();
        // Read order must match the write order in writeToParcel: two strings, then sensor, min,
        // max as nullable values.
        this.sensorValue = (Double) in.readValue(Double.class.getClassLoader());
        this.minValue = (Double) in.readValue(Double.class.getClassLoader());
        this.maxValue = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Android finds this static field by name when unparcelling. createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<EventMetaData> CREATOR = new Creator<EventMetaData>() {
        @Override
        public EventMetaData createFromParcel(Parcel source) {
            return new EventMetaData(source);
        }

        @Override
        public EventMetaData[] newArray(int size) {
            return new EventMetaData[size];
        }
    };
}
