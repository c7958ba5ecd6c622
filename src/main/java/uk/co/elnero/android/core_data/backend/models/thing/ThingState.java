/*
 * Holds one reported state of a thing as a Realm-stored object that Gson fills from keys such as
 * thing_id and received_at, and that Android can pass in a Parcel. It carries ids, a reception
 * time, a summary, a list of attributes and hub state data. The attribute list is kept as a
 * RealmList and goes through RealmTypeHelper on each get and set, so callers work with plain List
 * values. The Parcel constructor must read fields in the exact order writeToParcel writes them:
 * three strings, then the summary parcelable, then the attribute list.
 */
package uk.co.elnero.android.core_data.backend.models.thing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

import uk.co.elnero.android.core_data.backend.helper.RealmTypeHelper;
import uk.co.elnero.android.core_data.backend.models.Attribute;
import uk.co.elnero.android.core_data.backend.models.Summary;
import uk.co.elnero.android.core_data.backend.models.thing.hub_state.HubStateData;

public class ThingState extends RealmObject implements Parcelable {

    @SerializedName("thing_id")
    private String thingId;
    @SerializedName("home_id")
    private String homeId;
    @SerializedName("received_at")
    private String receivedAt;
    @SerializedName("summary")
    private Summary summary;
    @SerializedName("attributes")
    private RealmList<Attribute> attributes = new RealmList<>();
    /**
     * Has no SerializedName, so Gson matches this field by its own name, hubStateData.
     */
    private HubStateData hubStateData;

    /**
     * No-argument constructor that Realm and Gson use to create instances before they fill the
     * fields.
     */
    public ThingState() {

    }

    public ThingState(String thingId, String receivedAt) {
        this.receivedAt = receivedAt;
        this.thingId = thingId;
    }

    public ThingState(Summary summary) {
        this.summary = summary;
    }

    public String getThingId() {
        return thingId;
    }

    public void setThingId(String thingId) {
        this.thingId = thingId;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getReceivedAt() {
        return receivedAt;
    }

    public void setReceivedAt(String receivedAt) {
        this.receivedAt = receivedAt;
    }

    public Summary getSummary() {
        return summary;
    }

    public void setSummary(Summary summary) {
        this.summary = summary;
    }

    /**
     * Passes the stored RealmList to RealmTypeHelper and returns its result as a List.
     */
    public List<Attribute> getAttributes() {
        return RealmTypeHelper.realmListToArrayList(attributes);
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = RealmTypeHelper.arrayListToRealmList(attributes);
    }

    public HubStateData getHubStateData() {
        return hubStateData;
    }

    public void setHubStateData(HubStateData hubStateData) {
        this.hubStateData = hubStateData;
    }

    /**
     * Rebuilds a state in the same order that writeToParcel wrote it. A new RealmList is created
     * first because readList adds into the list it is given.
     */
    protected ThingState(Parcel in) {
        setThingId(in.readString());
        setHomeId(in.readString());
        setReceivedAt(in.readString());
        setSummary((Summary) in.readParcelable(Summary.class.getClassLoader()));
        attributes = new RealmList<>();
        in.readList(attributes, Attribute.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getThingId());
        dest.writeString(getHomeId());
        dest.writeString(getReceivedAt());
        dest.writeParcelable(getSummary(), flags);
        // The list is written last, so the constructor also reads it last.
        dest.writeList(attributes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android create ThingState objects and arrays when unparcelling, for example from an
     * Intent extra or a nested readParcelable.
     */
    public static final Creator<ThingState> CREATOR = new Creator<ThingState>() {
        @Override
        public ThingState createFromParcel(Parcel in) {
            return new ThingState(in);
        }

        @Override
        public ThingState[] newArray(int size) {
            return new ThingState[size];
        }
    };
}
