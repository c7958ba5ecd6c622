/*
 * Holds a trustee's six text details, which Gson turns into a request body under the snake_case
 * keys and which a Parcel carries between screens. Setters fill it one field at a time, starting
 * from the no-argument constructor. writeToParcel and the Parcel constructor move all six strings
 * in one fixed order, first name through notes. A field added to one of them must be added to the
 * other at the same place.
 */
package uk.co.elnero.android.core_data.backend.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Body for adding or editing a trustee; also passed to the edit screen as a Parcelable extra.
 */
public class TrusteeToPut implements Parcelable {

    /**
     * Every field may stay null, and Gson leaves null fields out of the JSON by default unless the
     * Gson instance is built with serializeNulls.
     */
    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("email")
    private String email;

    @SerializedName("tel")
    private String tel;

    @SerializedName("relationship")
    private String relationship;

    @SerializedName("notes")
    private String notes;

    public TrusteeToPut() {
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Read order must mirror writeToParcel.
     */
    protected TrusteeToPut(Parcel in) {
        // Each readString takes the next string that was written, so reading email before lastName
        // would swap the values rather than fail. A null written by writeString comes back as
        // null.
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.email = in.readString();
        this.tel = in.readString();
        this.relationship = in.readString();
        this.notes = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.email);
        dest.writeString(this.tel);
        dest.writeString(this.relationship);
        dest.writeString(this.notes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrusteeToPut> CREATOR = new Creator<TrusteeToPut>() {
        @Override
        public TrusteeToPut createFromParcel(Parcel source) {
            return new TrusteeToPut(source);
        }

        @Override
        public TrusteeToPut[] newArray(int size) {
            return new TrusteeToPut[size];
        }
    };
}
