/*
 * Holds received and transmitted figures as nullable Doubles in a Realm-stored, Gson-mapped object
 * that can pass through a Parcel.
 */
package uk.co.elnero.android.core_data.backend.models.thing.hub_state;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Bandwidth extends RealmObject implements Parcelable {

    @Expose
    @SerializedName("received")
    private Double received;
    @Expose
    @SerializedName("transmitted")
    private Double transmitted;

    public Bandwidth() {
    }

    public Double getReceived() {
        return received;
    }

    public void setReceived(Double received) {
        this.received = received;
    }

    public Double getTransmitted() {
        return transmitted;
    }

    public void setTransmitted(Double transmitted) {
        this.transmitted = transmitted;
    }
    /*
        Parcelable Implementations
     */

    protected Bandwidth(Parcel in) {
        // This uses readValue and writeValue rather than readDouble and writeDouble. Those carry a
        // type tag and allow null, whereas passing a null Double to writeDouble would throw when
        // it is unboxed.
        this.setReceived((Double) in.readValue(Double.class.getClassLoader()));
        this.setTransmitted((Double) in.readValue(Double.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the constructor: received first, then transmitted.
        dest.writeValue(this.getReceived());
        dest.writeValue(this.getTransmitted());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android create Bandwidth objects and arrays when unparcelling.
     */
    public static final Creator<Bandwidth> CREATOR = new Creator<Bandwidth>() {
        @Override
        public Bandwidth createFromParcel(Parcel in) {
            return new Bandwidth(in);
        }

        @Override
        public Bandwidth[] newArray(int size) {
            return new Bandwidth[size];
        }
    };
}
