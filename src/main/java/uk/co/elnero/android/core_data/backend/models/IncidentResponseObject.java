/*
 * Wraps the incident_responses JSON array as a list of IncidentResponse objects and makes that
 * list Parcelable. writeToParcel stores it as a typed list, and the Parcel constructor rebuilds it
 * through IncidentResponse.CREATOR.
 */
package uk.co.elnero.android.core_data.backend.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IncidentResponseObject implements Parcelable {

    @SerializedName("incident_responses")
    private List<IncidentResponse> incidentResponseList;

    public IncidentResponseObject() {
    }

    public List<IncidentResponse> getIncidentResponseList() {
        return incidentResponseList;
    }

    public void setIncidentResponseList(List<IncidentResponse> incidentResponseList) {
        this.incidentResponseList = incidentResponseList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the count and then each element through its own writeToParcel; a
        // null list is written as a marker and reads back as null.
        dest.writeTypedList(this.incidentResponseList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected IncidentResponseObject(Parcel in) {
        // Produces an ArrayList whenever a list was written.
        this.incidentResponseList = in.createTypedArrayList(IncidentResponse.CREATOR);
    }

    public static final Parcelable.Creator<IncidentResponseObject> CREATOR = new Parcelable.Creator<IncidentResponseObject>() {
        @Override
        public IncidentResponseObject createFromParcel(Parcel source) {
            return new IncidentResponseObject(source);
        }

        @Override
        public IncidentResponseObject[] newArray(int size) {
            return new IncidentResponseObject[size];
        }
    };
}
