/*
 * Describes one response option for an incident: a position, label, style, action, target and
 * tenant details. Gson reads it from JSON, Realm stores it, and Android sends it between
 * components as a Parcelable. IncidentResponseObject carries a list of these and parcels them
 * through CREATOR. The two Integer fields go into the parcel with writeValue and the six strings
 * with writeString, in one order shared by writeToParcel and the Parcel constructor.
 */
package uk.co.elnero.android.core_data.backend.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class IncidentResponse extends RealmObject implements Parcelable {

    /**
     * id and position are boxed, so a value missing from the JSON stays null rather than becoming
     * zero.
     */
    @SerializedName("id")
    private Integer id;

    /**
     * Held exactly as given; nothing in this class sorts or checks by it.
     */
    @SerializedName("position")
    private Integer position;

    @SerializedName("label")
    private String label;

    @SerializedName("style")
    private String style;

    @SerializedName("action")
    private String action;

    @SerializedName("target")
    private String target;

    @SerializedName("tenant_id")
    private String tenantId;

    @SerializedName("tenant_name")
    private String tenantName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type marker with each Integer so that null survives the trip, which
        // writeInt could not represent.
        dest.writeValue(this.id);
        dest.writeValue(this.position);
        dest.writeString(this.label);
        dest.writeString(this.style);
        dest.writeString(this.action);
        dest.writeString(this.target);
        dest.writeString(this.tenantId);
        dest.writeString(this.tenantName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public IncidentResponse() {
    }

    protected IncidentResponse(Parcel in) {
        // Reads in the same order as writeToParcel; each Integer is cast back from readValue, and
        // a written null returns as null.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.position = (Integer) in.readValue(Integer.class.getClassLoader());
        this.label = in.readString();
        this.style = in.readString();
        this.action = in.readString();
        this.target = in.readString();
        this.tenantId = in.readString();
        this.tenantName = in.readString();
    }

    public static final Parcelable.Creator<IncidentResponse> CREATOR = new Parcelable.Creator<IncidentResponse>() {
        @Override
        public IncidentResponse createFromParcel(Parcel source) {
            return new IncidentResponse(source);
        }

        @Override
        public IncidentResponse[] newArray(int size) {
            return new IncidentResponse[size];
        }
    };
}
