/*
 * Wraps the recognition result for an image attachment: a list of Label objects and an orientation
 * correction string, as parsed by Gson. When parcelled, the list is written element by element
 * with each Label's class name. It is rebuilt into a fresh ArrayList, using Label's class loader
 * to find that class's CREATOR.
 */
package uk.co.elnero.android.core_data.backend.models.insurance.valuable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecognitionLabels implements Parcelable {

    @SerializedName("labels")
    private List<Label> mLabels;
    @SerializedName("orientation_correction")
    private String mOrientationCorrection;

    public RecognitionLabels() {
    }

    public List<Label> getLabels() {
        return mLabels;
    }

    public void setLabels(List<Label> labels) {
        mLabels = labels;
    }

    public String getOrientationCorrection() {
        return mOrientationCorrection;
    }

    public void setOrientationCorrection(String orientationCorrection) {
        mOrientationCorrection = orientationCorrection;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each Label through writeValue, which records it as a Parcelable
        // together with its class name.
        dest.writeList(this.mLabels);
        dest.writeString(this.mOrientationCorrection);
    }

    protected RecognitionLabels(Parcel in) {
        // readList fills an existing list, so one is created first. If a null list was written,
        // the result is an empty list rather than null.
        this.mLabels = new ArrayList<Label>();
        in.readList(this.mLabels, Label.class.getClassLoader());
        this.mOrientationCorrection = in.readString();
    }

    public static final Creator<RecognitionLabels> CREATOR = new Creator<RecognitionLabels>() {
        @Override
        public RecognitionLabels createFromParcel(Parcel source) {
            return new RecognitionLabels(source);
        }

        @Override
        public RecognitionLabels[] newArray(int size) {
            return new RecognitionLabels[size];
        }
    };
}
