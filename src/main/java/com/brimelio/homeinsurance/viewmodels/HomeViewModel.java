/*
 * Supplies display data for one home in a list. That covers its name resolved against the current
 * user, its address, a red or green house image and an incident icon that depend on active
 * incidents, and its numeric id. A null home is replaced by an empty one so the getters can
 * dereference it.
 */
package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;

import com.brimelio.homeinsurance.helpers.IncidentHelper;
import com.brimelio.homeinsurance.helpers.PrepareDataHelper;

import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_data.backend.models.home.ActiveIncident;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.retail.android.R;

/**
 * The viewmodel for the home item
 */

public class HomeViewModel extends BaseViewModel {
    private Home home = new Home();
    private User currentUser;

    public HomeViewModel(Context context, User user, Home home) {
        super(context);
        currentUser = user;
        if (home != null) {
            this.home = home;
        }
    }

    /**
     * get title
     *
     * @return home's title
     */
    public String getTitle() {
        return PrepareDataHelper.getHomeName(home, currentUser);
    }

    /**
     * get address
     *
     * @return home's address
     */
    public String getSubTitle() {
        return home.getAddress() != null ? home.getAddress() : "";
    }

    /**
     * get drawables
     *
     * @return drawable res id
     */
    public int getDrawableResources() {
        boolean isAlarm = false;
        // Any active incident, whatever its kind, selects the red image.
        if (home.getActiveIncidents() != null && home.getActiveIncidents().size() > 0) {
            isAlarm = true;
        }
        return isAlarm ? R.drawable.red_house_fire : R.drawable.green_house;
    }

    /**
     * get incident icon
     *
     * @return drawable res id
     */
    public int getIncidentIcon() {
        boolean isAlarm = false;
        String humanCategory = "";
        if (home.getActiveIncidents() != null && home.getActiveIncidents().size() > 0) {
            isAlarm = true;
            // Only the first active incident decides the icon; with none, an empty category is
            // passed.
            humanCategory = ((ActiveIncident) home.getActiveIncidents().get(0)).getCategory();
        }

        return IncidentHelper.getIconForTypeWithMargin(isAlarm ? humanCategory : "");
    }

    /**
     * get list cell type
     *
     * @return cell type
     */
    public int getItemType() {
        return 0;
    }

    /**
     * get home id
     *
     * @return home id
     */
    public long getId() {
        // A null id gives 0. Otherwise the string is parsed as an int and widened to long, so a
        // non-numeric or out-of-int-range id throws NumberFormatException.
        if (home.getId() == null) return 0;
        return Integer.valueOf(home.getId());
    }

    public Home getHome() {
        return home;
    }
}
