/*
 * Holds an SSID and a password that Gson maps to "ssid" and "password" and that Android components
 * can pass as a Parcelable. The parcel layout puts the password first, then the SSID.
 */
package uk.co.elnero.android.core_data.backend.models.self_install;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WifiCredentials implements Parcelable {

    public static final Creator<WifiCredentials> CREATOR = new Creator<WifiCredentials>() {
        @Override
        public WifiCredentials createFromParcel(Parcel in) {
            return new WifiCredentials(in);
        }

        @Override
        public WifiCredentials[] newArray(int size) {
            return new WifiCredentials[size];
        }
    };
    @SerializedName("ssid")
    private String mSsid;
    @SerializedName("password")
    private String mPassword;

    /**
     * Values are stored as given, and writeString also carries null into the parcel.
     */
    public WifiCredentials(String ssid, String password) {
        this.mPassword = password;
        this.mSsid = ssid;
    }

    /**
     * Reads in the same order that writeToParcel writes, password then SSID; reordering only one
     * side would swap the two values.
     */
    protected WifiCredentials(Parcel in) {
        mPassword = in.readString();
        mSsid = in.readString();
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public String getSsid() {
        return mSsid;
    }

    public void setSsid(String ssid) {
        mSsid = ssid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mPassword);
        parcel.writeString(mSsid);
    }
}
