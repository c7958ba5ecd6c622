/*
 * A home record that is stored through Realm, filled from JSON by Gson using the @SerializedName
 * keys, and passed between Android components as a Parcelable. The public getters and setters, the
 * parcel constructor and writeToParcel all reach the data through the realmGet$/realmSet$ accessor
 * pairs rather than through the fields, so a Realm proxy subclass that overrides those pairs is
 * what actually gets read and written. List getters return what
 * RealmTypeHelper.realmListToArrayList makes of the stored RealmList, and list setters wrap their
 * input with arrayListToRealmList. Several getters replace null with a default. The parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package uk.co.elnero.android.core_data.backend.models.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.uk_co_elnero_android_core_data_backend_models_home_HomeRealmProxyInterface;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.core_data.backend.helper.RealmTypeHelper;
import uk.co.elnero.android.core_data.backend.models.HomeMembership;
import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_data.backend.models.thing.Room;

/**
 * Implements the Realm proxy interface for this model, which is why the accessor pairs at the
 * bottom use the realmGet$/realmSet$ naming.
 */
public class Home extends RealmObject implements Parcelable,
        uk_co_elnero_android_core_data_backend_models_home_HomeRealmProxyInterface {
    @SerializedName("id")
    @PrimaryKey
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("primary")
    private Boolean primary;
    @SerializedName("pusher_cluster")
    private String pusherCluster;
    @SerializedName("pusher_key")
    public String pusherKey;
    @SerializedName("pusher_app_id")
    private String pusherAppId;
    @SerializedName("pusher_channel")
    private String pusherChannel;
    @SerializedName("test_mode")
    private Boolean testMode;
    /**
     * techSupportAccess, tenant_id and tenant_name are filled by Gson and have realm accessors but
     * no public getter or setter in this class; writeToParcel does not write them, so after a
     * parcel round trip they hold false, null and null.
     */
    @SerializedName("tech_support_access_enabled")
    public boolean techSupportAccess;
    @SerializedName("tenant_id")
    public String tenant_id;
    @SerializedName("tenant_name")
    public String tenant_name;

    @SerializedName("address")
    private String address;
    @SerializedName("addressline1")
    private String addressline1;
    @SerializedName("addressline2")
    private String addressline2;
    @SerializedName("addressline3")
    private String addressline3;
    @SerializedName("city")
    private String city;
    /**
     * Boxed Double, so a missing coordinate stays null; the parcel code carries that null through
     * writeValue and readValue.
     */
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("postcode")
    private String postcode;
    /**
     * Null reads as false through getOccupied.
     */
    @SerializedName("occupied")
    private Boolean occupied;
    /**
     * Null reads as true through isActive, so a home whose JSON has no active flag counts as
     * active.
     */
    @SerializedName("active")
    private Boolean active;

    /**
     * Primitive, so it can never be null; it defaults to false and travels through the parcel as a
     * single byte.
     */
    @SerializedName("camera_firmware_beta")
    private boolean cameraFirmwareBeta;

    /**
     * Realm-managed lists; outside callers see them as List through the RealmTypeHelper
     * conversions, except homeMemberships, whose getter returns the stored RealmList itself.
     */
    @SerializedName("rooms")
    private RealmList<Room> rooms;
    @SerializedName("zones")
    private RealmList<String> zones;
    @SerializedName("users")
    private RealmList<User> users;
    @SerializedName("active_features")
    private RealmList<String> activeFeatures;
    @SerializedName("thing_ids")
    private RealmList<Integer> thingIds;
    /**
     * Null reads as 0 through getOwnerId.
     */
    @SerializedName("owner_id")
    private Integer ownerId;
    @SerializedName("monitoring_availability")
    private Boolean monitoringAvailability;
    @SerializedName("monitoring_status")
    private Boolean monitoringStatus;
    @SerializedName("auto_arming")
    private Boolean autoArming;
    @SerializedName("timezone")
    private String timezone;
    @SerializedName("active_incidents")
    private RealmList<ActiveIncident> activeIncidents;
    @SerializedName("home_memberships")
    private RealmList<HomeMembership> homeMemberships;

    /**
     * No-argument constructor used when Realm or Gson build a Home; every list field is explicitly
     * set to null through its accessor, so getActiveFeatures and the parcel writer see null until
     * a setter, JSON or Realm supplies a list.
     */
    public Home() {
       // Realm proxies need their object context before any field access
       if (this instanceof RealmObjectProxy) {
           ((RealmObjectProxy) this).realm$injectObjectContext();
       }
       realmSet$rooms(null);
       realmSet$zones(null);
       realmSet$users(null);
       realmSet$activeFeatures(null);
       realmSet$thingIds(null);
       realmSet$activeIncidents(null);
       realmSet$homeMemberships(null);
    }

    public String getId() {
        // Example: for a home whose id was never set this returns "", so callers can compare or
        // log it without a null check.
        return realmGet$id() == null ? "" : realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public Boolean getPrimary() {
        return realmGet$primary();
    }

    public void setPrimary(Boolean primary) {
        realmSet$primary(primary);
    }

    public String getPusherCluster() {
        return realmGet$pusherCluster();
    }

    public void setPusherCluster(String pusherCluster) {
        realmSet$pusherCluster(pusherCluster);
    }

    public String getPusherKey() {
        return realmGet$pusherKey();
    }

    public void setPusherKey(String pusherKey) {
        realmSet$pusherKey(pusherKey);
    }

    public String getPusherAppId() {
        return realmGet$pusherAppId();
    }

    public void setPusherAppId(String pusherAppId) {
        realmSet$pusherAppId(pusherAppId);
    }

    public String getPusherChannel() {
        return realmGet$pusherChannel();
    }

    public void setPusherChannel(String pusherChannel) {
        realmSet$pusherChannel(pusherChannel);
    }

    public Boolean getTestMode() {
        return realmGet$testMode();
    }

    public void setTestMode(Boolean testMode) {
        realmSet$testMode(testMode);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public String getAddressline1() {
        return realmGet$addressline1();
    }

    public void setAddressline1(String addressline1) {
        realmSet$addressline1(addressline1);
    }

    public String getAddressline2() {
        return realmGet$addressline2();
    }

    public void setAddressline2(String addressline2) {
        realmSet$addressline2(addressline2);
    }

    public String getAddressline3() {
        return realmGet$addressline3();
    }

    public void setAddressline3(String addressline3) {
        realmSet$addressline3(addressline3);
    }

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public Double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(Double latitude) {
        realmSet$latitude(latitude);
    }

    public Double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(Double longitude) {
        realmSet$longitude(longitude);
    }

    public String getPostcode() {
        return realmGet$postcode();
    }

    public void setPostcode(String postcode) {
        realmSet$postcode(postcode);
    }

    public List<Room> getRooms() {
        // Passes the stored RealmList through RealmTypeHelper.realmListToArrayList with no null
        // check here, unlike getActiveFeatures; zones, users, thingIds and activeIncidents follow
        // the same pattern.
        return RealmTypeHelper.realmListToArrayList(realmGet$rooms());
    }

    public void setRooms(List<Room> rooms) {
        // Replaces the whole rooms list with the result of arrayListToRealmList instead of
        // merging; the other list setters work the same way.
        realmSet$rooms(RealmTypeHelper.arrayListToRealmList(rooms));
    }

    public List<String> getZones() {
        return RealmTypeHelper.realmListToArrayList(realmGet$zones());
    }

    public void setZones(List<String> zones) {
        realmSet$zones(RealmTypeHelper.arrayListToRealmList(zones));
    }

    public List<User> getUsers() {
        return RealmTypeHelper.realmListToArrayList(realmGet$users());
    }

    public void setUsers(List<User> users) {
        realmSet$users(RealmTypeHelper.arrayListToRealmList(users));
    }

    public List<Integer> getThingIds() {
        return RealmTypeHelper.realmListToArrayList(realmGet$thingIds());
    }

    public void setThingIds(List<Integer> thingIds) {
        realmSet$thingIds(RealmTypeHelper.arrayListToRealmList(thingIds));
    }

    public Integer getOwnerId() {
        // Null becomes 0, so callers can unbox the result. For example, a home whose JSON lacks
        // owner_id yields 0 here rather than null.
        return realmGet$ownerId() != null ? realmGet$ownerId() : 0;
    }

    public void setOwnerId(Integer ownerId) {
        realmSet$ownerId(ownerId);
    }

    public Boolean getMonitoringAvailability() {
        // Unlike getMonitoringStatus just below, no default is applied, so this can return null.
        return realmGet$monitoringAvailability();
    }

    public void setMonitoringAvailability(Boolean monitoringAvailability) {
        realmSet$monitoringAvailability(monitoringAvailability);
    }

    public Boolean getMonitoringStatus() {
        // A missing monitoring status reads as false, so callers can unbox the result directly.
        return realmGet$monitoringStatus() == null ? false : realmGet$monitoringStatus();
    }

    public void setMonitoringStatus(Boolean monitoringStatus) {
        realmSet$monitoringStatus(monitoringStatus);
    }

    public List<String> getActiveFeatures() {
        // The only list getter that checks for null itself: an unset activeFeatures gives a new
        // empty ArrayList, so callers can call contains on the result without a null check.
        return realmGet$activeFeatures() == null ? new ArrayList<String>() : RealmTypeHelper.realmListToArrayList(realmGet$activeFeatures());
    }

    public void setActiveFeatures(List<String> activeFeatures) {
        realmSet$activeFeatures(RealmTypeHelper.arrayListToRealmList(activeFeatures));
    }

    public Boolean getAutoArming() {
        // A missing auto-arming flag reads as false.
        return realmGet$autoArming() == null ? false : realmGet$autoArming();
    }

    public void setAutoArming(Boolean autoArming) {
        realmSet$autoArming(autoArming);
    }

    public List<ActiveIncident> getActiveIncidents() {
        return RealmTypeHelper.realmListToArrayList(realmGet$activeIncidents());
    }
    public void setActiveIncidents(List<ActiveIncident> activeIncidents) {
        realmSet$activeIncidents(RealmTypeHelper.arrayListToRealmList(activeIncidents));
    }

    public List<HomeMembership> getHomeMemberships() {
        // Returns the stored RealmList itself, which is a List, without the realmListToArrayList
        // step the other list getters use; it is null when the list was never set.
        return realmGet$homeMemberships();
    }

    public void setHomeMemberships(List<HomeMembership> homeMemberships) {
        realmSet$homeMemberships(RealmTypeHelper.arrayListToRealmList(homeMemberships));
    }

    public Boolean getOccupied() {
        // The short-circuiting && avoids unboxing null, so both null and false give false.
        return realmGet$occupied() != null && realmGet$occupied();
    }

    public void setOccupied(Boolean occupied) {
        realmSet$occupied(occupied);
    }

    public boolean isActive() {
        // Null defaults to true here, the opposite of the defaults in getOccupied and
        // getAutoArming.
        return realmGet$active() == null ? true : realmGet$active();
    }

    public void setActive(Boolean active) {
        realmSet$active(active);
    }

    public boolean isCameraFirmwareBeta() {
        return realmGet$cameraFirmwareBeta();
    }

    public void setCameraFirmwareBeta(boolean cameraFirmwareBeta) {
        realmSet$cameraFirmwareBeta(cameraFirmwareBeta);
    }

    public String getTimezone() {
        return realmGet$timezone();
    }

    public void setTimezone(String timezone) {
        realmSet$timezone(timezone);
    }

    /**
     * Android rebuilds Home objects from a parcel through this CREATOR, which delegates to the
     * protected parcel constructor; newArray only allocates an array of the requested size, with
     * every slot null.
     */
    public static final Parcelable.Creator<Home> CREATOR = new Parcelable.Creator<Home>() {
        @Override
        public Home createFromParcel(Parcel source) {
            return new Home(source);
        }

        @Override
        public Home[] newArray(int size) {
            return new Home[size];
        }
    };

    /**
     * Rebuilds a Home from a parcel written by writeToParcel. Parcel carries no field names, so
     * each read must match the write at the same position; adding a field means adding a write and
     * a read at matching positions in both methods.
     */
    protected Home(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Lists are first reset to null, as in the no-argument constructor, and the reads below
        // then overwrite them.
        realmSet$rooms(null);
        realmSet$zones(null);
        realmSet$users(null);
        realmSet$activeFeatures(null);
        realmSet$thingIds(null);
        realmSet$activeIncidents(null);
        realmSet$homeMemberships(null);
        realmSet$id(in.readString());
        realmSet$name(in.readString());
        // active is read third, straight after name, because writeToParcel writes it there and not
        // in declaration order; readValue gives back the Boolean or the null that was written.
        realmSet$active((Boolean) in.readValue(Boolean.class.getClassLoader()));
        realmSet$primary((Boolean) in.readValue(Boolean.class.getClassLoader()));
        realmSet$pusherCluster(in.readString());
        realmSet$pusherKey(in.readString());
        realmSet$pusherAppId(in.readString());
        realmSet$pusherChannel(in.readString());
        realmSet$testMode((Boolean) in.readValue(Boolean.class.getClassLoader()));
        realmSet$address(in.readString());
        realmSet$addressline1(in.readString());
        realmSet$addressline2(in.readString());
        realmSet$addressline3(in.readString());
        realmSet$city(in.readString());
        // Coordinates were written with writeValue, so a null latitude or longitude comes back as
        // null.
        realmSet$latitude((Double) in.readValue(Double.class.getClassLoader()));
        realmSet$longitude((Double) in.readValue(Double.class.getClassLoader()));
        realmSet$postcode(in.readString());
        // Typed lists are rebuilt with the element type's own CREATOR and then wrapped into a
        // RealmList; users, activeIncidents and homeMemberships below follow the same pattern.
        realmSet$rooms(RealmTypeHelper.<Room>arrayListToRealmList(in.createTypedArrayList(Room.CREATOR)));
        // zones were written with writeList, so they are read back with readList into a new list,
        // using the String class loader.
        ArrayList<String> zoneList = new ArrayList<>();
        in.readList(zoneList, String.class.getClassLoader());
        realmSet$zones(RealmTypeHelper.<String>arrayListToRealmList(zoneList));
        realmSet$users(RealmTypeHelper.<User>arrayListToRealmList(in.createTypedArrayList(User.CREATOR)));
        // activeFeatures were written with writeStringList, so createStringArrayList is the
        // matching read.
        realmSet$activeFeatures(RealmTypeHelper.<String>arrayListToRealmList(in.createStringArrayList()));
        // thingIds mirror zones: they are written with writeList and read with readList, using the
        // Integer class loader.
        ArrayList<Integer> thingIdList = new ArrayList<>();
        in.readList(thingIdList, Integer.class.getClassLoader());
        realmSet$thingIds(RealmTypeHelper.<Integer>arrayListToRealmList(thingIdList));
        // The remaining boxed values use readValue, which keeps a null that writeValue stored.
        realmSet$ownerId((Integer) in.readValue(Integer.class.getClassLoader()));
        realmSet$autoArming((Boolean) in.readValue(Boolean.class.getClassLoader()));
        realmSet$occupied((Boolean) in.readValue(Boolean.class.getClassLoader()));
        realmSet$monitoringAvailability((Boolean) in.readValue(Boolean.class.getClassLoader()));
        realmSet$monitoringStatus((Boolean) in.readValue(Boolean.class.getClassLoader()));
        realmSet$activeIncidents(RealmTypeHelper.<ActiveIncident>arrayListToRealmList(in.createTypedArrayList(ActiveIncident.CREATOR)));
        realmSet$homeMemberships(RealmTypeHelper.<HomeMembership>arrayListToRealmList(in.createTypedArrayList(HomeMembership.CREATOR)));
        // Any nonzero byte means true, which matches the 1 or 0 that writeToParcel writes.
        realmSet$cameraFirmwareBeta(in.readByte() != 0);
        realmSet$timezone(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$id());
        dest.writeString(realmGet$name());
        dest.writeValue(realmGet$active());
        dest.writeValue(realmGet$primary());
        dest.writeString(realmGet$pusherCluster());
        dest.writeString(realmGet$pusherKey());
        dest.writeString(realmGet$pusherAppId());
        dest.writeString(realmGet$pusherChannel());
        dest.writeValue(realmGet$testMode());
        dest.writeString(realmGet$address());
        dest.writeString(realmGet$addressline1());
        dest.writeString(realmGet$addressline2());
        dest.writeString(realmGet$addressline3());
        dest.writeString(realmGet$city());
        dest.writeValue(realmGet$latitude());
        dest.writeValue(realmGet$longitude());
        dest.writeString(realmGet$postcode());
        // Each list is converted with realmListToArrayList before writing. rooms, users,
        // activeIncidents and homeMemberships go through writeTypedList, which calls each
        // element's own writeToParcel.
        dest.writeTypedList(RealmTypeHelper.realmListToArrayList(realmGet$rooms()));
        // zones and thingIds use writeList, matching the readList calls in the parcel constructor.
        dest.writeList(RealmTypeHelper.realmListToArrayList(realmGet$zones()));
        dest.writeTypedList(RealmTypeHelper.realmListToArrayList(realmGet$users()));
        // writeStringList pairs with createStringArrayList on the read side.
        dest.writeStringList(RealmTypeHelper.realmListToArrayList(realmGet$activeFeatures()));
        dest.writeList(RealmTypeHelper.realmListToArrayList(realmGet$thingIds()));
        dest.writeValue(realmGet$ownerId());
        dest.writeValue(realmGet$autoArming());
        dest.writeValue(realmGet$occupied());
        dest.writeValue(realmGet$monitoringAvailability());
        dest.writeValue(realmGet$monitoringStatus());
        dest.writeTypedList(RealmTypeHelper.realmListToArrayList(realmGet$activeIncidents()));
        dest.writeTypedList(RealmTypeHelper.realmListToArrayList(realmGet$homeMemberships()));
        // The primitive boolean is encoded as 1 for true and 0 for false.
        dest.writeByte(realmGet$cameraFirmwareBeta() ? (byte) 1 : (byte) 0);
        dest.writeString(realmGet$timezone());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel contains no special objects such as file descriptors.
        return 0;
    }

    /**
     * Plain field accessors for the proxy interface. List accessors take and return raw RealmList
     * types, so any element type type-checks here; the typed public setters above are what keep
     * the elements consistent.
     */
    public Boolean realmGet$active() {
        return active;
    }

    public RealmList realmGet$activeFeatures() {
        return activeFeatures;
    }

    public RealmList realmGet$activeIncidents() {
        return activeIncidents;
    }

    public String realmGet$address() {
        return address;
    }

    public String realmGet$addressline1() {
        return addressline1;
    }

    public String realmGet$addressline2() {
        return addressline2;
    }

    public String realmGet$addressline3() {
        return addressline3;
    }

    public Boolean realmGet$autoArming() {
        return autoArming;
    }

    public boolean realmGet$cameraFirmwareBeta() {
        return cameraFirmwareBeta;
    }

    public String realmGet$city() {
        return city;
    }

    public RealmList realmGet$homeMemberships() {
        return homeMemberships;
    }

    public String realmGet$id() {
        return id;
    }

    public Double realmGet$latitude() {
        return latitude;
    }

    public Double realmGet$longitude() {
        return longitude;
    }

    public Boolean realmGet$monitoringAvailability() {
        return monitoringAvailability;
    }

    public Boolean realmGet$monitoringStatus() {
        return monitoringStatus;
    }

    public String realmGet$name() {
        return name;
    }

    public Boolean realmGet$occupied() {
        return occupied;
    }

    public Integer realmGet$ownerId() {
        return ownerId;
    }

    public String realmGet$postcode() {
        return postcode;
    }

    public Boolean realmGet$primary() {
        return primary;
    }

    public String realmGet$pusherAppId() {
        return pusherAppId;
    }

    public String realmGet$pusherChannel() {
        return pusherChannel;
    }

    public String realmGet$pusherCluster() {
        return pusherCluster;
    }

    public String realmGet$pusherKey() {
        return pusherKey;
    }

    public RealmList realmGet$rooms() {
        return rooms;
    }

    /**
     * These three accessors are the only methods in this class that read techSupportAccess,
     * tenant_id and tenant_name.
     */
    public boolean realmGet$techSupportAccess() {
        return techSupportAccess;
    }

    public String realmGet$tenant_id() {
        return tenant_id;
    }

    public String realmGet$tenant_name() {
        return tenant_name;
    }

    public Boolean realmGet$testMode() {
        return testMode;
    }

    public RealmList realmGet$thingIds() {
        return thingIds;
    }

    public String realmGet$timezone() {
        return timezone;
    }

    public RealmList realmGet$users() {
        return users;
    }

    public RealmList realmGet$zones() {
        return zones;
    }

    /**
     * The setters store values without checks, so null is kept as is for boxed and list fields;
     * defaults are applied only by the public getters above.
     */
    public void realmSet$active(Boolean value) {
        active = value;
    }

    public void realmSet$activeFeatures(RealmList value) {
        activeFeatures = value;
    }

    public void realmSet$activeIncidents(RealmList value) {
        activeIncidents = value;
    }

    public void realmSet$address(String value) {
        address = value;
    }

    public void realmSet$addressline1(String value) {
        addressline1 = value;
    }

    public void realmSet$addressline2(String value) {
        addressline2 = value;
    }

    public void realmSet$addressline3(String value) {
        addressline3 = value;
    }

    public void realmSet$autoArming(Boolean value) {
        autoArming = value;
    }

    public void realmSet$cameraFirmwareBeta(boolean value) {
        cameraFirmwareBeta = value;
    }

    public void realmSet$city(String value) {
        city = value;
    }

    public void realmSet$homeMemberships(RealmList value) {
        homeMemberships = value;
    }

    public void realmSet$id(String value) {
        id = value;
    }

    public void realmSet$latitude(Double value) {
        latitude = value;
    }

    public void realmSet$longitude(Double value) {
        longitude = value;
    }

    public void realmSet$monitoringAvailability(Boolean value) {
        monitoringAvailability = value;
    }

    public void realmSet$monitoringStatus(Boolean value) {
        monitoringStatus = value;
    }

    public void realmSet$name(String value) {
        name = value;
    }

    public void realmSet$occupied(Boolean value) {
        occupied = value;
    }

    public void realmSet$ownerId(Integer value) {
        ownerId = value;
    }

    public void realmSet$postcode(String value) {
        postcode = value;
    }

    public void realmSet$primary(Boolean value) {
        primary = value;
    }

    public void realmSet$pusherAppId(String value) {
        pusherAppId = value;
    }

    public void realmSet$pusherChannel(String value) {
        pusherChannel = value;
    }

    public void realmSet$pusherCluster(String value) {
        pusherCluster = value;
    }

    public void realmSet$pusherKey(String value) {
        pusherKey = value;
    }

    public void realmSet$rooms(RealmList value) {
        rooms = value;
    }

    public void realmSet$techSupportAccess(boolean value) {
        techSupportAccess = value;
    }

    public void realmSet$tenant_id(String value) {
        tenant_id = value;
    }

    public void realmSet$tenant_name(String value) {
        tenant_name = value;
    }

    public void realmSet$testMode(Boolean value) {
        testMode = value;
    }

    public void realmSet$thingIds(RealmList value) {
        thingIds = value;
    }

    public void realmSet$timezone(String value) {
        timezone = value;
    }

    public void realmSet$users(RealmList value) {
        users = value;
    }

    public void realmSet$zones(RealmList value) {
        zones = value;
    }

}
