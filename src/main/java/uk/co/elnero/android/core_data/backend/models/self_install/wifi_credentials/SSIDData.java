/*
 * Describes one network entry with an SSID, an encryption flag and a numeric level. Gson fills it
 * from JSON, Realm can store it as a RealmObject, and Android components can pass it as a
 * Parcelable.
 */
package uk.co.elnero.android.core_data.backend.models.self_install.wifi_credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class SSIDData extends RealmObject implements Parcelable {

public static final Creator<SSIDData> CREATOR = new Creator<SSIDData>() {
    @Override
    public SSIDData createFromParcel(Parcel in) {
        return new SSIDData(in);
    }

    @Override
    public SSIDData[] newArray(int size) {
        return new SSIDData[size];
    }
};
@SerializedName("ssid")
private String mSsid;
/**
 * Boxed, so a missing "encryption" key leaves null rather than false.
 */
@SerializedName("encryption")
private Boolean mEncryption;
/**
 * Primitive, so a missing "level" key leaves 0.0.
 */
@SerializedName("level")
private double mLevel;

public Boolean getmEncryption() {
    return mEncryption;
}

public void setmEncryption(Boolean mEncryption) {
    this.mEncryption = mEncryption;
}

public double getLevel() {
    return mLevel;
}

public void setLevel(double level) {
    this.mLevel = level;
}

/**
 * @return The ssid
 */
public String getSsid() {
    return mSsid;
}

/**
 * @param ssid The ssid
 */
public void setSsid(String ssid) {
    this.mSsid = ssid;
}

@Override
public int describeContents() {
    return 0;
}

@Override
public void writeToParcel(Parcel parcel, int i) {
    // writeValue tags the Boolean with its type so that null survives. The Parcel constructor must
    // read encryption, level and SSID in this same order.
    parcel.writeValue(mEncryption);
    parcel.writeDouble(mLevel);
    parcel.writeString(mSsid);
}

protected SSIDData(Parcel in) {
    mEncryption = (Boolean) in.readValue(Boolean.class.getClassLoader());
    mLevel = in.readDouble();
    mSsid = in.readString();
}

public SSIDData() {
}
}
