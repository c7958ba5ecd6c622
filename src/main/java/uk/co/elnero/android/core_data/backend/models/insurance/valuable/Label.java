/*
 * One recognition label, a name with a confidence score, parsed from JSON by Gson. It is
 * Parcelable so it can travel inside the RecognitionLabels list. Both fields are written and read
 * in the same order: confidence, then name.
 */
package uk.co.elnero.android.core_data.backend.models.insurance.valuable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Label implements Parcelable {

    /**
     * A boxed Double so an absent score stays null; writeValue and readValue carry that null
     * across the parcel.
     */
    @SerializedName("confidence")
    private Double mConfidence;
    @SerializedName("name")
    private String mName;

    public Label() {
    }

    public Double getConfidence() {
        return mConfidence;
    }

    public void setConfidence(Double confidence) {
        mConfidence = confidence;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.mConfidence);
        dest.writeString(this.mName);
    }

    /**
     * Reads confidence first to match writeToParcel; if the order were swapped, readValue would
     * consume the bytes of the name.
     */
    protected Label(Parcel in) {
        this.mConfidence = (Double) in.readValue(Double.class.getClassLoader());
        this.mName = in.readString();
    }

    public static final Creator<Label> CREATOR = new Creator<Label>() {
        @Override
        public Label createFromParcel(Parcel source) {
            return new Label(source);
        }

        @Override
        public Label[] newArray(int size) {
            return new Label[size];
        }
    };

}
