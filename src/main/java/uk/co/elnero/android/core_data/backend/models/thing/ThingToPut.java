/*
 * Carries the editable fields of a thing (name, room_id, hub_id and hidden) as a plain Gson body,
 * with no Realm storage and no Parcel support.
 */
package uk.co.elnero.android.core_data.backend.models.thing;

import com.google.gson.annotations.SerializedName;

public class ThingToPut {

    @SerializedName("name")
    private String name;
    @SerializedName("room_id")
    private String roomId;
    @SerializedName("hub_id")
    private String hubId;
    /**
     * This is a boxed Boolean, so it can stay null. By default Gson leaves null fields out of the
     * JSON it writes, so an unset flag is not sent.
     */
    @SerializedName("hidden")
    private Boolean hidden;

    public ThingToPut(String name, String roomId, String hubId, Boolean hidden) {
        this.name = name;
        this.roomId = roomId;
        this.hubId = hubId;
        this.hidden = hidden;
    }

    public ThingToPut() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getHubId() {
        return hubId;
    }

    public void setHubId(String hubId) {
        this.hubId = hubId;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }
}
