/*
 * Holds a pair of read and write counts as a Realm-stored, Gson-mapped object that can also travel
 * in a Parcel; Disk nests one under its activity key.
 */
package uk.co.elnero.android.core_data.backend.models.thing.hub_state;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Activity extends RealmObject implements Parcelable {

    /**
     * Expose only matters when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation. Both fields carry it, so they stay mapped either way.
     */
    @Expose
    @SerializedName("reads")
    private Integer reads;
    @Expose
    @SerializedName("writes")
    private Integer writes;

    public Activity() {
    }

    public Integer getReads() {
        return reads;
    }

    public void setReads(Integer reads) {
        this.reads = reads;
    }

    public Integer getWrites() {
        return writes;
    }

    public void setWrites(Integer writes) {
        this.writes = writes;
    }
    /*
        Parcelable Implementations
     */

    protected Activity(Parcel in) {
        // readValue returns null when null was written, so a missing count survives the round trip
        // as null rather than becoming zero. Reads is read first to match writeToParcel.
        this.setReads((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setWrites((Integer) in.readValue(Integer.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.getReads());
        dest.writeValue(this.getWrites());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild Activity objects, including when Disk calls readParcelable on its
     * nested activity.
     */
    public static final Creator<Activity> CREATOR = new Creator<Activity>() {
        @Override
        public Activity createFromParcel(Parcel in) {
            return new Activity(in);
        }

        @Override
        public Activity[] newArray(int size) {
            return new Activity[size];
        }
    };
}
