/*
 * Holds the shared data objects for one session and hands them out through getters. The
 * constructor builds the database manager before the data container, which receives it, and
 * creates the lifecycle, notification-token and device-connect holders; the geofence data comes
 * from the caller. The current user, device name and subscription end date are kept in plain
 * fields. The user field acts as an override in front of the database's current user, and queries
 * about the current home and its devices read the database manager directly.
 */
package com.brimelio.homeinsurance.data;

import android.content.Context;

import com.brimelio.homeinsurance.helpers.PrepareDataHelper;
import com.brimelio.homeinsurance.managers.lifecycle.LifecycleManager;
import com.brimelio.homeinsurance.models.RoostDeviceConnectDataModel;

import java.util.List;

import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.feature_geofence.GeoFenceData;

public class DataManager {
    private DataContainer dataContainer;
    private LifecycleManager lifecycleManager;
    private GeoFenceData geoFenceData;
    private NotificationTokenManager notificationDataManager;
    private RoostDeviceConnectDataModel roostDeviceConnectDataModel;
    private DataBaseManager dataBaseManager;

    private User currentUser;
    private String deviceName;
    private String subscriptionEndDate;

    public DataManager(Context context, GeoFenceData geoFenceData) {
        this.geoFenceData = geoFenceData;
        lifecycleManager = new LifecycleManager();
        notificationDataManager = new NotificationTokenManager(context);
        this.roostDeviceConnectDataModel = new RoostDeviceConnectDataModel();
        dataBaseManager = new DataBaseManager();
        // The database manager must already exist here, because the container is given it at
        // construction.
        dataContainer = new DataContainer(context, dataBaseManager);
    }

    public DataContainer getDataContainer() {
        return dataContainer;
    }

    public LifecycleManager getLifecycleManager() {
        return lifecycleManager;
    }

    public GeoFenceData getGeoFenceData() {
        return geoFenceData;
    }
    public NotificationTokenManager getNotificationDataManager() {
        return notificationDataManager;
    }

    public User getCurrentUser() {
        // A user given to setCurrentUser takes priority; while the field is null, each call falls
        // back to the database's current user, so setting null restores that fallback.
        return currentUser != null ? currentUser : dataBaseManager.getCurrentUser();
    }
    public void setCurrentUser(User currentUser) {
        this.currentUser = currentUser;
    }

    public boolean isMyHome() {
        // Replaces any user given to setCurrentUser with the database's current user, so later
        // getCurrentUser calls return that one.
        currentUser = dataBaseManager.getCurrentUser();
        Home myHome = dataBaseManager.getCurrentHome();
        return PrepareDataHelper.isUsersHome(currentUser, myHome);
    }

    public Home getMyHome() {
        return dataBaseManager.getCurrentHome();
    }

    public void clearUserData(boolean isClearGeoFenceData) {
        // Geofence data is cleared only when asked; the data container is cleared in every case.
        if (isClearGeoFenceData) {
            geoFenceData.clearAll();
        }
        dataContainer.clearAll();
    }

    public RoostDeviceConnectDataModel getRoostDeviceConnectDataModel() {
        return roostDeviceConnectDataModel;
    }

    public void setRoostDeviceConnectDataModel(RoostDeviceConnectDataModel roostDeviceConnectDataModel) {
        this.roostDeviceConnectDataModel = roostDeviceConnectDataModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public DataBaseManager getDataBaseManager() {
        return dataBaseManager;
    }

    /**
     * Returns true as soon as one device of the current home has a generic type other than exactly
     * "Home alarm". For example, types [Home alarm, Camera] give true and [Home alarm] gives
     * false; a null or empty list also gives false.
     */
    public Boolean isAnyDevicesInHome() {
        List<Thing> things = dataBaseManager.getDevicesForCurrentHome();

        if (things != null) {
            for (Thing thing : things)
                if (!thing.getGenericType().equals("Home alarm"))
                    return true;
        }
        return false;
    }

    public String getSubscriptionEndDate() {
        // Never returns null: an unset or null date reads as the empty string.
        return subscriptionEndDate == null ? "" : subscriptionEndDate;
    }

    public void setSubscriptionEndDate(String subscriptionEndDate) {
        this.subscriptionEndDate = subscriptionEndDate;
    }
}
