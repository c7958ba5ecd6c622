/*
 * Carries one feed event as parsed by Gson: its id, type, recorded, human, status and location
 * texts, plus a nested EventMetaData. It offers only getters, so values come from JSON or from a
 * Parcel. writeToParcel writes the six strings and then the metadata, and the Parcel constructor
 * reads them back in that order.
 */
package uk.co.elnero.android.core_data.backend.models.activity_feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a home's activity feed (a device or camera event), from the events endpoint or a
 * Pusher message; passed between components as a Parcelable.
 */
public class Event implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    public String type;

    @SerializedName("recorded")
    private String recorded;

    @SerializedName("human")
    private String human;

    @SerializedName("status")
    private String status;

    @SerializedName("location")
    private String location;

    @SerializedName("metadata")
    private EventMetaData metadata;

    public Event() {
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getRecorded() {
        return recorded;
    }

    public String getHuman() {
        return human;
    }

    public String getStatus() {
        return status;
    }

    public String getLocation() {
        return location;
    }

    public EventMetaData getMetadata() {
        return metadata;
    }

    /**
     * Read order must mirror writeToParcel.
     */
    protected Event(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.recorded = in.readString();
        this.human = in.readString();
        this.status = in.readString();
        this.location = in.readString();
        // readParcelable needs a class loader that can find EventMetaData. A null metadata written
        // by writeParcelable reads back as null, so callers of getMetadata must allow for it.
        this.metadata = in.readParcelable(EventMetaData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.recorded);
        dest.writeString(this.human);
        dest.writeString(this.status);
        dest.writeString(this.location);
        // flags are passed on so the nested object is written under the same conditions as this
        // one.
        dest.writeParcelable(this.metadata, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel source) {
            return new Event(source);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
