package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.brimelio.homeinsurance.activities.account.MyProfileActivity;
import com.brimelio.homeinsurance.activities.people.ManageUserActivity;
import com.brimelio.homeinsurance.data.DataManager;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.core_android.extension.DateExtensionKt;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeActivity;
import uk.co.elnero.retail.android.R;

/**
 * The viewmodel for the dashboard overview component
 */

public class HomeOverviewViewModel extends BaseViewModel {
    private int numberOfUsers;
    private DataManager dataManager;
    private List<User> sortedUsers = new ArrayList<>();

    public HomeOverviewViewModel(Context context, DataManager dataManager) {
        super(context);
        this.dataManager = dataManager;
        // Counts the users of the current home, or 0 when the home or its user list is missing.
        // The count is taken once, so later changes to the home are not reflected.
        numberOfUsers = (dataManager.getDataBaseManager().getCurrentHome() != null && dataManager.getDataBaseManager().getCurrentHome().getUsers() != null) ? dataManager.getDataBaseManager().getCurrentHome().getUsers().size() : 0;
        bringAtHomeUsersToTheFront();
    }

    /**
     * Get the auto-arming status visibility
     *
     * @return auto arming status on dashboard visibility
     */
    public int getAutoArmingStatusVisibility() {
        // The status is shown only while auto-arming is off. getUsersVisibility() shows the
        // opposite, so exactly one of the two is visible. This needs a current home, otherwise it
        // throws.
        return dataManager.getDataBaseManager().getCurrentHome().getAutoArming() ? View.GONE : View.VISIBLE;
    }

    /**
     * Get the onclick Listener for the get-smart button
     *
     * @return the onclick listener
     */
    public OnSingleClickListener getOnClickListener() {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                context.startActivity(new Intent(context, AutoArmingHomeActivity.class));
            }
        };
    }

    /**
     * brings the users that are at home to the front
     */
    private void bringAtHomeUsersToTheFront() {
        for (int i = 0; i < numberOfUsers; i++) {
            // Users who are at home are inserted at index 0, so they end up in reverse of their
            // original order. Everyone else keeps their order at the end. User ids must parse as
            // int or this throws NumberFormatException.
            if (dataManager.getDataContainer().isFeatureEnable("geofencing") && dataManager.getGeoFenceData().getGeoFenceForHome(dataManager.getDataBaseManager().getCurrentHome().getId()) != null && dataManager.getGeoFenceData().getGeoFenceForHome(dataManager.getDataBaseManager().getCurrentHome().getId()).getPeopleAtHome().contains(Integer.parseInt(dataManager.getDataBaseManager().getCurrentHome().getUsers().get(i).getId()))) {
                sortedUsers.add(0, dataManager.getDataBaseManager().getCurrentHome().getUsers().get(i));
            } else {
                sortedUsers.add(dataManager.getDataBaseManager().getCurrentHome().getUsers().get(i));
            }
        }
    }

    /**
     * Get the users data visibility
     *
     * @return users data visibility
     */
    public int getUsersVisibility() {
        return dataManager.getDataBaseManager().getCurrentHome().getAutoArming() ? View.VISIBLE : View.GONE;
    }

    /**
     * Get the user first letter
     *
     * @param position the index of the user
     * @return the user first name letter
     */
    public String getUserFirstLetter(int position) {
        // Throws on an empty or null first name.
        return String.valueOf(sortedUsers.get(position).getFirstName().charAt(0));
    }

    /**
     * Get the users status(away from home or at home)
     *
     * @param position the index of the user
     * @return the user status
     */
    public String getUserStatus(int position) {

        String userStatus = context.getString(R.string.dashboard_people_user_status_away);
        // The loop does not depend on i, so it repeats the same check numberOfUsers times. With
        // zero users the status is always "away".
        for (int i = 0; i < numberOfUsers; i++) {
            if (dataManager.getDataContainer().isFeatureEnable("geofencing") && dataManager.getGeoFenceData().getGeoFenceForHome(dataManager.getDataBaseManager().getCurrentHome().getId()) != null && dataManager.getGeoFenceData().getGeoFenceForHome(dataManager.getDataBaseManager().getCurrentHome().getId()).getPeopleAtHome().contains(Integer.parseInt(sortedUsers.get(position).getId()))) {
                userStatus = context.getString(R.string.dashboard_people_user_status_at_home);
            }
        }
        return userStatus;
    }

    /**
     * Get the user fade out visibility
     *
     * @param position the index of the user
     * @return user fade out visibility
     */
    public int getUserFadeOutVisibility(int position) {
        // Compares against the localised string, so the fade hides only for users who are at home.
        return getUserStatus(position).equals(context.getString(R.string.dashboard_people_user_status_at_home)) ? View.GONE : View.VISIBLE;
    }

    /**
     * get number of users
     *
     * @return number of users
     */
    public int getNumberOfUsers() {
        return numberOfUsers;
    }

    /**
     * Get a click listener for the users so that when they are clicked to open the
     * corresponding user details
     *
     * @param position the position of the user in the list
     * @return the click listened
     */
    public OnSingleClickListener getOpenUserDetailsOnClickListener(final int position) {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Compares the string id against the current user's id converted to a string. A
                // match opens the user's own profile, anything else opens the manage-user screen
                // with the user passed as an extra.
                if (sortedUsers.get(position).getId().equals(String.valueOf(dataManager.getCurrentUser().getId()))) {
                    Intent myProfileActivity = new Intent(context, MyProfileActivity.class);
                    context.startActivity(myProfileActivity);
                } else {
                    Intent manageUserActivity = new Intent(context, ManageUserActivity.class);
                    // The cast assumes the User object is Parcelable at runtime.
                    manageUserActivity.putExtra("user_data", (Parcelable) sortedUsers.get(position));
                    context.startActivity(manageUserActivity);
                }
            }
        };
    }

    /**
     * Uses day of year only, so a stored day later than today is counted as falling in the
     * previous year. For example, a value stored on day 360 snoozes into early January. Within
     * one year, a value stored on day 100 snoozes through day 107.
     */
    public boolean isSubscriptionAdSnoozed(){
        PrefsHelper prefsHelper = new PrefsHelper(context);
        // -1 means the ad has never been shown, so it is not snoozed.
        int adLastShownOn = prefsHelper.getInt("adLastShownOn", -1);
        int currentDayOfYear = DateExtensionKt.todayDayOfYearAfter(adLastShownOn);
        if(adLastShownOn != -1) {
            if(adLastShownOn + 7 >= currentDayOfYear) {
                // Dont show ad
                return true;
            } else {
                // Show ad
                return false;
            }
        } else {
            // Show ad
            return false;
        }
    }
}
