/*
 * Holds a page count and a list of ClipModel entries, filled by Gson, and parcelled so they can
 * pass between Android components. The list is written and rebuilt with ClipModel's own parcel
 * code, so ClipModel must stay Parcelable for this class to parcel.
 */
package uk.co.elnero.android.core_data.backend.models.camera;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClipsResponseModel implements Parcelable {

    @SerializedName("total_pages")
    private Integer totalPages;

    /**
     * There is no SerializedName here, so Gson uses the field name "clips" as the key. Expose only
     * matters when Gson is built with excludeFieldsWithoutExposeAnnotation; in that case
     * totalPages, which lacks it, would be skipped.
     */
    @Expose
    private List<ClipModel> clips;

    public ClipsResponseModel(Integer totalPages, List<ClipModel> clips) {
        this.totalPages = totalPages;
        this.clips = clips;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public List<ClipModel> getClips() {
        return clips;
    }

    public void setClips(List<ClipModel> clips) {
        this.clips = clips;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.totalPages);
        // writeTypedList writes the count, then each ClipModel through its own writeToParcel. A
        // null list is written as count -1.
        dest.writeTypedList(this.clips);
    }

    protected ClipsResponseModel(Parcel in) {
        this.totalPages = (Integer) in.readValue(Integer.class.getClassLoader());
        // createTypedArrayList rebuilds each entry with ClipModel.CREATOR and returns null for a
        // list written as null, so clips stays null after the round trip if it was null before.
        this.clips = in.createTypedArrayList(ClipModel.CREATOR);
    }

    public static final Creator<ClipsResponseModel> CREATOR = new Creator<ClipsResponseModel>() {
        @Override
        public ClipsResponseModel createFromParcel(Parcel source) {
            return new ClipsResponseModel(source);
        }

        @Override
        public ClipsResponseModel[] newArray(int size) {
            return new ClipsResponseModel[size];
        }
    };
}
