/*
 * Realm-stored summary of a thing's state, filled from JSON by its SerializedName keys and passed
 * between components as a Parcelable. The alerts are stored as a RealmList and converted through
 * RealmTypeHelper both when getAllAlerts reads them and when a parcel is rebuilt.
 */
package uk.co.elnero.android.core_data.backend.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

import uk.co.elnero.android.core_data.backend.helper.RealmTypeHelper;

/**
 * Short state of a thing as shown in lists: status, human text, icon, which attribute is the key
 * one, a pending change and the active alerts. Stored in Realm with its thing.
 */
public class Summary extends RealmObject implements Parcelable {

    @SerializedName("status")
    private String status;

    @SerializedName("human")
    private String human;

    @SerializedName("icon")
    private String icon;

    @SerializedName("key_attribute")
    private String keyAttribute;

    /**
     * Boolean rather than boolean, so a missing key stays null instead of becoming false.
     */
    @SerializedName("display_to_end_users")
    private Boolean displayToEndUsers;

    @SerializedName("pending")
    private Attribute pending;

    @SerializedName("all_alerts")
    private RealmList<String> allAlerts;

    /**
     * Realm needs a public no-argument constructor to create its instances.
     */
    public Summary() {
    }

    public String getStatus() {
        return status;
    }

    public String getHuman() {
        return human;
    }

    public String getIcon() {
        return icon;
    }

    public String getKeyAttribute() {
        return keyAttribute;
    }

    public Boolean getDisplayToEndUsers() {
        return displayToEndUsers;
    }

    public Attribute getPending() {
        return pending;
    }

    public List<String> getAllAlerts() {
        // Returns what RealmTypeHelper.realmListToArrayList builds from the stored list, not the
        // RealmList field itself.
        return RealmTypeHelper.realmListToArrayList(allAlerts);
    }

    /**
     * Read order must mirror writeToParcel.
     */
    protected Summary(Parcel in) {
        this.status = in.readString();
        this.human = in.readString();
        this.icon = in.readString();
        this.keyAttribute = in.readString();
        // readValue pairs with writeValue, so a null Boolean survives the round trip.
        this.displayToEndUsers = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Attribute must itself be Parcelable, and its class loader is used to rebuild it.
        this.pending = in.readParcelable(Attribute.class.getClassLoader());
        // Reads the strings as an ArrayList and converts them back to a RealmList. This mirrors
        // writeStringList below, which accepts the RealmList because it is a List of String.
        this.allAlerts = RealmTypeHelper.arrayListToRealmList(in.createStringArrayList());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.human);
        dest.writeString(this.icon);
        dest.writeString(this.keyAttribute);
        dest.writeValue(this.displayToEndUsers);
        dest.writeParcelable(this.pending, flags);
        dest.writeStringList(this.allAlerts);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Summary> CREATOR = new Parcelable.Creator<Summary>() {
        @Override
        public Summary createFromParcel(Parcel source) {
            return new Summary(source);
        }

        @Override
        public Summary[] newArray(int size) {
            return new Summary[size];
        }
    };
}
