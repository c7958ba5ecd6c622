/*
 * Stores users, homes, rooms, devices and device states in the default Realm, and remembers the
 * current user and home through a stored RealmDBCurrentState record. Most methods open a Realm
 * instance, run one query or write transaction and close it. Reads return detached copies from
 * copyFromRealm, so results stay usable after the instance closes. Device writes first pass
 * through attribute adjustment, which gives each attribute a per-device unique id and keeps a
 * previously stored snapshot_url human text when the incoming one is blank. When no stored home
 * matches the current home id, the first stored home becomes current.
 */
package uk.co.elnero.android.core_data.db;

import android.os.Build;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import uk.co.elnero.android.core_data.backend.models.Attribute;
import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.core_data.backend.models.thing.Room;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.backend.models.thing.ThingState;
import uk.co.elnero.android.core_data.db.realmDB.RealmDBCurrentState;

public class RealmLocalDB implements LocalDBInterface {


    /**
     * isMasterDeviceInstalled compares a device's genericType against these values ignoring case,
     * so a device typed "HUB" matches "hub".
     */
    private static final List<String> MASTER_DEVICE_TYPES = new ArrayList<>(Arrays.asList(
            "Flood sensor",
            "Smoke sensor",
            "Door/window sensor",
            "hub",
            "camera",
            "Neos SmartCam",
            "Leak sensor"
    ));

    //Setup User Methods
    @Override
    public void setCurrentUser(User user) {
        // The user is written before its id is recorded, because getCurrentUser finds the user by
        // the id held in the current state.
        realmInsert(user);
        setCurrentUserId(user.getId());
    }


    @Override
    public void setHomesList(List<Home> homesList) {
        // realmOverwrite clears every stored Home before inserting this list. An empty list leaves
        // the existing homes untouched.
        realmOverwrite(homesList);
    }


    @Override
    public void setRoomList(List<Room> roomList) {
        realmOverwrite(roomList);
    }

    @Override
    public User getCurrentUser() {
        Realm realm = realm();
        // The copy is taken before close because the managed result cannot be used once its Realm
        // is closed.
        User user = realm.where(User.class)
                .equalTo("id", getCurrentState().getCurrentUserId())
                .findFirst();
        User userFromRealm = null;

        if (user != null) {
            userFromRealm = realm.copyFromRealm(user);
        }
        realm.close();

        // When no user matches the stored id, callers get an empty User rather than null.
        return userFromRealm != null ? userFromRealm : new User();
    }

    @Override
    public List<Room> getRoomList() {
        return realmGet(Room.class);
    }

    @Override
    public List<Home> getHomesList() {
        return realmGet(Home.class);
    }

    @Override
    public void addRoom(Room room) {
        realmInsert(room);
    }

    @Override
    public void setCurrentHome(Home home) {
        realmInsert(home);
        setCurrentHomeId(home.getId());
    }

    public void setCurrentHome(String homeId) {
        setCurrentHomeId(homeId);
    }


    @Override
    public Home getCurrentHome() {
        Home home = null;
        String currentHomeId = getCurrentState().getCurrentHomeId();

        // Any exception during the lookup is swallowed and leaves home null, which lets the
        // fallback below run.
        try (Realm realm = realm()) {
            home = realm.copyFromRealm(realm.where(Home.class).equalTo("id", currentHomeId)
                    .findFirst());
        } catch (Exception ignored) {
        }

        List<Home> homeList = getHomesList();

        // The first stored home is saved as current, so the next call finds it directly by id.
        if (home == null && homeList != null && homeList.size() > 0) {
            home = homeList.get(0);
            setCurrentHome(home);
        }

        return home;
    }

    @Override
    public void updateDevice(Thing thing) {
        // Adjustment runs before the insert so that unique attribute ids and carried-over snapshot
        // text are what get stored.
        thing = adjustThingAttributes(thing);
        realmInsert(thing);
    }

    @Override
    public void updateDevices(List<Thing> thingList) {
        thingList = adjustThingsAttributes(thingList);
        realmInsert(thingList);
    }

    /**
     * Each element is replaced in place, so the caller's list is changed as well as returned.
     */
    private List<Thing> adjustThingsAttributes(List<Thing> thingList) {
        for (int i = 0; i < thingList.size(); i++) {
            Thing thing = thingList.get(i);
            thing = adjustThingAttributes(thing);
            thingList.set(i, thing);
        }
        return thingList;
    }

    /**
     * With attributes present, each attribute's unique id becomes thing id plus attribute id;
     * thing "t1" with "snapshot_url" gives "t1snapshot_url". When no snapshot_url carries human
     * text, the stored copy is consulted, and snapshotIndex holds the position of the last blank
     * snapshot_url, or -1 if there is none. When the state is null, the stored state is reused so
     * the insert does not drop it.
     */
    private Thing adjustThingAttributes(Thing thing) {
        if (thing.getThingState() != null && thing.getThingState().getAttributes() != null) {
            boolean hasSnapshotUrlWithHuman = false;
            int snapshotIndex = -1;
            for (Attribute currentAttribute : thing.getThingState().getAttributes()) {
                if (currentAttribute.getId().equals("snapshot_url") && !currentAttribute.getHuman().isEmpty()) {
                    hasSnapshotUrlWithHuman = true;
                } else if (currentAttribute.getId().equals("snapshot_url") && currentAttribute.getHuman().isEmpty()) {
                    snapshotIndex = thing.getThingState().getAttributes().indexOf(currentAttribute);
                }
                currentAttribute.setAttributeUniqueId(thing.getId() + currentAttribute.getId());
            }

            if (!hasSnapshotUrlWithHuman) {
                addSnapshotFromStoredItem(thing, snapshotIndex);
            }
        } else if (thing.getThingState() == null) {
            Thing cachedDevice = getDeviceById(thing.getId());
            if (cachedDevice != null) {
                thing.setThingState(cachedDevice.getThingState());
            }
        }

        return thing;
    }

    /**
     * If a blank snapshot_url exists, its human text is filled from the stored one; otherwise the
     * stored attribute is appended. A stored attribute already has its unique id, so it needs no
     * renaming.
     */
    private void addSnapshotFromStoredItem(Thing fromBackend, int snapshotIndex) {
        Thing fromDb = getDeviceById(fromBackend.getId());
        if (fromDb != null && fromDb.getThingState() != null) {
            for (Attribute currentAttribute : fromDb.getThingState().getAttributes()) {
                if (currentAttribute.getId().equals("snapshot_url") && !currentAttribute.getHuman().isEmpty()) {
                    if (snapshotIndex != -1) {
                        fromBackend.getThingState().getAttributes().get(snapshotIndex).setHuman(currentAttribute.getHuman());
                    } else {
                        fromBackend.getThingState().getAttributes().add(currentAttribute);
                    }
                }
            }
        }
    }

    @Override
    public Thing getDeviceById(String deviceId) {
        Thing thing = null;
        try (Realm realm = realm()) {
            // An empty result makes get(0) throw; the exception is caught and the method returns
            // null.
            thing = realm.copyFromRealm(realm.where(Thing.class).equalTo("id", deviceId).findAll()).get(0);
        } catch (Exception ignored) {}

        return thing;
    }


    private Attribute getAttributeById(String deviceId) {
        Attribute attribute = null;
        try (Realm realm = realm()) {
            // The argument is matched against attributeUniqueId, the thing id plus attribute id
            // key set during device and state updates.
            attribute = realm.copyFromRealm(realm.where(Attribute.class).equalTo("attributeUniqueId", deviceId)
                    .findAll()).get(0);
        } catch (Exception ignored) {
        }

        return attribute;
    }

    @Override
    public void updateDeviceState(ThingState thingState) {
        if (thingState.getAttributes() != null) {
            for (Attribute currentAttribute : thingState.getAttributes()) {
                // This uses the same key scheme as device updates, so the lookup in
                // updateAttributeSnapshot finds the stored row.
                currentAttribute.setAttributeUniqueId(thingState.getThingId() + currentAttribute.getId());
                updateAttributeSnapshot(currentAttribute);
            }
        }
        realmInsert(thingState);
    }

    private void updateAttributeSnapshot(Attribute currentAttribute) {
        // Only a blank snapshot_url is filled, and only from a stored attribute with non-empty
        // human text; other attributes are stored as received.
        if (currentAttribute.getId().equals("snapshot_url") && currentAttribute.getHuman().isEmpty()) {
            Attribute storedAttribute = getAttributeById(currentAttribute.getAttributeUniqueId());
            if (storedAttribute != null && !storedAttribute.getHuman().isEmpty()) {
                currentAttribute.setHuman(storedAttribute.getHuman());
            }
        }
    }

    @Override
    public void updateHome(Home home) {
        realmInsert(home);
    }


    @Override
    public List<Thing> getDevicesForCurrentHomeByType(String type) {
        List<Thing> devices = null;
        try (Realm realm = realm()) {
            // The result is filtered by both genericType and the current home id, and is null if
            // the query throws.
            devices = realm.copyFromRealm(realm.where(Thing.class).
                    equalTo("genericType", type).equalTo("homeId", getCurrentState().getCurrentHomeId()).findAll());
        } catch (Exception ignored) {
        }
        return devices;
    }

    @Override
    public void removeThing(String thingId) {
        Realm realm = realm();
        realm.beginTransaction();
        // Every Thing with this id is removed within a single transaction.
        realm.where(Thing.class).equalTo("id", thingId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public boolean isFeatureEnabled(String featureName) {
        // getCurrentHome may write its fallback home as current. Feature names are matched exactly
        // and case-sensitively.
        Home currentHome = getCurrentHome();
        if (currentHome != null) {
            List<String> active = currentHome.getActiveFeatures();
            if (active != null && !active.isEmpty()) {
                for (String currentFeature : active) {
                    if (currentFeature.equals(featureName)){
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public void overwriteDevicesForHome(List<Thing> devices, String homeId) {
        // An empty list deletes nothing, so the home keeps its stored devices. Otherwise the
        // delete and insert share one transaction, so the home's old devices are replaced together
        // with the insert.
        if (devices.size() > 0) {
            devices = adjustThingsAttributes(devices);
            Realm realm = realm();
            realm.beginTransaction();
            realm.where(Thing.class).equalTo("homeId", homeId).findAll().deleteAllFromRealm();
            realm.insertOrUpdate(devices);
            realm.commitTransaction();
            realm.close();
        }
    }

    public List<Thing> getDevicesForHome(String homeId) {
        try (Realm realm = realm()) {
            return realm.copyFromRealm(realm.where(Thing.class).equalTo("homeId", homeId).findAll());
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public List<Thing> getDevicesForCurrentHome() {
        try (Realm realm = realm()) {
                return realm.copyFromRealm(realm.where(Thing.class).equalTo("homeId", getCurrentState().getCurrentHomeId()).findAll());
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public boolean isMasterDeviceInstalled() {
        try {
            List<Thing> thingsList = getDevicesForCurrentHome();
            // The stream path needs API level 24 or higher; older devices use the nested loop
            // below, which gives the same result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                List<String> lowerMasterDeviceTypes = MASTER_DEVICE_TYPES.stream()
                        .map(String::toLowerCase)
                        .collect(Collectors.toList());
                return thingsList.stream()
                        .map(item -> item.getGenericType().toLowerCase())
                        .anyMatch(item -> lowerMasterDeviceTypes.contains(item));
            }
            simpleCheck:
            for (Thing currentDevice : thingsList) {
                for (String masterType : MASTER_DEVICE_TYPES) {
                    if (currentDevice.getGenericType().equalsIgnoreCase(masterType)) {
                        return true;
                    }
                }
            }
        } catch (NullPointerException ignored) {
        }
        return false;
    }


    //Realm
    private Realm realm() {
        return Realm.getDefaultInstance();
    }

    private <E extends RealmObject> void realmInsert(E object) {
        Realm realm = realm();
        // A transaction still open on this thread's instance is committed first, so the
        // beginTransaction below is not nested inside it.
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
        realm.beginTransaction();
        realm.insertOrUpdate(object);
        realm.commitTransaction();
        realm.close();
    }

    private <E extends RealmObject> void realmInsert(List<E> objects) {
        Realm realm = realm();
        realm.beginTransaction();
        realm.insertOrUpdate(objects);
        realm.commitTransaction();
        realm.close();
    }

    private <E extends RealmObject> void realmOverwrite(List<E> objects) {
        if (objects.size() > 0) {
            Realm realm = realm();
            realm.beginTransaction();
            // The runtime class of the first element decides which table is cleared, so the list
            // is expected to hold one type only.
            realm.where(objects.get(0).getClass()).findAll().deleteAllFromRealm();
            realm.insertOrUpdate(objects);
            realm.commitTransaction();
            realm.close();
        }
    }

    private <E extends RealmObject> List<E> realmGet(Class<E> clazz) {
        List<E> retList = null;
        try (Realm realm = realm();) {
            retList = realm.copyFromRealm(realm.where(clazz)
                    .findAll());
        } catch (Exception e) {
            // On failure the trace is printed and null is returned instead of a list.
            e.printStackTrace();
        }
        return retList;
    }


    //Realm Database
    private RealmDBCurrentState getCurrentState() {
        List<RealmDBCurrentState> currentStates = realmGet(RealmDBCurrentState.class);
        // With no stored record, a fresh unsaved state with no ids is returned; it is persisted
        // only when a setter calls realmInsert. With more than one record, the event is logged to
        // Crashlytics and the first record is used.
        switch (currentStates.size()) {
            case 0:
                RealmDBCurrentState currentState = new RealmDBCurrentState();
                return currentState;
            case 1:
                return currentStates.get(0);
            default:
                FirebaseCrashlytics.getInstance().log("More than one current states in database");
                return currentStates.get(0);
        }
    }

    private void setCurrentUserId(String id) {
        // Reading the whole state first keeps the other id intact; setting the user id leaves the
        // current home id unchanged.
        RealmDBCurrentState currentState = getCurrentState();
        currentState.setCurrentUserId(id);
        realmInsert(currentState);
    }

    private void setCurrentHomeId(String homeId) {
        RealmDBCurrentState currentState = getCurrentState();
        currentState.setCurrentHomeId(homeId);
        realmInsert(currentState);
    }


    @Override
    public void deleteDB() {
        Realm realm = realm();
        // deleteAll also removes the current state record, so getCurrentUser then returns an empty
        // User and the current home falls back to none until homes are stored again.
        realm.executeTransaction(r -> r.deleteAll());
        realm.close();
    }

}
