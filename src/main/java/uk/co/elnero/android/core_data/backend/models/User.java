/*
 * Models a user account that Gson reads from and writes to JSON, that Realm stores under id as its
 * primary key, and that a Parcel carries between components. Text fields go into the Parcel with
 * writeString, while the two Boolean flags go through writeValue so that null, true and false all
 * survive. The Parcel constructor reads the same ten values back in the same order.
 * isMarketingConsent gives callers a plain boolean over the nullable consent flag.
 */
package uk.co.elnero.android.core_data.backend.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A user account: the logged-in user (stored in Realm), a home's users and invitations. Also the
 * body of the user update request.
 */
public class User extends RealmObject implements Parcelable {

    /**
     * As the primary key, it lets Realm keep at most one stored User per id value.
     */
    @SerializedName("id")
    @PrimaryKey
    private String id;

    @SerializedName("email")
    private String email;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("tel")
    private String tel;

    @SerializedName("status")
    private String status;

    @SerializedName("home_id")
    private String homeId;

    /**
     * Boolean rather than boolean, so a missing key in the JSON stays null instead of becoming
     * false. getMarketingConsent passes that null on.
     */
    @SerializedName("marketing_consent")
    private Boolean marketingConsent;

    @SerializedName("active")
    private Boolean active;

    @SerializedName("tenant_name")
    private String tenantName;

    public User() {
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHomeId() {
        return homeId;
    }

    public Boolean getMarketingConsent() {
        return marketingConsent;
    }

    /**
     * A missing consent counts as not given.
     */
    public boolean isMarketingConsent() {
        // The null check runs first, so the value is never unboxed when null. Worked cases: null
        // gives false, TRUE gives true, FALSE gives false.
        return marketingConsent != null && marketingConsent;
    }

    public void setMarketingConsent(Boolean marketingConsent) {
        this.marketingConsent = marketingConsent;
    }

    /**
     * Read order must mirror writeToParcel.
     */
    protected User(Parcel in) {
        this.id = in.readString();
        this.email = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.tel = in.readString();
        this.status = in.readString();
        this.homeId = in.readString();
        // readValue returns Object, so the cast is needed. A null written by writeValue reads back
        // as null, which keeps the unset state of the flag.
        this.marketingConsent = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.tenantName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.email);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.tel);
        dest.writeString(this.status);
        dest.writeString(this.homeId);
        dest.writeValue(this.marketingConsent);
        dest.writeValue(this.active);
        dest.writeString(this.tenantName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
