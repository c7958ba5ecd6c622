/*
 * Holds a status page description and its list of incidents, which Gson fills from "page" and
 * "incidents" and Android components can pass as a Parcelable. The parcel holds the Page first and
 * the incident list second, and the Parcel constructor reads them back in that order.
 */
package uk.co.elnero.android.core_data.backend.models.status;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatusPage implements Parcelable {

    @SerializedName("page")
    private Page page;

    /**
     * Stays null when the "incidents" key is absent, so callers get null rather than an empty
     * list.
     */
    @SerializedName("incidents")
    private List<StatusIncident> incidents = null;

    public static final Creator<StatusPage> CREATOR = new Creator<StatusPage>() {
        @Override
        public StatusPage createFromParcel(Parcel in) {
            return new StatusPage(in);
        }

        @Override
        public StatusPage[] newArray(int size) {
            return new StatusPage[size];
        }
    };

    public StatusPage() {
    }

    /**
     * @return The page
     */
    public Page getPage() {
        return page;
    }

    /**
     * @param page The page
     */
    public void setPage(Page page) {
        this.page = page;
    }


    /**
     * @return The incidents
     */
    public List<StatusIncident> getIncidents() {
        return incidents;
    }


    /**
     * @param incidents The incidents
     */
    public void setIncidents(List<StatusIncident> incidents) {
        this.incidents = incidents;
    }

    protected StatusPage(Parcel in) {
        page = in.readParcelable(Page.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given null, so a null list
        // survives the round trip.
        incidents = in.createTypedArrayList(StatusIncident.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(page, flags);
        dest.writeTypedList(incidents);
    }
}
