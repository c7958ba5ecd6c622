/*
 * Thin facade over a local database, with every method forwarding its arguments unchanged to the
 * LocalDBInterface built in the constructor. It keeps no state of its own beyond that instance.
 * Null results, threading and persistence are whatever RealmLocalDB does. Users, the current home,
 * the homes list, rooms, devices (things and their states), feature checks and a full database
 * delete all pass through it.
 */
package com.brimelio.homeinsurance.data;

import java.util.List;

import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.core_data.backend.models.thing.Room;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.backend.models.thing.ThingState;
import uk.co.elnero.android.core_data.db.LocalDBInterface;
import uk.co.elnero.android.core_data.db.RealmLocalDB;

public class DataBaseManager {


    /**
     * The only state this class holds; every public method reads or writes through it.
     */
    private LocalDBInterface localDB;

    /**
     * Each manager creates its own RealmLocalDB rather than receiving one, so the concrete storage
     * cannot be swapped without editing this line.
     */
    public DataBaseManager() {
        localDB = new RealmLocalDB();
    }




    public void setCurrentUser(User currentUser) {
        localDB.setCurrentUser(currentUser);
    }

    public User getCurrentUser() {
        return localDB.getCurrentUser();
    }

    public void setCurrentHome(Home currentHome) {
        localDB.setCurrentHome(currentHome);
    }

    public Home getCurrentHome() {
        return localDB.getCurrentHome();
    }

    public void updateHome(Home home){
        localDB.updateHome(home);
    }

    public void setHomesList(List<Home> homesList) {
        localDB.setHomesList(homesList);
    }

    public List<Home> getHomesList() {
        return localDB.getHomesList();
    }

    public void setRoomList(List<Room> roomList) {
        localDB.setRoomList(roomList);
    }

    public  List<Room> getRoomList(){
        return localDB.getRoomList();
    }



    public void addRoom(Room room){
        localDB.addRoom(room);
    }

    public void overwriteDevicesForHome(List<Thing> result, String homeId) {
        localDB.overwriteDevicesForHome(result, homeId);
    }

    public void updateDevices(List<Thing> thingList) {
        localDB.updateDevices(thingList);
    }

    public List<Thing> getDevicesForCurrentHome() {
        return localDB.getDevicesForCurrentHome();
    }

    public List<Thing> getDevicesForCurrentHomeByType(final String type) {
        return localDB.getDevicesForCurrentHomeByType(type);
    }

    public void updateDevice(Thing thing) {
        localDB.updateDevice(thing);
    }

    public void updateDeviceState(ThingState thingState) {
        localDB.updateDeviceState(thingState);
    }

    public Thing getDeviceById(String id) {
        return localDB.getDeviceById(id);
    }

    public void removeThing(String thingId) {
        localDB.removeThing(thingId);
    }


    /**
     * Unlike DataContainer.isFeatureEnable, this asks the database directly and does not go
     * through FeaturesFlags.
     */
    public boolean isFeatureEnabled(String featureOrFeatureType) { return localDB.isFeatureEnabled(featureOrFeatureType); }

    public boolean isMasterDeviceInstalled() {
        return localDB.isMasterDeviceInstalled();
    }

    public void deleteDB() {
        localDB.deleteDB();
    }
}
