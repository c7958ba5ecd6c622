/*
 * Holds one attribute record that Gson reads from JSON through the serialized names, that Realm
 * stores as a RealmObject, and that Android passes between components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same eight strings in the same order,
 * starting with attributeUniqueId, and CREATOR rebuilds instances through that constructor.
 * timestamp is not one of the parcelled values, so it is null after a parcel round trip.
 */
package uk.co.elnero.android.core_data.backend.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Attribute extends RealmObject implements Parcelable {

    @SerializedName("timestamp")
    public String timestamp;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    @SerializedName("value")
    private String value;

    @SerializedName("status")
    private String status;

    @SerializedName("human")
    private String human;

    @SerializedName("icon")
    private String icon;

    /**
     * Has no serialized name, so Gson maps it to a JSON key spelled like the field; it is the
     * first value in the parcel.
     */
    private String attributeUniqueId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHuman() {
        return human;
    }

    public void setHuman(String human) {
        this.human = human;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * The order here is the contract with the Parcel constructor: a value added or moved here must
     * be added or moved there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attributeUniqueId);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(value);
        dest.writeString(status);
        dest.writeString(human);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Attribute() {
        // Needed for Realm purposes
    }

    public Attribute(String name) {
        setName(name);
    }

    public Attribute(String id, String human) {
        setId(id);
        setHuman(human);
    }

    /**
     * Reads in exactly the order writeToParcel writes; reading one value early would shift each
     * later one, so that, for example, id would receive the unique id.
     */
    protected Attribute(Parcel in) {
        setAttributeUniqueId(in.readString());
        setId(in.readString());
        setName(in.readString());
        setType(in.readString());
        setValue(in.readString());
        setStatus(in.readString());
        setHuman(in.readString());
        setIcon(in.readString());
    }

    public static final Parcelable.Creator<Attribute> CREATOR = new Parcelable.Creator<Attribute>() {
        @Override
        public Attribute createFromParcel(Parcel source) {
            return new Attribute(source);
        }

        @Override
        public Attribute[] newArray(int size) {
            return new Attribute[size];
        }
    };

    public void setAttributeUniqueId(String attributeUniqueId) {
        this.attributeUniqueId = attributeUniqueId;
    }

    public String getAttributeUniqueId() {
        return attributeUniqueId;
    }

    /**
     * Returns the timestamp field directly, with no conversion.
     */
    public String realmGet$timestamp() {
        return timestamp;
    }
}
