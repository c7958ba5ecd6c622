/*
 * Describes one recorded clip read by Gson and carried between components as a Parcel of five
 * strings. The class has no public constructor. Instances come from Gson, which can build them
 * without one, or from CREATOR.
 */
package uk.co.elnero.android.core_data.backend.models.camera;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One recorded camera clip: its type, when it was made, and links to the video and thumbnail.
 */
public class ClipModel implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    /**
     * Kept as the raw text of created_at; nothing here parses it as a date.
     */
    @SerializedName("created_at")
    private String createAt;

    @SerializedName("video_url")
    private String videoUrl;

    @SerializedName("thumbnail_url")
    private String thumbnailUrl;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * Read order must mirror writeToParcel.
     */
    protected ClipModel(Parcel in) {
        // The five strings are read in writeToParcel's order: id, type, createAt, videoUrl,
        // thumbnailUrl.
        this.id = in.readString();
        this.type = in.readString();
        this.createAt = in.readString();
        this.videoUrl = in.readString();
        this.thumbnailUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.createAt);
        dest.writeString(this.videoUrl);
        dest.writeString(this.thumbnailUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClipModel> CREATOR = new Creator<ClipModel>() {
        @Override
        public ClipModel createFromParcel(Parcel source) {
            return new ClipModel(source);
        }

        @Override
        public ClipModel[] newArray(int size) {
            return new ClipModel[size];
        }
    };
}
