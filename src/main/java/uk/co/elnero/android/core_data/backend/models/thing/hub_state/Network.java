/*
 * Describes the hub's network as a list of SSIDData entries and a Connection. It is stored in
 * Realm, mapped by Gson from ssids and connection, and parcelable. The ssid list is kept as a
 * RealmList and goes through RealmTypeHelper on get and set. In Parcel form the list comes first,
 * then the connection.
 */
package uk.co.elnero.android.core_data.backend.models.thing.hub_state;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

import uk.co.elnero.android.core_data.backend.helper.RealmTypeHelper;
import uk.co.elnero.android.core_data.backend.models.self_install.wifi_credentials.SSIDData;

public class Network extends RealmObject implements Parcelable {

    @Expose
    @SerializedName("ssids")
    private RealmList<SSIDData> ssids = null;
    @Expose
    @SerializedName("connection")
    private Connection connection;


    public Network() {
    }

    public List<SSIDData> getSsids() {
        return RealmTypeHelper.realmListToArrayList(ssids);
    }

    public void setSsids(List<SSIDData> ssids) {
        this.ssids = RealmTypeHelper.arrayListToRealmList(ssids);
    }

    public Connection getConnection() {
        return connection;
    }

    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    /*
        Parcelable Implementations
     */

    protected Network(Parcel in) {
        // readList adds into the list it is given, so a fresh RealmList is made first; each
        // element is rebuilt with SSIDData's class loader.
        ssids = new RealmList<>();
        in.readList(ssids, SSIDData.class.getClassLoader());
        this.setConnection((Connection) in.readParcelable(Connection.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element with writeValue, so SSIDData entries have to be a type
        // that Parcel can write, such as a Parcelable.
        dest.writeList(ssids);
        dest.writeParcelable(connection, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android create Network objects and arrays when unparcelling.
     */
    public static final Creator<Network> CREATOR = new Creator<Network>() {
        @Override
        public Network createFromParcel(Parcel in) {
            return new Network(in);
        }

        @Override
        public Network[] newArray(int size) {
            return new Network[size];
        }
    };
}
