/*
 * Pairs a Thing with its EventState, mapped by Gson from the JSON keys "thing" and "state".
 * Parcelling nests both objects, so each must provide its own CREATOR for the round trip to work.
 */
package uk.co.elnero.android.core_data.backend.models.activity_feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import uk.co.elnero.android.core_data.backend.models.thing.Thing;

public class EventThingState implements Parcelable {

    @SerializedName(value = "thing")
    private Thing thing;

    @SerializedName(value = "state")
    private EventState state;

    public Thing getThing() {
        return thing;
    }

    public void setThing(Thing thing) {
        this.thing = thing;
    }

    public EventState getState() {
        return state;
    }

    public void setState(EventState state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes each object's class name before its body, and accepts null, which
        // is read back as null. The flags are passed on to the nested writes.
        dest.writeParcelable(this.thing, flags);
        dest.writeParcelable(this.state, flags);
    }

    public EventThingState() {
    }

    protected EventThingState(Parcel in) {
        // Order must match writeToParcel: thing, then state. Each type's own class loader is
        // passed so that its CREATOR can be found.
        this.thing = in.readParcelable(Thing.class.getClassLoader());
        this.state = in.readParcelable(EventState.class.getClassLoader());
    }

    public static final Creator<EventThingState> CREATOR = new Creator<EventThingState>() {
        @Override
        public EventThingState createFromParcel(Parcel source) {
            return new EventThingState(source);
        }

        @Override
        public EventThingState[] newArray(int size) {
            return new EventThingState[size];
        }
    };
}
