/*
 * Holds one result string, marked with Expose so Gson includes it when set to require that
 * annotation, and parcels it as a single string.
 */
package com.brimelio.homeinsurance.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class RoostDeviceResultModel implements Parcelable {

    @Expose
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public RoostDeviceResultModel() {
    }

    /**
     * No file descriptors are written, so 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.result);
    }

    /**
     * Reads back the single string written by writeToParcel.
     */
    protected RoostDeviceResultModel(Parcel in) {
        this.result = in.readString();
    }

    /**
     * Static creator Android uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<RoostDeviceResultModel> CREATOR = new Parcelable.Creator<RoostDeviceResultModel>() {
        @Override
        public RoostDeviceResultModel createFromParcel(Parcel source) {
            return new RoostDeviceResultModel(source);
        }

        @Override
        public RoostDeviceResultModel[] newArray(int size) {
            return new RoostDeviceResultModel[size];
        }
    };
}
