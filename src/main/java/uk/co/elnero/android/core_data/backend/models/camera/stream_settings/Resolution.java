/*
 * Holds a width and height pair, built by Gson or by the public constructor and moved through a
 * Parcel as two nullable Integers. Capabilities writes a list of these with writeTypedList and
 * rebuilds them with CREATOR.
 */
package uk.co.elnero.android.core_data.backend.models.camera.stream_settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A picture size a camera can stream, in pixels.
 */
public class Resolution implements Parcelable {

    @SerializedName("width")
    private Integer width;

    @SerializedName("height")
    private Integer height;

    public Resolution(Integer width, Integer height) {
        this.width = width;
        this.height = height;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    protected Resolution(Parcel in) {
        // writeValue records whether each Integer is null, so a missing width or height stays null
        // after the trip. The reads follow writeToParcel's order, width then height.
        this.width = (Integer) in.readValue(Integer.class.getClassLoader());
        this.height = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.width);
        dest.writeValue(this.height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Resolution> CREATOR = new Creator<Resolution>() {
        @Override
        public Resolution createFromParcel(Parcel source) {
            return new Resolution(source);
        }

        @Override
        public Resolution[] newArray(int size) {
            return new Resolution[size];
        }
    };
}
