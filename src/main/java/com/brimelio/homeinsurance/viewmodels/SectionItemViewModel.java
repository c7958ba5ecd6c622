/*
 * Row model for either an incident or an activity-feed event, chosen by the constructor. Both
 * paths fill title, place, time, a colour resource and arrow visibility. For one app flavour they
 * also set a bold-text flag. Incidents are coloured by whether the list is archived, always show
 * the arrow and open IncidentActivity on click. Events are coloured by type or status, and show
 * the arrow only when their linked thing, looked up through the DataContainer, is a camera that
 * passes CameraDataHelper's checks. When a required argument is null, every field keeps its
 * default.
 */
package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brimelio.homeinsurance.data.DataContainer;
import com.brimelio.homeinsurance.helpers.CameraDataHelper;
import com.brimelio.homeinsurance.helpers.DateHelper;
import com.brimelio.homeinsurance.utils.StringUtils;

import uk.co.elnero.android.core_data.backend.models.Incident;
import uk.co.elnero.android.core_data.backend.models.activity_feed.Event;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_tenant.FlavorsUtils;
import uk.co.elnero.android.feature_incidents.ui.IncidentActivity;
import uk.co.elnero.retail.android.R;

public class SectionItemViewModel extends BaseViewModel {

    private String title = "";
    private String humanState = "";
    private String place = "";
    private String time = "";
    private String date = "";
    /**
     * Holds a colour resource id, not a colour value. It defaults to the OK colour.
     */
    private int drawable = R.color.colorStatusOK;
    private boolean arrowVisible;
    private boolean shouldTextBeBold = false;
    private boolean isArchivedIncidentList;
    private View.OnClickListener itemClick;
    private DataContainer dataContainer;

    public SectionItemViewModel(Context context, Incident incident, boolean isArchivedIncidentList) {
        super(context);
        this.isArchivedIncidentList = isArchivedIncidentList;
        // The archived flag is stored even when the incident is null.
        if (context != null && incident != null) {
            setIncidentData(incident);
        }

    }

    public SectionItemViewModel(Context context, Event event, DataContainer dataContainer) {
        super(context);
        // The container must be present because isCameraEvent uses it for the thing lookup.
        if (context != null && event != null && dataContainer != null) {
            this.dataContainer = dataContainer;
            setEventData(event);
        }
    }

    public String getStatus() {
        return humanState;
    }

    public String getTitle() {
        return title;
    }

    public String getPlace() {
        return place;
    }

    public String getTime() {
        return time;
    }

    public int getDrawable() {
        return drawable;
    }

    public android.view.View.OnClickListener getOnItemClickListener() {
        return itemClick;
    }

    public boolean isArrowVisible() {
        return arrowVisible;
    }

    private void setIncidentData(Incident incident) {

        title = prepareTitleFromCategory(incident);
        // Archived incidents are shown in the OK colour, active ones in the danger colour.
        drawable = isArchivedIncidentList ? R.color.colorStatusOK : R.color.colorStatusDanger;
        if (FlavorsUtils.INSTANCE.isHedgeAppVariant()) {
            shouldTextBeBold = !isArchivedIncidentList;
        }

        place = context.getString(R.string.home);
        arrowVisible = true;
        // Incidents use updatedAt with format flag 3. Events use their recorded time with flag 1.
        time = prepareTime(incident.getUpdatedAt(), true);
        prepareStatus(incident.getState());
        // date is set only for incidents. Event rows keep "".
        humanState = incident.getHumanState();
        date = incident.getCreatedAt();
        prepareOnClickIncident(incident);
    }

    /**
     * Prefers the human-readable category, then the raw category, and uses "" when both are null.
     * The first letter is capitalised.
     */
    private String prepareTitleFromCategory(Incident incident) {
        String title;
        if (incident.getHumanCategory() != null) {
            title = StringUtils.upFirstLetter(incident.getHumanCategory());
        } else if (incident.getCategory() != null) {
            title = StringUtils.upFirstLetter(incident.getCategory());
        } else {
            title = "";
        }
        return title;
    }

    private void setEventData(Event event) {

        // The local shadows the field. It is capitalised and stored further down.
        String place = event.getLocation() != null ? event.getLocation() : "";

        title = event.getHuman() != null ? event.getHuman() : "";
        drawable = prepareColorForEvent(event);
        if (FlavorsUtils.INSTANCE.isHedgeAppVariant()) {
            shouldTextBeBold = prepareShouldTextBeBold(event.getStatus());
        }
        this.place = StringUtils.upFirstLetter(place);
        arrowVisible = isCameraEvent(event);
        time = prepareTime(event.getRecorded(), false);
    }

    private int prepareColorForEvent(Event event) {
        // The two smartcam connectivity types set their colour directly. Every other type,
        // including a null type, is coloured by status.
        if (event.type != null) {
            if (event.type.equals("smartcam_online")) {
                return R.color.colorStatusOK;
            } else if (event.type.equals("smartcam_offline")) {
                return R.color.colorStatusWarning;
            }
        }
        return prepareColor(event.getStatus());
    }

    private void prepareOnClickIncident(Incident incident) {
        // The click starts IncidentActivity with a bare Intent.
        itemClick = v -> {
            Intent intent = new Intent(context, IncidentActivity.class);
            context.startActivity(intent);
        };
    }

    private boolean isCameraEvent(Event event) {
        Thing thing = dataContainer.getThingById(getEventThingId(event));
        return isCameraWithPreview(thing);
    }

    /**
     * True only for a non-null thing that CameraDataHelper counts as a camera and that neither of
     * its two exclusion checks matches.
     */
    private boolean isCameraWithPreview(Thing thing) {
        return thing != null
                && CameraDataHelper.isCameraThing(thing)
                && !CameraDataHelper.isNetatmoCamera(thing)
                && !CameraDataHelper.isSmartCam(thing);
    }

    private String getEventThingId(Event event) {
        // A null in the metadata chain is caught and turned into a null id. The arrow then shows
        // only if the lookup still returns a matching camera.
        try {
            return event.getMetadata().getThingId();
        } catch (NullPointerException e) {
            return null;
        }
    }

    private String prepareTime(String updatedate, boolean isString) {
        if (updatedate == null) {
            return "";
        }
        int flag = 1;
        if (isString) {
            flag = 3;
        }
        return DateHelper.prepareDateText(context, updatedate, flag);
    }

    private String prepareStatus(String state) {
        if (isArchivedIncidentList && state != null) {
            return state;
        }
        return "";
    }

    /**
     * Exact, case-sensitive match: "warning" gives the warning colour, "danger" the danger colour,
     * and anything else, including null, the OK colour.
     */
    private int prepareColor(String status) {
        if ("warning".equals(status)) {
            return R.color.colorStatusWarning;
        } else if ("danger".equals(status)) {
            return R.color.colorStatusDanger;
        }
        return R.color.colorStatusOK;
    }

    private boolean prepareShouldTextBeBold(String status) {
        // Only the "warning" and "danger" statuses make the text bold. Null and other values do
        // not.
        if ("warning".equals(status)) {
            return true;
        } else if ("danger".equals(status)) {
            return true;
        }
        return false;
    }

    public boolean shouldTextBeBold() {
        return shouldTextBeBold;

    }

    public String getDate() {
        return date;
    }
}
