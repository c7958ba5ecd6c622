/*
 * Holds a camera's stream settings as Gson reads them; the setters let a caller change width,
 * height, quality and fps before the object is sent back. The nested Capabilities can only be
 * read. All numbers are boxed so a missing key stays null. The Parcel carries four values through
 * writeValue and then the Capabilities through writeParcelable, read back in that order.
 */
package uk.co.elnero.android.core_data.backend.models.camera.stream_settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A camera's current stream settings (size, quality level, frame rate) and what it can be set to.
 */
public class StreamSettings implements Parcelable {

    @SerializedName("width")
    private Integer width;

    @SerializedName("height")
    private Integer height;

    @SerializedName("quality")
    private Integer quality;

    /**
     * fps is a Double while the fps values in Capabilities are Integers, so copying one of those
     * here needs a conversion, for example 25 to 25.0.
     */
    @SerializedName("fps")
    private Double fps;

    @SerializedName("capabilities")
    private Capabilities capabilities;

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getQuality() {
        return quality;
    }

    public void setQuality(Integer quality) {
        this.quality = quality;
    }

    public Double getFps() {
        return fps;
    }

    public void setFps(Double fps) {
        this.fps = fps;
    }

    public Capabilities getCapabilities() {
        return capabilities;
    }

    /**
     * Read order must mirror writeToParcel.
     */
    protected StreamSettings(Parcel in) {
        this.width = (Integer) in.readValue(Integer.class.getClassLoader());
        this.height = (Integer) in.readValue(Integer.class.getClassLoader());
        this.quality = (Integer) in.readValue(Integer.class.getClassLoader());
        // Cast to Double to match the boxed type that writeValue recorded for fps.
        this.fps = (Double) in.readValue(Double.class.getClassLoader());
        // A null capabilities written by writeParcelable reads back as null.
        this.capabilities = in.readParcelable(Capabilities.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.width);
        dest.writeValue(this.height);
        dest.writeValue(this.quality);
        dest.writeValue(this.fps);
        dest.writeParcelable(this.capabilities, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StreamSettings> CREATOR = new Creator<StreamSettings>() {
        @Override
        public StreamSettings createFromParcel(Parcel source) {
            return new StreamSettings(source);
        }

        @Override
        public StreamSettings[] newArray(int size) {
            return new StreamSettings[size];
        }
    };
}
