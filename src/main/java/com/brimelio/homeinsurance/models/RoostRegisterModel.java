/*
 * Holds a registration status and a device id read by Gson, with the id taken from the "device_id"
 * key, and parcels both as strings.
 */
package com.brimelio.homeinsurance.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoostRegisterModel implements Parcelable {

    @Expose
    private String status;
    /**
     * The JSON key differs from the field name, so Gson needs this mapping to fill the field.
     */
    @SerializedName("device_id")
    private String deviceId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes status then deviceId; the Parcel constructor reads them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.deviceId);
    }

    public RoostRegisterModel() {
    }

    /**
     * Order here must match writeToParcel, or status and deviceId swap.
     */
    protected RoostRegisterModel(Parcel in) {
        this.status = in.readString();
        this.deviceId = in.readString();
    }

    /**
     * Static creator Android needs to unparcel this class.
     */
    public static final Parcelable.Creator<RoostRegisterModel> CREATOR = new Parcelable.Creator<RoostRegisterModel>() {
        @Override
        public RoostRegisterModel createFromParcel(Parcel source) {
            return new RoostRegisterModel(source);
        }

        @Override
        public RoostRegisterModel[] newArray(int size) {
            return new RoostRegisterModel[size];
        }
    };
}
