/*
 * Holds two boolean flags of a hub state record, mapped from JSON keys by Gson, persisted by Realm
 * and sent across Android components as a Parcelable.
 */
package uk.co.elnero.android.core_data.backend.models.thing.hub_state;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Security extends RealmObject implements Parcelable {

    /**
     * Boolean is boxed so an absent key stays null instead of defaulting to false, and writeValue
     * keeps that null in the Parcel.
     */
    @SerializedName("key_absent")
    @Expose
    private Boolean keyAbsent;
    @SerializedName("firewall_on")
    @Expose
    private Boolean firewallOn;

    public Boolean getKeyAbsent() {
        return keyAbsent;
    }

    public void setKeyAbsent(Boolean keyAbsent) {
        this.keyAbsent = keyAbsent;
    }

    public Boolean getFirewallOn() {
        return firewallOn;
    }

    public void setFirewallOn(Boolean firewallOn) {
        this.firewallOn = firewallOn;
    }

    public Security() {
    }

    /**
     * Reads keyAbsent then firewallOn, the same order writeToParcel writes them. Both are Boolean
     * values, so a mismatched order would silently swap the two flags rather than fail.
     */
    protected Security(Parcel in) {
        keyAbsent = (Boolean) in.readValue(Boolean.class.getClassLoader());
        firewallOn = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(keyAbsent);
        dest.writeValue(firewallOn);
    }

    public static final Parcelable.Creator<Security> CREATOR = new Parcelable.Creator<Security>() {
        @Override
        public Security createFromParcel(Parcel in) {
            return new Security(in);
        }

        @Override
        public Security[] newArray(int size) {
            return new Security[size];
        }
    };
}
