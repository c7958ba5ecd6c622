/*
 * Wraps one nullable version number from JSON and makes it Parcelable; EventThingState nests it
 * with writeParcelable.
 */
package uk.co.elnero.android.core_data.backend.models.activity_feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EventState implements Parcelable {

    @SerializedName("version")
    private Integer version;

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with the value, so a null version survives the round trip,
        // where writeInt would need a non-null int.
        dest.writeValue(this.version);
    }

    public EventState() {
    }

    protected EventState(Parcel in) {
        // Mirrors the single writeValue above; a null written there comes back as null.
        this.version = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<EventState> CREATOR = new Creator<EventState>() {
        @Override
        public EventState createFromParcel(Parcel source) {
            return new EventState(source);
        }

        @Override
        public EventState[] newArray(int size) {
            return new EventState[size];
        }
    };
}
