/*
 * Models one device, a "thing", that Gson fills from JSON through its serialized names, that Realm
 * stores with id as the primary key, and that is passed between Android components as a
 * Parcelable. Besides the JSON fields it carries a ThingState, hub state data, stream settings and
 * a camera thumbnail. The thumbnail is marked @Ignore, so it is kept in memory and in parcels but
 * not in Realm. The constructor and setThingState copy any hub data found in a ThingState into
 * hubStateData. writeToParcel and the Parcel constructor mirror each other value for value, and
 * that shared order is the rule to keep when adding fields.
 */
package uk.co.elnero.android.core_data.backend.models.thing;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import uk.co.elnero.android.core_data.backend.models.Summary;
import uk.co.elnero.android.core_data.backend.models.camera.stream_settings.StreamSettings;
import uk.co.elnero.android.core_data.backend.models.thing.hub_state.HubStateData;

public class Thing extends RealmObject implements Parcelable {

    public static final Creator<Thing> CREATOR = new Creator<Thing>() {
        @Override
        public Thing createFromParcel(Parcel in) {
            return new Thing(in);
        }

        @Override
        public Thing[] newArray(int size) {
            return new Thing[size];
        }
    };
    /**
     * Has no serialized name, so JSON never fills it; it is only set in code or carried through the parcel.
     */
    @Ignore
    private Bitmap cameraThumbnail;
    /**
     * The only public field here. Apart from direct access, realmGet$display_category is the only
     * method that reads it, and it is the last value written to and read from the parcel.
     */
    @SerializedName("display_category")
    public String display_category;
    @SerializedName("id")
    @PrimaryKey
    private String id;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("name")
    private String name;
    /**
     * Boolean and Integer wrappers let these fields stay null when the JSON omits them; the parcel
     * code uses writeValue and readValue to keep that null.
     */
    @SerializedName("hidden")
    private Boolean hidden;
    @SerializedName("room_id")
    private Integer roomId;
    @SerializedName("room_name")
    private String roomName;
    @SerializedName("home_id")
    private String homeId;
    @SerializedName("hub_id")
    private String hubId;
    @SerializedName("thing_type")
    private String thingType;
    @SerializedName("generic_type")
    private String genericType;
    @SerializedName("category")
    private String category;
    @SerializedName("icon")
    private String icon;
    @SerializedName("setup_instructions")
    private String setupInstructions;
    @SerializedName("external_id")
    private String externalId;
    @SerializedName("hardware_id")
    private String hardwareId;
    @SerializedName("battery_level")
    private String batteryLevel;
    @SerializedName("test_instructions")
    private String testInstructions;
    @SerializedName("connector_id")
    private String connectorId;
    @SerializedName("notifications")
    private Boolean notifications;
    @SerializedName("debug_instructions_url")
    private String debugInstructionsUrl;
    @SerializedName("key_attribute")
    private Summary keyAttribute;
    @SerializedName("health")
    private String health;

    private ThingState thingState;
    private HubStateData hubStateData;
    private StreamSettings streamSettings;

    public Thing() {
    }

    /**
     * Copies the hub data out of thingState so getHubStateData returns it directly. A null
     * thingState, or one without hub data, leaves hubStateData null.
     */
    public Thing(ThingState thingState) {
        this.thingState = thingState;

        if (thingState != null && thingState.getHubStateData() != null) {
            this.hubStateData = thingState.getHubStateData();
        }
    }

    public Thing(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Follows writeToParcel's order, not the declaration order. For example, testInstructions
     * comes before connectorId, and health and notifications come after keyAttribute. Any
     * reordering must be made in both places.
     */
    protected Thing(Parcel in) {
        id = in.readString();
        uuid = in.readString();
        name = in.readString();
        hidden = (Boolean) in.readValue(Boolean.class.getClassLoader());
        roomId = (Integer) in.readValue(Integer.class.getClassLoader());
        roomName = in.readString();
        homeId = in.readString();
        hubId = in.readString();
        thingType = in.readString();
        genericType = in.readString();
        category = in.readString();
        icon = in.readString();
        setupInstructions = in.readString();
        testInstructions = in.readString();
        connectorId = in.readString();
        debugInstructionsUrl = in.readString();
        batteryLevel = in.readString();
        externalId = in.readString();
        hardwareId = in.readString();
        // A null written by writeParcelable comes back as null here, so missing nested objects
        // survive the round trip.
        keyAttribute = in.readParcelable(Summary.class.getClassLoader());
        health = in.readString();
        notifications = (Boolean) in.readValue(Boolean.class.getClassLoader());
        thingState = in.readParcelable(ThingState.class.getClassLoader());
        hubStateData = in.readParcelable(HubStateData.class.getClassLoader());
        streamSettings = in.readParcelable(StreamSettings.class.getClassLoader());
        // Bitmap is Parcelable, so the thumbnail's pixel data travels inside the parcel, and a
        // large image makes the parcel correspondingly large.
        cameraThumbnail = in.readParcelable(Bitmap.class.getClassLoader());
        display_category = in.readString();
    }

    /**
     * Sets only category. Every other field stays null, including id and name.
     */
    private Thing(String category) {
        this.category = category;
    }

    /**
     * Builds a placeholder that carries just a category; for example, createDummyThing("camera")
     * yields a Thing whose id, name and state are all null.
     */
    public static Thing createDummyThing(String category) {
        return new Thing(category);
    }

    public Bitmap getCameraThumbnail() {
        return cameraThumbnail;
    }

    public void setCameraThumbnail(Bitmap cameraThumbnail) {
        this.cameraThumbnail = cameraThumbnail;
    }

    /**
     * Holds whichever was set last: a value passed to setHubStateData, or hub data copied in by
     * the constructor or setThingState.
     */
    public HubStateData getHubStateData() {
        return hubStateData;
    }

    public void setHubStateData(HubStateData hubStateData) {
        this.hubStateData = hubStateData;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public ThingState getThingState() {
        return thingState;
    }

    /**
     * Follows the same copy rule as the constructor. hubStateData is replaced only when the new
     * state carries hub data, so passing null or a state without hub data keeps the previous
     * hubStateData rather than clearing it.
     */
    public void setThingState(ThingState thingState) {
        this.thingState = thingState;

        if (thingState != null && thingState.getHubStateData() != null) {
            this.hubStateData = thingState.getHubStateData();
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getHubId() {
        return hubId;
    }

    public void setHubId(String hubId) {
        this.hubId = hubId;
    }

    public String getThingType() {
        return thingType;
    }

    public void setThingType(String thingType) {
        this.thingType = thingType;
    }

    public String getGenericType() {
        return genericType;
    }

    public void setGenericType(String genericType) {
        this.genericType = genericType;
    }

    public String getCategory() {
        return category;
    }


    public void setCategory(String category) {
        this.category = category;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSetupInstructions() {
        return setupInstructions;
    }

    public void setSetupInstructions(String setupInstructions) {
        this.setupInstructions = setupInstructions;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public String getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public String getTestInstructions() {
        return testInstructions;
    }

    public void setTestInstructions(String testInstructions) {
        this.testInstructions = testInstructions;
    }

    public String getConnectorId() {
        return connectorId;
    }

    public void setConnectorId(String connectorId) {
        this.connectorId = connectorId;
    }

    public Boolean getNotifications() {
        return notifications;
    }

    public void setNotifications(Boolean notifications) {
        this.notifications = notifications;
    }

    public StreamSettings getStreamSettings() {
        return streamSettings;
    }

    public void setStreamSettings(StreamSettings streamSettings) {
        this.streamSettings = streamSettings;
    }

    public String getDebugInstructionsUrl() {
        return debugInstructionsUrl;
    }

    public void setDebugInstructionsUrl(String debugInstructionsUrl) {
        this.debugInstructionsUrl = debugInstructionsUrl;
    }

    public Summary getKeyAttribute() {
        return keyAttribute;
    }

    public void setKeyAttribute(Summary keyAttribute) {
        this.keyAttribute = keyAttribute;
    }

    /**
     * Writes 27 values. A new field must be added here and in the Parcel constructor at the same
     * position, or every value after it is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uuid);
        dest.writeString(name);
        dest.writeValue(hidden);
        dest.writeValue(roomId);
        dest.writeString(roomName);
        dest.writeString(homeId);
        dest.writeString(hubId);
        dest.writeString(thingType);
        dest.writeString(genericType);
        dest.writeString(category);
        dest.writeString(icon);
        dest.writeString(setupInstructions);
        dest.writeString(testInstructions);
        dest.writeString(connectorId);
        dest.writeString(debugInstructionsUrl);
        dest.writeString(batteryLevel);
        dest.writeString(externalId);
        dest.writeString(hardwareId);
        dest.writeParcelable(keyAttribute, flags);
        dest.writeString(health);
        dest.writeValue(notifications);
        // Nested Parcelables are written with the caller's flags and may be null, which
        // readParcelable restores as null.
        dest.writeParcelable(thingState, flags);
        dest.writeParcelable(hubStateData, flags);
        dest.writeParcelable(streamSettings, flags);
        dest.writeParcelable(cameraThumbnail, flags);
        dest.writeString(display_category);
    }

    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    /**
     * Returns 0, declaring that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the public display_category field unchanged, including null when the JSON had no
     * "display_category".
     */
    public String realmGet$display_category() {
        return display_category;
    }
}
