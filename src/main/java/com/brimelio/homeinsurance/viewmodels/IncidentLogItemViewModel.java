package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;

import uk.co.elnero.android.core_data.backend.models.IncidentLog;

/**
 * Display data for each incident log item
 *
 */

public class IncidentLogItemViewModel extends BaseViewModel {

    /**
     * get content
     *
     * @return content
     */
    public String getContent() {
        return content;
    }

    /**
     * get time
     *
     * @return time
     */
    public String getTime() {
        return time;
    }

    /**
     * get user id
     *
     * @return user_id
     */
    public String getUserID() {
        return userID;
    }

    private String content;
    private String time;
    private String userID;

    public IncidentLogItemViewModel(Context context, IncidentLog incidentLog) {
        super(context);
        this.content = "";
        this.time = "";
        // The empty defaults remain when the context or the log is null.
        this.userID = "";

        if (context != null && incidentLog != null) {
            setItemData(incidentLog);
        }
    }

    /**
     * set item data
     *
     * @param incidentLog incident log
     */
    private void setItemData(IncidentLog incidentLog) {
        // The content is the subject with "location:" in front when a location exists, for example
        // "Kitchen:" followed by the subject, with no space after the colon.
        this.content = getLocation(incidentLog) + incidentLog.getSubject();
        // time and userID can be null here because no null check is applied to them.
        this.time = incidentLog.getCreatedAt();
        this.userID = incidentLog.getUserId();
    }

    /**
     * Get location of incident log
     *
     * @param incidentLog incident log
     * @return location
     */
    private String getLocation(IncidentLog incidentLog) {
        if (incidentLog.getMetadata() != null && incidentLog.getMetadata().getLocation() != null) {
            return incidentLog.getMetadata().getLocation() + ":";
        }
        return "";
    }
}
