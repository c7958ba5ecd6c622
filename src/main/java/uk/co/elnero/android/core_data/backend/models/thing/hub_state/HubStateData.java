/*
 * Gathers a hub's reported status into one Realm-stored, Gson-mapped object that ThingState holds
 * and that can be parcelled. The status is a version string plus nested Network, Usage and
 * Security objects. Each nested object is written with writeParcelable and rebuilt by its own
 * CREATOR through readParcelable. The Parcel layout is therefore the version string followed by
 * the three nested objects in a fixed order.
 */
package uk.co.elnero.android.core_data.backend.models.thing.hub_state;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class HubStateData extends RealmObject implements Parcelable {

    @Expose
    @SerializedName("pi_version")
    private String piVersion;
    @Expose
    @SerializedName("network")
    private Network network;
    @Expose
    @SerializedName("usage")
    private Usage usage;
    @Expose
    @SerializedName("security")
    private Security security;

    public HubStateData() {
    }

    public String getPiVersion() {
        return piVersion;
    }

    public void setPiVersion(String piVersion) {
        this.piVersion = piVersion;
    }

    public Network getNetwork() {
        return network;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    public Usage getUsage() {
        return usage;
    }

    public void setUsage(Usage usage) {
        this.usage = usage;
    }

    public Security getSecurity() {
        return security;
    }

    public void setSecurity(Security security) {
        this.security = security;
    }
    /*
        Parcelable Implementations
     */

    protected HubStateData(Parcel in) {
        // The read order is piVersion, network, usage, security. Changing this or writeToParcel on
        // its own would hand each cast the wrong type from the stream.
        this.setPiVersion(in.readString());
        this.setNetwork((Network) in.readParcelable(Network.class.getClassLoader()));
        this.setUsage((Usage)in.readParcelable(Usage.class.getClassLoader()));
        this.setSecurity((Security) in.readParcelable(Security.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed through to each nested write, so the nested objects are written
        // with the same flags as this object.
        dest.writeString(this.getPiVersion());
        dest.writeParcelable(this.getNetwork(), flags);
        dest.writeParcelable(this.getUsage(), flags);
        dest.writeParcelable(this.getSecurity(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild HubStateData objects, including when a nested readParcelable asks for
     * one.
     */
    public static final Creator<HubStateData> CREATOR = new Creator<HubStateData>() {
        @Override
        public HubStateData createFromParcel(Parcel in) {
            return new HubStateData(in);
        }

        @Override
        public HubStateData[] newArray(int size) {
            return new HubStateData[size];
        }
    };
}
