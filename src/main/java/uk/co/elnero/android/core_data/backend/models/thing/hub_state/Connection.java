/*
 * Describes how the hub is connected, as an ethernet flag and a wifi string. It is stored in
 * Realm, mapped by Gson and parcelable, and Network holds one under its connection key.
 */
package uk.co.elnero.android.core_data.backend.models.thing.hub_state;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Connection extends RealmObject implements Parcelable {

    @Expose
    @SerializedName("ethernet")
    private Boolean ethernet;
    @Expose
    @SerializedName("wifi")
    private String wifi;

    public Connection() {
    }

    public Boolean getEthernet() {
        return ethernet;
    }

    public void setEthernet(Boolean ethernet) {
        this.ethernet = ethernet;
    }

    public String getWifi() {
        return wifi;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }
    /*
        Parcelable Implementations
     */

    protected Connection(Parcel in) {
        // The flag goes through readValue to keep null, while the wifi string uses readString,
        // which also returns null when null was written. The two reads must stay in the order that
        // writeToParcel uses.
        this.setEthernet((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.setWifi(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.getEthernet());
        dest.writeString(this.getWifi());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild Connection objects, including when Network calls readParcelable on its
     * nested connection.
     */
    public static final Creator<Connection> CREATOR = new Creator<Connection>() {
        @Override
        public Connection createFromParcel(Parcel in) {
            return new Connection(in);
        }

        @Override
        public Connection[] newArray(int size) {
            return new Connection[size];
        }
    };
}
