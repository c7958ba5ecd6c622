/*
 * Holds one thumbnail URL, mapped by Gson from thumbnail_url and parcelled as a single string.
 */
package uk.co.elnero.android.core_data.backend.models.camera;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ThumbnailResponse implements Parcelable {

    @SerializedName(value = "thumbnail_url")
    private String thumbnailUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This one string is the whole parcel layout, and readString in the constructor reads it
        // back. A null URL is preserved.
        dest.writeString(this.thumbnailUrl);
    }

    public ThumbnailResponse() {
    }

    protected ThumbnailResponse(Parcel in) {
        this.thumbnailUrl = in.readString();
    }

    public static final Creator<ThumbnailResponse> CREATOR = new Creator<ThumbnailResponse>() {
        @Override
        public ThumbnailResponse createFromParcel(Parcel source) {
            return new ThumbnailResponse(source);
        }

        @Override
        public ThumbnailResponse[] newArray(int size) {
            return new ThumbnailResponse[size];
        }
    };
}
