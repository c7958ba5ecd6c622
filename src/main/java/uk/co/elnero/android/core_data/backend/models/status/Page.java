/*
 * Holds the url of a status answer's page, read by Gson and carried through a Parcel as one
 * string. The Parcel constructor reads that string back. CREATOR lets the platform rebuild a Page
 * from a Parcel or make an array of them.
 */
package uk.co.elnero.android.core_data.backend.models.status;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The page part of the backend status answer; its url is the status page the banner opens.
 */
public class Page implements Parcelable {

    @SerializedName("url")
    private String url;

    public Page() {
    }

    protected Page(Parcel in) {
        url = in.readString();
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Page> CREATOR = new Creator<Page>() {
        @Override
        public Page createFromParcel(Parcel in) {
            return new Page(in);
        }

        @Override
        public Page[] newArray(int size) {
            return new Page[size];
        }
    };
}
