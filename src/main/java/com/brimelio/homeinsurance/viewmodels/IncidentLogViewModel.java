package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;

import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.utils.StringUtils;

import uk.co.elnero.android.core_data.backend.models.Incident;

/**
 * The viewmodel for the new incident log item
 */

public class IncidentLogViewModel extends BaseViewModel {
    private Incident incident = new Incident();

    /**
     * dataManager is accepted but not stored or used.
     */
    public IncidentLogViewModel(Context context, DataManager dataManager, Incident incident) {
        super(context);
        if (incident != null) {
            this.incident = incident;
        }
    }

    /**
     * Get category
     *
     * @return incident category
     */
    public String getCategory() {
        // Prefers the readable category, falls back to the raw category, and gives "" when both
        // are null.
        if (incident.getHumanCategory() != null){
            return StringUtils.upFirstLetter(incident.getHumanCategory());
        } else {
            return incident.getCategory() != null ? StringUtils.upFirstLetter(incident.getCategory()) : "";
        }
    }

    /**
     * Get home Id
     *
     * @return home id
     */
    public String getHomeId() {
        return incident.getHomeId();
    }

    /**
     * Get incident Id
     *
     * @return incident id
     */
    public String getIncidentId() {
        return incident.getId();
    }

}
