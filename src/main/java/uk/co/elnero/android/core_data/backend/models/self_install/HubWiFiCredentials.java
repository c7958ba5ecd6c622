/*
 * Wraps one WifiCredentials so that Gson writes it under "wifi_credentials" and Android components
 * can pass it as a Parcelable. The parcel form holds only the nested WifiCredentials, which its
 * own writeToParcel writes.
 */
package uk.co.elnero.android.core_data.backend.models.self_install;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HubWiFiCredentials implements Parcelable {

    public static final Creator<HubWiFiCredentials> CREATOR = new Creator<HubWiFiCredentials>() {
        @Override
        public HubWiFiCredentials createFromParcel(Parcel in) {
            return new HubWiFiCredentials(in);
        }

        @Override
        public HubWiFiCredentials[] newArray(int size) {
            return new HubWiFiCredentials[size];
        }
    };
    @SerializedName("wifi_credentials")
    private WifiCredentials mWifiCredentials;

    public WifiCredentials getWifiCredentials() {
        return mWifiCredentials;
    }

    public void setWifiCredentials(WifiCredentials mWifiCredentials) {
        this.mWifiCredentials = mWifiCredentials;
    }

    public HubWiFiCredentials(String ssid, String password) {
        mWifiCredentials = new WifiCredentials(ssid, password);
    }

    public HubWiFiCredentials(WifiCredentials wifiCredentials) {
        this.mWifiCredentials = wifiCredentials;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable stores the nested object's class name ahead of its fields, and a null
        // field is written as null.
        parcel.writeParcelable(mWifiCredentials, i);
    }

    protected HubWiFiCredentials(Parcel in) {
        // The class loader resolves the stored class name, and a field written as null comes back
        // as null.
        mWifiCredentials = in.readParcelable(WifiCredentials.class.getClassLoader());
    }
}
