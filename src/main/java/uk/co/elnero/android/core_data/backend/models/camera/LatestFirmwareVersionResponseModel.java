/*
 * Holds a single string that Gson reads from the JSON key to_be_determined and that the getter
 * exposes as the latest firmware version. The class also supports Parcelable.
 */
package uk.co.elnero.android.core_data.backend.models.camera;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LatestFirmwareVersionResponseModel implements Parcelable {

    /**
     * The key is used exactly as written. Gson leaves the field null when a response lacks that
     * key.
     */
    @SerializedName(value = "to_be_determined")
    private String latestFirmwareVersion;

    public String getLatestFirmwareVersion() {
        return latestFirmwareVersion;
    }

    public void setLatestFirmwareVersion(String latestFirmwareVersion) {
        this.latestFirmwareVersion = latestFirmwareVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written with writeValue rather than writeString, which puts a type tag in front of the
        // string. The constructor below must therefore use readValue to stay in step.
        dest.writeValue(this.latestFirmwareVersion);
    }

    public LatestFirmwareVersionResponseModel() {
    }

    protected LatestFirmwareVersionResponseModel(Parcel in) {
        // The cast holds because only a String or null was written.
        this.latestFirmwareVersion = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<LatestFirmwareVersionResponseModel> CREATOR = new Creator<LatestFirmwareVersionResponseModel>() {
        @Override
        public LatestFirmwareVersionResponseModel createFromParcel(Parcel source) {
            return new LatestFirmwareVersionResponseModel(source);
        }

        @Override
        public LatestFirmwareVersionResponseModel[] newArray(int size) {
            return new LatestFirmwareVersionResponseModel[size];
        }
    };
}
