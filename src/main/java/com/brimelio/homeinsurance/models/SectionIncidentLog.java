package com.brimelio.homeinsurance.models;

import com.brimelio.homeinsurance.viewmodels.IncidentLogItemViewModel;

/**
 * One row of the incident log list: header rows set only date, item rows set only itemData; the
 * other stays null.
 */
public class SectionIncidentLog {
    public String date;
    public IncidentLogItemViewModel itemData;
    public String userFullName;

    /**
     * Constructor, for header section.
     *
     * @param date date
     */
    public SectionIncidentLog(String date) {
        this.date = date;
    }

    /**
     * Constructor, for item section
     *
     * @param itemData itemData
     */
    public SectionIncidentLog(IncidentLogItemViewModel itemData) {
        this.itemData = itemData;
    }

    /**
     * Set apart from the constructors and may stay null.
     */
    public void setUserFullName(String userFullname) {
        this.userFullName = userFullname;
    }
}
