/*
 * Holds one incident record from a JSON backend: Gson maps the snake_case keys onto twelve String
 * fields, Realm can store the object, and Android components can pass it as a Parcelable. The
 * public getters and setters delegate to the realmGet$/realmSet$ accessors, which on a plain
 * instance simply read and write the fields. For parcelling, writeToParcel writes the twelve
 * values in a fixed order, and the protected constructor, reached through CREATOR, reads them back
 * in that same order. Both constructors first inject the Realm object context when the runtime
 * instance is a proxy subclass.
 */
package uk.co.elnero.android.core_data.backend.models.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.uk_co_elnero_android_core_data_backend_models_home_ActiveIncidentRealmProxyInterface;

/**
 * Implementing the generated proxy interface obliges this class to provide a realmGet$/realmSet$
 * pair for every persisted field, and all access in this class goes through that pair.
 */
public class ActiveIncident extends RealmObject implements Parcelable,
        uk_co_elnero_android_core_data_backend_models_home_ActiveIncidentRealmProxyInterface {

    /**
     * Gson fills these fields by JSON key rather than by field name, so renaming a Java field
     * keeps parsing intact, but editing a SerializedName value silently leaves that field null.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("category")
    private String category;

    @SerializedName("home_id")
    private String homeId;

    @SerializedName("home_name")
    private String homeName;

    @SerializedName("home_address")
    private String homeAddress;

    @SerializedName("state")
    private String state;

    @SerializedName("human_state")
    private String humanState;

    @SerializedName("handler_name")
    private String handlerName;

    /**
     * Timestamps are kept as the raw backend strings; nothing here parses or validates their
     * format.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("owner_contact_number")
    private String ownerContactNumber;

    @SerializedName("owner_email")
    private String ownerEmail;

    /**
     * Realm needs this no-arg constructor to build instances. On a plain new ActiveIncident() the
     * instanceof test is false, because this class implements only the proxy interface and not
     * RealmObjectProxy, so nothing is injected.
     */
    public ActiveIncident() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reading through realmGet$ rather than the field means any subclass overriding that accessor
     * changes what every getter returns, with no edit needed here.
     */
    public String getId() {
        return realmGet$id();
    }

    /**
     * Setters do a plain assignment through realmSet$ with no checks, so null and empty strings
     * are stored as given.
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public String getHomeId() {
        return realmGet$homeId();
    }

    public void setHomeId(String homeId) {
        realmSet$homeId(homeId);
    }

    public String getHomeName() {
        return realmGet$homeName();
    }

    public void setHomeName(String homeName) {
        realmSet$homeName(homeName);
    }

    public String getHomeAddress() {
        return realmGet$homeAddress();
    }

    public void setHomeAddress(String homeAddress) {
        realmSet$homeAddress(homeAddress);
    }

    public String getState() {
        return realmGet$state();
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    public String getHumanState() {
        return realmGet$humanState();
    }

    public void setHumanState(String humanState) {
        realmSet$humanState(humanState);
    }

    public String getHandlerName() {
        return realmGet$handlerName();
    }

    public void setHandlerName(String handlerName) {
        realmSet$handlerName(handlerName);
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public String getOwnerContactNumber() {
        return realmGet$ownerContactNumber();
    }

    public void setOwnerContactNumber(String ownerContactNumber) {
        realmSet$ownerContactNumber(ownerContactNumber);
    }

    public String getOwnerEmail() {
        return realmGet$ownerEmail();
    }

    public void setOwnerEmail(String ownerEmail) {
        realmSet$ownerEmail(ownerEmail);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors, which holds because
        // only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor below. For example, swapping
        // the homeId and homeName writes without swapping the matching reads would put the home
        // name into homeId on the receiving side.
        dest.writeString(realmGet$id());
        dest.writeString(realmGet$category());
        dest.writeString(realmGet$homeId());
        dest.writeString(realmGet$homeName());
        dest.writeString(realmGet$homeAddress());
        dest.writeString(realmGet$state());
        dest.writeString(realmGet$humanState());
        dest.writeString(realmGet$handlerName());
        dest.writeString(realmGet$createdAt());
        dest.writeString(realmGet$updatedAt());
        dest.writeString(realmGet$ownerContactNumber());
        dest.writeString(realmGet$ownerEmail());
    }

    /**
     * Used only through CREATOR.createFromParcel; it repeats the context injection because it
     * bypasses the no-arg constructor.
     */
    protected ActiveIncident(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Each readString consumes the next string in sequence, and a null that was written comes
        // back as null, so missing backend values survive the round trip.
        realmSet$id(in.readString());
        realmSet$category(in.readString());
        realmSet$homeId(in.readString());
        realmSet$homeName(in.readString());
        realmSet$homeAddress(in.readString());
        realmSet$state(in.readString());
        realmSet$humanState(in.readString());
        realmSet$handlerName(in.readString());
        realmSet$createdAt(in.readString());
        realmSet$updatedAt(in.readString());
        realmSet$ownerContactNumber(in.readString());
        realmSet$ownerEmail(in.readString());
    }

    /**
     * Android looks up this field by the exact name CREATOR when unparcelling, so it must stay
     * public, static and named as is.
     */
    public static final Parcelable.Creator<ActiveIncident> CREATOR = new Parcelable.Creator<ActiveIncident>() {
        @Override
        public ActiveIncident createFromParcel(Parcel source) {
            return new ActiveIncident(source);
        }

        @Override
        public ActiveIncident[] newArray(int size) {
            // Returns an array of size nulls for the framework to fill, and does no element
            // construction.
            return new ActiveIncident[size];
        }
    };

    // Realm proxy accessors; managed proxies override these.
    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$handlerName() {
        return handlerName;
    }

    @Override
    public String realmGet$homeAddress() {
        return homeAddress;
    }

    @Override
    public String realmGet$homeId() {
        return homeId;
    }

    @Override
    public String realmGet$homeName() {
        return homeName;
    }

    @Override
    public String realmGet$humanState() {
        return humanState;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$ownerContactNumber() {
        return ownerContactNumber;
    }

    @Override
    public String realmGet$ownerEmail() {
        return ownerEmail;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    /**
     * Assigns the field directly; the public setCategory and the parcel path both end here on an
     * instance that is not a proxy.
     */
    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$handlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    @Override
    public void realmSet$homeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    @Override
    public void realmSet$homeId(String homeId) {
        this.homeId = homeId;
    }

    @Override
    public void realmSet$homeName(String homeName) {
        this.homeName = homeName;
    }

    @Override
    public void realmSet$humanState(String humanState) {
        this.humanState = humanState;
    }

    /**
     * The id is assigned like any other field, with no uniqueness or null check at this level.
     */
    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$ownerContactNumber(String ownerContactNumber) {
        this.ownerContactNumber = ownerContactNumber;
    }

    @Override
    public void realmSet$ownerEmail(String ownerEmail) {
        this.ownerEmail = ownerEmail;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
