/*
 * Models a membership that links a user to a home under a nickname. Gson parses it from JSON,
 * Realm persists it, and Android sends it between components as a Parcelable. The parcel holds id,
 * userId, homeId and nickname in that order, and the Parcel constructor must read them back in the
 * same order.
 */
package uk.co.elnero.android.core_data.backend.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class HomeMembership extends RealmObject implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("user_id")
    private String userId;

    /**
     * Boxed Integer, so a missing home_id stays null rather than becoming zero.
     */
    @SerializedName("home_id")
    private Integer homeId;

    @SerializedName("nickname")
    private String nickname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getHomeId() {
        return homeId;
    }

    public void setHomeId(Integer homeId) {
        this.homeId = homeId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        // Uses writeValue rather than writeInt because homeId may be null; the value's type is
        // recorded with it.
        dest.writeValue(this.homeId);
        dest.writeString(this.nickname);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public HomeMembership() {
    }

    protected HomeMembership(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        // Matches the writeValue call, so a null that was written reads back as null.
        this.homeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.nickname = in.readString();
    }

    public static final Parcelable.Creator<HomeMembership> CREATOR = new Parcelable.Creator<HomeMembership>() {
        @Override
        public HomeMembership createFromParcel(Parcel source) {
            return new HomeMembership(source);
        }

        @Override
        public HomeMembership[] newArray(int size) {
            return new HomeMembership[size];
        }
    };
}
