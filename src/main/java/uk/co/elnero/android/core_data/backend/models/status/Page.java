package uk.co.elnero.android.core_data.backend.models.status;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The page part of the backend status answer; callers only check that it is there.
 */
public class Page implements Parcelable {

    public Page() {
    }

    protected Page(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
