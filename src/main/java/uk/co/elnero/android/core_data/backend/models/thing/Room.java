/*
 * Holds one room as Gson parses it from JSON, stores it as a Realm object and passes it between
 * Android components as a Parcelable. The thing ids live in a RealmList, and RealmTypeHelper
 * converts them each time they are read or replaced, so callers work with a plain List<Integer>.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package uk.co.elnero.android.core_data.backend.models.thing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

import uk.co.elnero.android.core_data.backend.helper.RealmTypeHelper;

public class Room extends RealmObject implements Parcelable {

    public static final Creator<Room> CREATOR = new Creator<Room>() {
        @Override
        public Room createFromParcel(Parcel in) {
            return new Room(in);
        }

        @Override
        public Room[] newArray(int size) {
            return new Room[size];
        }
    };

    @SerializedName("name")
    private String name;
    @SerializedName("id")
    private String id;
    @SerializedName("home_id")
    private Integer homeId;
    @SerializedName("thing_ids")
    private RealmList<Integer> thingIds;

    /**
     * Each constructor starts thingIds as an empty list, so a Room built in code has a list to
     * convert rather than null.
     */
    public Room() {
        this.thingIds = new RealmList<Integer>();
    }

    public Room(String name, String id, Integer homeId) {
        this.thingIds = new RealmList<Integer>();
        this.id = id;
        this.name = name;
        this.homeId = homeId;
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, name, homeId, then the thing ids.
     * Changing one order without the other misreads every later field.
     */
    protected Room(Parcel in) {
        this.thingIds = new RealmList<Integer>();
        id = in.readString();
        name = in.readString();
        homeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.thingIds = new RealmList<Integer>();
        // readList appends into the freshly created list and restores the ids in the order
        // writeList wrote them.
        in.readList(this.thingIds, Object.class.getClassLoader());
    }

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

    /**
     * A null home id comes back as -1, so a room parsed without "home_id" reports -1 instead of
     * null.
     */
    public Integer getHomeId() {
        return homeId != null ? homeId : -1;
    }

    public void setHomeId(Integer homeId) {
        this.homeId = homeId;
    }

    public List<Integer> getThingIds() {
        return RealmTypeHelper.realmListToArrayList(thingIds);
    }

    public void setThingIds(List<Integer> thingIds) {
        this.thingIds = RealmTypeHelper.arrayListToRealmList(thingIds);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // writeValue keeps a null homeId as null, and the matching readValue restores it.
        dest.writeValue(homeId);
        dest.writeList(this.thingIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
