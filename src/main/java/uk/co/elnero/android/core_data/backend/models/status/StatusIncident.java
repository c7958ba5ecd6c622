/*
 * Carries one incident name, which Gson fills from the JSON "name" key. Android components pass it
 * to each other as a Parcelable, whose write and read calls must mirror each other.
 */
package uk.co.elnero.android.core_data.backend.models.status;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A backend incident from the status page; its name is shown as a banner.
 */
public class StatusIncident implements Parcelable {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    /**
     * Fields must be read in the order writeToParcel writes them. Here that is the single name
     * string, which may be null.
     */
    protected StatusIncident(Parcel in) {
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses CREATOR to rebuild instances and to size typed arrays.
     */
    public static final Creator<StatusIncident> CREATOR = new Creator<StatusIncident>() {
        @Override
        public StatusIncident createFromParcel(Parcel in) {
            return new StatusIncident(in);
        }

        @Override
        public StatusIncident[] newArray(int size) {
            return new StatusIncident[size];
        }
    };
}
