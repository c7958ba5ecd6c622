/*
 * Carries five string settings for connecting a device, with getters and setters, and can be
 * passed between Android components as a Parcelable.
 */
package com.brimelio.homeinsurance.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RoostDeviceConnectDataModel implements Parcelable {

    private String ssid;
    private String obid;
    private String sec;
    private String pwd;
    private String deviceId;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getObid() {
        return obid;
    }

    public void setObid(String obid) {
        this.obid = obid;
    }

    public String getSec() {
        return sec;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public RoostDeviceConnectDataModel() {

    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the five strings in a fixed order; the Parcel constructor must read them back in that
     * same order, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ssid);
        dest.writeString(this.obid);
        dest.writeString(this.sec);
        dest.writeString(this.pwd);
        dest.writeString(this.deviceId);
    }

    /**
     * Reads fields in write order; null strings survive the round trip because Parcel's string
     * methods encode null.
     */
    protected RoostDeviceConnectDataModel(Parcel in) {
        this.ssid = in.readString();
        this.obid = in.readString();
        this.sec = in.readString();
        this.pwd = in.readString();
        this.deviceId = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel and to size
     * typed arrays.
     */
    public static final Parcelable.Creator<RoostDeviceConnectDataModel> CREATOR = new Parcelable.Creator<RoostDeviceConnectDataModel>() {
        @Override
        public RoostDeviceConnectDataModel createFromParcel(Parcel source) {
            return new RoostDeviceConnectDataModel(source);
        }

        @Override
        public RoostDeviceConnectDataModel[] newArray(int size) {
            return new RoostDeviceConnectDataModel[size];
        }
    };
}
