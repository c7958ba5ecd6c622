/*
 * Holds one notification action button, its id and title, and carries it through a Parcel.
 * NotificationData writes arrays of these with writeTypedArray.
 */
package uk.co.elnero.android.core_data.backend.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An action button of a notification: its id (for example "dismiss") and its title.
 */
public class NotificationActionData implements Parcelable {

    private String id;
    private String title;

    public NotificationActionData(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    protected NotificationActionData(Parcel in) {
        // Reads id and then title, the same order writeToParcel writes them. Changing the order on
        // only one side swaps the two values.
        this.id = in.readString();
        this.title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR, which rebuilds an instance through the protected
     * Parcel constructor.
     */
    public static final Creator<NotificationActionData> CREATOR = new Creator<NotificationActionData>() {
        @Override
        public NotificationActionData createFromParcel(Parcel source) {
            return new NotificationActionData(source);
        }

        @Override
        public NotificationActionData[] newArray(int size) {
            return new NotificationActionData[size];
        }
    };
}
