/*
 * Declares the local database operations for things, homes, rooms, the current user and feature
 * flags, so callers depend on this contract rather than on a concrete store.
 */
package uk.co.elnero.android.core_data.db;

import java.util.List;

import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.core_data.backend.models.thing.Room;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.backend.models.thing.ThingState;

public interface LocalDBInterface {
    /**
     * Filters by a thing type string, and this interface does not fix which values are accepted.
     */
    List<Thing> getDevicesForCurrentHomeByType(String thingType);
    List<Thing> getDevicesForCurrentHome();
    void overwriteDevicesForHome(List<Thing> devices, String homeId);
    /**
     * Things are removed by MAC address here but fetched by thingId in getDeviceById.
     */
    void removeThing(String macAddress);
    void updateDevice(Thing thing);
    void updateDevices(List<Thing> thing);
    void updateDeviceState(ThingState state);
    List<Home> getHomesList();
    Thing getDeviceById(String thingId);
    void updateHome(Home home);
    void setHomesList(List<Home> homesList);
    Home getCurrentHome();
    void setCurrentHome(Home home);
    User getCurrentUser();
    void setCurrentUser(User user);
    List<Room> getRoomList();
    void setRoomList(List<Room> roomList);
    void addRoom(Room room);
    boolean isMasterDeviceInstalled();
    void deleteDB();
    boolean isFeatureEnabled(String param);
}
