/*
 * Lists the stream options a camera offers, read by Gson and passed on through a Parcel.
 * Resolutions go in as a typed list of Resolution objects. The quality and fps lists go through
 * writeValue, which records each Integer with its type. The Parcel constructor reads them back in
 * the same order and casts the untyped results.
 */
package uk.co.elnero.android.core_data.backend.models.camera.stream_settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What a camera's stream can be set to: its resolutions, quality levels and frame rates.
 */
public class Capabilities implements Parcelable {

    @SerializedName("resolutions")
    private List<Resolution> resolutions;

    @SerializedName("quality")
    private List<Integer> quality;

    @SerializedName("fps")
    private List<Integer> fps;

    public List<Resolution> getResolutions() {
        return resolutions;
    }

    public List<Integer> getQuality() {
        return quality;
    }

    public List<Integer> getFps() {
        return fps;
    }

    /**
     * Read order must mirror writeToParcel.
     */
    @SuppressWarnings("unchecked")
    protected Capabilities(Parcel in) {
        // createTypedArrayList builds each item with Resolution.CREATOR and gives null when a null
        // list was written.
        this.resolutions = in.createTypedArrayList(Resolution.CREATOR);
        // readValue returns an untyped list, and this cast to List of Integer is the unchecked one
        // the annotation silences.
        this.quality = (List<Integer>) in.readValue(Integer.class.getClassLoader());
        this.fps = (List<Integer>) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.resolutions);
        dest.writeValue(this.quality);
        dest.writeValue(this.fps);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Capabilities> CREATOR = new Creator<Capabilities>() {
        @Override
        public Capabilities createFromParcel(Parcel source) {
            return new Capabilities(source);
        }

        @Override
        public Capabilities[] newArray(int size) {
            return new Capabilities[size];
        }
    };
}
