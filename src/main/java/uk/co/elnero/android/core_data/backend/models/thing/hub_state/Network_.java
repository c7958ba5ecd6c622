/*
 * Holds three network figures of a hub state record. Gson fills them from JSON through the
 * serialized names, Realm stores them, and Android passes them between components as a Parcelable.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them, and
 * Android uses CREATOR to rebuild instances from a Parcel.
 */
package uk.co.elnero.android.core_data.backend.models.thing.hub_state;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Network_ extends RealmObject implements Parcelable {

    /**
     * Integer is boxed rather than int, so a missing JSON key stays null, and writeValue and
     * readValue carry that null through the Parcel.
     */
    @SerializedName("tcp_connections")
    @Expose
    private Integer tcpConnections;
    @SerializedName("udp_connections")
    @Expose
    private Integer udpConnections;
    @SerializedName("bandwidth")
    @Expose
    private Bandwidth bandwidth;

    public Integer getTcpConnections() {
        return tcpConnections;
    }

    public void setTcpConnections(Integer tcpConnections) {
        this.tcpConnections = tcpConnections;
    }

    public Integer getUdpConnections() {
        return udpConnections;
    }

    public void setUdpConnections(Integer udpConnections) {
        this.udpConnections = udpConnections;
    }

    public Bandwidth getBandwidth() {
        return bandwidth;
    }

    public void setBandwidth(Bandwidth bandwidth) {
        this.bandwidth = bandwidth;
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public Network_() {
    }

    /**
     * The read order must match writeToParcel: tcp, udp, then bandwidth. Swapping any two would
     * read one field's bytes as another.
     */
    protected Network_(Parcel in) {
        tcpConnections = (Integer) in.readValue(Integer.class.getClassLoader());
        udpConnections = (Integer) in.readValue(Integer.class.getClassLoader());
        bandwidth = in.readParcelable(Bandwidth.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tcpConnections);
        dest.writeValue(udpConnections);
        dest.writeParcelable(bandwidth, flags);
    }

    public static final Parcelable.Creator<Network_> CREATOR = new Parcelable.Creator<Network_>() {
        @Override
        public Network_ createFromParcel(Parcel in) {
            return new Network_(in);
        }

        @Override
        public Network_[] newArray(int size) {
            return new Network_[size];
        }
    };
}
