/*
 * Carries a push notification's ids, texts, category and action buttons between components as a
 * Parcelable. It is created empty and filled through setters. writeToParcel writes it field by
 * field, and the protected constructor rebuilds it through CREATOR.
 */
package uk.co.elnero.android.core_data.backend.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a push notification shows and opens: passed to the opened screen as a Parcelable extra.
 */
public class NotificationData implements Parcelable {

    private String id;
    private String homeId;
    private String title;
    private String message;
    private NotificationCategory category;
    private NotificationActionData[] actions;

    /**
     * Every field stays null until its setter is called. writeToParcel handles null strings, a
     * null category and a null actions array.
     */
    public NotificationData() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public NotificationCategory getCategory() {
        return category;
    }

    public void setCategory(NotificationCategory category) {
        this.category = category;
    }

    public NotificationActionData[] getActions() {
        return actions;
    }

    public void setActions(NotificationActionData[] actions) {
        this.actions = actions;
    }

    /**
     * Read order must mirror writeToParcel.
     */
    protected NotificationData(Parcel in) {
        this.id = in.readString();
        this.homeId = in.readString();
        this.title = in.readString();
        this.message = in.readString();
        int category = in.readInt();
        // -1 marks a null category. Any other value is an index into
        // NotificationCategory.values(): MotionEvent, for example, is written as 4 and read back
        // as values()[4], so the writer and the reader must use the same enum order.
        this.category = category == -1 ? null : NotificationCategory.values()[category];
        // A null actions array written by writeTypedArray comes back here as null, not as an empty
        // array.
        this.actions = in.createTypedArray(NotificationActionData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.homeId);
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeInt(this.category == null ? -1 : this.category.ordinal());
        // Each action is written through its own writeToParcel, with the same flags.
        dest.writeTypedArray(this.actions, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NotificationData> CREATOR = new Creator<NotificationData>() {
        @Override
        public NotificationData createFromParcel(Parcel source) {
            return new NotificationData(source);
        }

        @Override
        public NotificationData[] newArray(int size) {
            return new NotificationData[size];
        }
    };
}
