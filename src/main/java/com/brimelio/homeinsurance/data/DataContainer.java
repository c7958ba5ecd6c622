/*
 * Holds the app's in-memory state around the selected home: the device (thing) list, the events
 * feed, trustees, invitations, incidents and insurance, plus the hub thing picked out of the
 * devices. Homes are read through DataBaseManager on every call, and the selected home id is
 * stored in preferences under "home_id". Writes to the thing list go through setThingList,
 * updateThing, addThing and removeThingById, which lock on the list and emit on RxJava
 * PublishSubjects. Subscribers learn about thing, alarm, hub connection and SSID changes that way.
 * Hub values such as firmware, connection and SSIDs are read from the hub thing's state and fall
 * back to defaults when data is missing.
 */
package com.brimelio.homeinsurance.data;

import android.content.Context;

import com.brimelio.homeinsurance.helpers.CameraDataHelper;
import com.brimelio.homeinsurance.helpers.comparators.EventsComparator;
import com.brimelio.homeinsurance.helpers.comparators.HubVersionCompare;
import com.brimelio.homeinsurance.models.CameraSettingsInfo;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.subjects.PublishSubject;

import uk.co.elnero.android.core_data.FeaturesFlags;
import uk.co.elnero.android.core_data.backend.models.Attribute;
import uk.co.elnero.android.core_data.backend.models.HomeMembership;
import uk.co.elnero.android.core_data.backend.models.Incident;
import uk.co.elnero.android.core_data.backend.models.Trustee;
import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_data.backend.models.activity_feed.Event;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.core_data.backend.models.insurance.policy.Insurance;
import uk.co.elnero.android.core_data.backend.models.self_install.wifi_credentials.SSIDData;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.backend.models.thing.ThingState;
import uk.co.elnero.android.core_data.backend.models.thing.hub_state.FirmwareVersion;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;

public class DataContainer {

	/**
	 * Locks on itself and is final, so the lock object never changes; getThingList hands out this
	 * same instance.
	 */
	private final List<Thing> thingList = new ArrayList<>();
	/**
	 * addEvents keeps it sorted by EventsComparator, but setEventsList copies entries in the order
	 * given without sorting.
	 */
	private final List<Event> eventsList = new ArrayList<>();
	/**
	 * Mirrors the preferences key "home_id"; saveHomeId changes it and clearAll resets it.
	 */
	private String selectedHomeId = "";
	private Context context;
	/**
	 * Cached lazily by getSelectedHome and cleared by clearAll, whereas getLastSelectedHome
	 * rescans the homes list on every call.
	 */
	private Home selectedHome;
	/**
	 * Assigned whenever a thing of generic type "hub" (any case) passes through setThingList,
	 * updateThing, addThing or findAndSetHubThing; all hub getters read from it.
	 */
	private Thing hubThing;
	private List<Trustee> trusteeList;
	private List<User> invitationsList;
	private List<Incident> activeIncidents;
	private List<Insurance> insuranceList;
	private DataBaseManager dataBaseManager;
	/**
	 * Built with null; setSelectedHome later loads the chosen home's active features into it.
	 */
	public FeaturesFlags featuresFlags;
	public CameraSettingsInfo cameraSettingsInfo;
	/**
	 * Raw value of the hub's "connected" attribute; isHubConnected() also requires that some
	 * device be installed.
	 */
	public boolean isHubConnected = false;



	/**
	 * PublishSubjects replay nothing, so a subscriber only sees emissions made after it
	 * subscribes.
	 */
	private PublishSubject<List<Thing>> allThingsChangedPublisher = PublishSubject.create();
	private PublishSubject<Thing> thingUpdateObservable = PublishSubject.create();
	private PublishSubject<Thing> thingAlarmChangeObservable = PublishSubject.create();
	private PublishSubject<List<Incident>> activeIncidentObservable = PublishSubject.create();
	private PublishSubject<Event> addEventObservable = PublishSubject.create();
	private PublishSubject<Boolean> hubConnectionStateObservable = PublishSubject.create();
	private PublishSubject<String> hubWifiSSIDObservable = PublishSubject.create();
	private PublishSubject<Home> homeObservable = PublishSubject.create();

	private PublishSubject<Home> homePusherObservable = PublishSubject.create();

	/**
	 * Loads the saved home id at construction so getLastSelectedHome can find the previous home
	 * before any setSelectedHome call.
	 */
	DataContainer(Context context, DataBaseManager dataBaseManager) {
		this.context = context;
		this.dataBaseManager = dataBaseManager;
		featuresFlags = new FeaturesFlags(null);
		selectedHomeId = getSavedHomeId();
	}

	/**
	 * Returns an empty string when there is no context or nothing has been saved.
	 */
	public String getSavedHomeId(){
		if (context != null) {
			return new PrefsHelper(context).getString("home_id", "");
		} else return "";
	}

	/**
	 * A null id or missing context is ignored entirely, and selectedHomeId is left unchanged too;
	 * clearAll passes "" to blank the stored id.
	 */
	public void saveHomeId(String homeId) {
		if (context != null && homeId != null) {
			selectedHomeId = homeId;
			new PrefsHelper(context).setString("home_id", homeId);
		}
	}	
	/**
	 * Empty unless a context is set and a hub with a non-null id is held; isHubIdSaved depends on
	 * this.
	 */
	private String getSavedHubId() {
		return  context != null && hubThing != null && hubThing.getId() != null ? hubThing.getId() : "";
	}

	/**
	 * Without a context the hub is not stored here, though setHubThing has already assigned the
	 * field itself.
	 */
	public void setSavedHubId(Thing hub) {
		if (context != null) {
			hubThing = hub;
		}
	}

	/**
	 * Edits the selected home's feature list in place and sets it back; selectedHome must already
	 * be set, because this does not load it lazily, and featuresFlags is not touched.
	 */
	public void addFeature(String featureId) {
		List<String> feature = selectedHome.getActiveFeatures();
		feature.add(featureId);
		selectedHome.setActiveFeatures(feature);
	}

	/**
	 * Get flag for current home and feature.
	 *
	 * @param feature Feature id.
	 * @return True if feature is enable, otherwise return false.
	 */
	public boolean isFeatureEnable(String feature) {
		// Picks the home with getLastSelectedHome's fallback; if that home's id is null the
		// overload below returns false.
		return isFeatureEnable(getLastSelectedHome().getId(), feature);
	}

	/**
	 * Compares home ids case-insensitively and passes that home's own active features to
	 * featuresFlags; a null argument, missing homes list or unknown home all give false.
	 */
	public boolean isFeatureEnable(String homid, String feature) {
		boolean isFeatureEnable = false;
		if (homid == null || feature == null || dataBaseManager.getHomesList() == null) {
			return false;
		}
		for (Home home : dataBaseManager.getHomesList()) {
			if (homid.equalsIgnoreCase(home.getId())) {
				isFeatureEnable = featuresFlags.isFeatureEnable(feature, home.getActiveFeatures());
				break;
			}
		}
		return isFeatureEnable;
	}

	public boolean isFeatureFlagsInitialized() {
		boolean isFeatureFlagsInitialized = false;
		// Counts as initialized once the last selected home has at least one active feature.
		if (getLastSelectedHome().getId() == null || dataBaseManager.getHomesList() == null) {
			isFeatureFlagsInitialized = false;
		} else {
			isFeatureFlagsInitialized = !getLastSelectedHome().getActiveFeatures().isEmpty();
		}
		return isFeatureFlagsInitialized;
	}

	public boolean isHubIdSaved() {
		String savedHubId = getSavedHubId();
		return savedHubId != null && savedHubId.length() > 0;
	}

	public boolean isNetworkSectionSupported() {
		// A missing firmware version is treated as "0.2.43", so HubVersionCompare decides as it
		// would for that version.
		String version = getHubFirmwareVersion();
		if (version == null) {
			version = "0.2.43";
		}
		return HubVersionCompare.isNetworkSettingsSupported(version);
	}

    /**
     * Returns the version from the first "firmware" attribute whose JSON value parses to a
     * non-null FirmwareVersion. A null state, attribute list or attribute raises an exception that
     * is caught, as does malformed JSON, and the result is null.
     */
    public String getHubFirmwareVersion() {
        String version = null;
        try {
            if (hubThing != null) {
                for (Attribute attribute : hubThing.getThingState().getAttributes()) {
                    if ("firmware".equalsIgnoreCase(attribute.getId())) {
                        FirmwareVersion firmwareObj = new Gson().fromJson(attribute.getValue(), FirmwareVersion.class);

                        if (firmwareObj != null) {
                            version = firmwareObj.getVersion();
                            break;
                        }
						
                    }
                }
            }
        } catch (NullPointerException |  JsonParseException e) {
            version = null;
        }

        return version;
    }

    /**
     * Reads only the first "firmware" attribute as lowercased raw text and reports true if "true"
     * appears anywhere in it; a null value is caught and gives false.
     */
    public Boolean isHubUpdating() {
        Boolean isHubUpdating = false;
        String updatingValue ="false";
        try {
            if (hubThing != null) {
                for (Attribute attribute : hubThing.getThingState().getAttributes()) {
                    if (attribute != null && "firmware".equalsIgnoreCase(attribute.getId())) {
                        updatingValue = attribute.getValue().toLowerCase();
                        isHubUpdating = updatingValue.contains("true");
                        break;
                    }
                }
            }

        } catch (NullPointerException |  JsonParseException e) {
            isHubUpdating = false;
        }
        return isHubUpdating;
    }

	/**
	 * Never returns null, but an unset list yields a fresh empty list, so anything added to it is
	 * not kept; the two getters below behave the same way.
	 */
	public List<Trustee> getTrusteeList() {
		if (trusteeList == null) return new ArrayList<>();
		else return trusteeList;
	}

	public void setTrusteeList(List<Trustee> trusteeList) {
		this.trusteeList = trusteeList;
	}

	public List<User> getInvitationsList() {
		if (invitationsList == null) return new ArrayList<>();
		else return invitationsList;
	}

	public void setInvitationsList(List<User> invitationsList) {
		this.invitationsList = invitationsList;
	}

	public List<Incident> getActiveIncidents() {
		if (activeIncidents == null) return new ArrayList<>();
		else return activeIncidents;
	}

	/**
	 * Stores the list and emits it as given, even null, while getActiveIncidents hides a null
	 * behind an empty list.
	 */
	public void setActiveIncidents(List<Incident> activeIncidents) {
		this.activeIncidents = activeIncidents;
		activeIncidentObservable.onNext(activeIncidents);
	}

	/**
	 * Returns the live list that setEventsList and addEvents change while locked on it.
	 */
	public List<Event> getEventsList() {
		return eventsList;
	}

	/**
	 * Replaces the contents in place so the list object and its lock stay the same; it neither
	 * sorts nor emits.
	 */
	public void setEventsList(List<Event> eventsList) {
		synchronized (this.eventsList) {
			this.eventsList.clear();
			this.eventsList.addAll(eventsList);
		}
	}

	/**
	 * Re-sorts the whole list after each insert, then emits the new event while still holding the
	 * lock, so subscribers run inside it.
	 */
	public void addEvents(Event event) {
		synchronized (eventsList) {
			eventsList.add(event);
			Collections.sort(eventsList, new EventsComparator());
			addEventObservable.onNext(event);
		}
	}

    /**
     * Gives "" when the chosen home has no id, so it never returns null; it calls
     * getLastSelectedHome twice, which means two scans.
     */
    public String getHomeId() { return getLastSelectedHome().getId() != null ? getLastSelectedHome().getId() : ""; }

	/**
	 * Uses the hub's uuid, not the id that getSavedHubId reads.
	 */
	public String getHubId() { return hubThing != null ? hubThing.getUuid() : ""; }

	public String getSelectedHomeId() { return selectedHomeId; }

	/**
	 * Caches only a home that has an id; otherwise it returns a new uncached Home on each call, so
	 * a later call can still pick up a real home.
	 */
	public Home getSelectedHome() {
		if (selectedHome == null) {
			Home lastSelectedHome = getLastSelectedHome();
			if (lastSelectedHome.getId() != null) {
				selectedHome = lastSelectedHome;
			} else {
				return new Home();
			}
		}

		return selectedHome;
	}

	/**
	 * Ignores null. Caches the home, loads its features, saves its id and only then emits, so
	 * subscribers see the new id already stored.
	 */
	public void setSelectedHome(Home home) {
		if (home != null) {
			selectedHome = home;
			featuresFlags.setActiveFeatures(home.getActiveFeatures());
			saveHomeId(home.getId());
			homeObservable.onNext(home);
		}
	}


	/**
	 * Example: with homes A (selected, inactive) and B (active), the first loop matches A and
	 * breaks because A is inactive, then the second loop returns B; with no active home a new
	 * unsaved Home comes back.
	 */
	public Home getLastSelectedHome() {
		// try to get selected home
		for (Home home : getHomesList()) {
			if (getSelectedHomeId().equalsIgnoreCase(home.getId())) {
				if (home.isActive()) return home;
				else break;
			}
		}
		// selected home is missing or inactive
		// try to get active home
		for (Home home : getHomesList()) {
			if (home.isActive()) return home;
		}
		// return new home
		return new Home();
	}


	/**
	 * Only emits; the alarm thing is not stored anywhere in this class.
	 */
	private void setAlarmThing(Thing thing) {
		thingAlarmChangeObservable.onNext(thing);
	}

	/**
	 * Checks short-circuit in order. When no hub is cached, findAndSetHubThing caches one from the
	 * list as a side effect. Cameras that CameraDataHelper marks for exclusion are not counted.
	 */
	public boolean isHubOrCameraOrLeakbotInstalled() {
		return hubThing != null || findAndSetHubThing() != null || findCameraThing() != null
				|| findLeakbotThing() != null || findRoostFloodSensorThing() != null
				|| findRoostSmartBatteryThing() != null || findRoostGarageSensorThing() != null;
	}

	/**
	 * The field is assigned first so the isHubConnected() call at the end short-circuits instead
	 * of searching again. The SSID is emitted before "connected" is read, so it reflects the
	 * previous flag. If several "connected" attributes exist the last one wins, and a null state
	 * keeps the old flag.
	 */
	private void setHubThing(Thing hubThing) {
		this.hubThing = hubThing;
		this.setSavedHubId(hubThing);
		hubWifiSSIDObservable.onNext(getWifiHubSSID());
		if (hubThing.getThingState() != null) {
			for (Attribute attribute : hubThing.getThingState().getAttributes()) {
				if ("connected".equalsIgnoreCase(attribute.getId())) {
					isHubConnected = Boolean.parseBoolean(attribute.getValue());
				}
			}
		}
		hubConnectionStateObservable.onNext(isHubConnected());
	}

	public PublishSubject<Boolean> getHubConnectionStateObservable() {
		return hubConnectionStateObservable;
	}
	public PublishSubject<List<Thing>> getAllThingsChangedPublisher() {
		return allThingsChangedPublisher;
	}
	public PublishSubject<String> getHubWifiSSIDObservable() {
		return hubWifiSSIDObservable;
	}
	public PublishSubject<Home> getHomeObservable() {
		return homeObservable;
	}
	public PublishSubject<Home> getHomePusherObservable() { return homePusherObservable; }
	public PublishSubject<Thing> getThingAlarmChangeObservable() { return thingAlarmChangeObservable; }

	/**
	 * Needs both the stored flag and at least one installed device; the installed check may also
	 * cache a hub from the list.
	 */
	public boolean isHubConnected() {
		return isHubConnected && isHubOrCameraOrLeakbotInstalled();
	}

	/**
	 * Combines the hub's ethernet flag with the stored connected flag; a null anywhere in the
	 * state chain is caught and gives false.
	 */
	public boolean isHubCableConnected() {
		boolean isCableConnected;
		try {
			if (hubThing == null || hubThing.getThingState() == null) {
				return false;
			}
			isCableConnected = hubThing.getHubStateData().getNetwork().getConnection().getEthernet() && isHubConnected;
		} catch (NullPointerException e) {
			e.printStackTrace();
			isCableConnected = false;
		}
		return isCableConnected;
	}

	/**
	 * Returns the hub's Wi-Fi name only while the stored flag is true; an exception along the
	 * chain leaves "".
	 */
	public String getWifiHubSSID() {
		String hubSSID = "";
		try {
			if (hubThing == null || hubThing.getThingState() == null) {
				return hubSSID;
			}
			hubSSID = isHubConnected ? hubThing.getHubStateData().getNetwork().getConnection().getWifi() : "";
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return hubSSID;
	}

	/**
	 * Checks hub state data, not thing state, and returns the network's list as it is, which can
	 * be null; with no hub or state data, or a null along the way, the result is an empty list.
	 */
	public List<SSIDData> getHubSSIDs() {
		List<SSIDData> ssids = new ArrayList<>();
		try {
			if (hubThing == null || hubThing.getHubStateData() == null) {
				return ssids;
			}
			ssids =  hubThing.getHubStateData().getNetwork().getSsids();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return ssids;
	}

	/**
	 * Takes the first hub in list order and makes it the current hub, which emits SSID and
	 * connection updates.
	 */
	private Thing findAndSetHubThing() {
		synchronized (thingList) {
			for (Thing thing : thingList) {
				if ("hub".equalsIgnoreCase(thing.getGenericType())) {
					setHubThing(thing);
					return thing;
				}
			}
			return null;
		}
	}

	/**
	 * Only the two camera generic types shown are considered, compared without regard to case.
	 */
	private Thing findCameraThing() {
		synchronized (thingList) {
			for (Thing thing : thingList) {
				// Netatmo cameras are not counted
				if (!("camera".equalsIgnoreCase(thing.getGenericType()) ||
						"Neos SmartCam".equalsIgnoreCase(thing.getGenericType()))) {
					continue;
				}

				if (!CameraDataHelper.isNetatmoCamera(thing)) {
					return thing;
				}
			}
			return null;
		}
	}

	/**
	 * This finder and the three below each return the first thing of one generic type, compared
	 * case-insensitively, or null.
	 */
	private Thing findLeakbotThing() {
		synchronized (thingList) {
			for (Thing thing : thingList) {
				if ("Leak sensor".equalsIgnoreCase(thing.getGenericType())) {
					return thing;
				}
			}
			return null;
		}
	}
	private Thing findRoostFloodSensorThing() {
		synchronized (thingList) {
			for (Thing thing : thingList) {
				if ("Flood sensor".equalsIgnoreCase(thing.getGenericType())) {
					return thing;
				}
			}
			return null;
		}
	}

	private Thing findRoostSmartBatteryThing() {
		synchronized (thingList) {
			for (Thing thing : thingList) {
				if ("Smoke sensor".equalsIgnoreCase(thing.getGenericType())) {
					return thing;
				}
			}
			return null;
		}
	}

	private Thing findRoostGarageSensorThing() {
		synchronized (thingList) {
			for (Thing thing : thingList) {
				if ("Door/window sensor".equalsIgnoreCase(thing.getGenericType())) {
					return thing;
				}
			}
			return null;
		}
	}

	/**
	 * Null is ignored. The list is refilled in place, and alarms emit while hubs become current in
	 * list order, so with two hubs the last one wins. Hidden things are kept here, unlike in
	 * updateThing. If the new list has no hub, the previous hubThing stays. The full list is
	 * emitted last.
	 */
	public void setThingList(List<Thing> thingList) {
		if (thingList != null) {
			synchronized (this.thingList) {
				this.thingList.clear();
				this.thingList.addAll(thingList);
				for (Thing thing : thingList) {
					// update alarm thing
					if ("Home alarm".equals(thing.getGenericType())) {
						setAlarmThing(thing);
					} else if ("hub".equalsIgnoreCase(thing.getGenericType())) {
						setHubThing(thing);
					}
				}
				allThingsChangedPublisher.onNext(thingList);
			}
		}
	}

	/**
	 * Copies state and stream settings from each stored thing with the same id onto the incoming
	 * one before updateThing, which fills only null values and so keeps them.
	 */
	void updateThingWithoutStateChange(Thing thing){
		synchronized (thingList) {

			for (Thing thingListItem : thingList) {
				if (thingListItem.getId().equals(thing.getId())){
					thing.setThingState(thingListItem.getThingState());
					thing.setStreamSettings(thingListItem.getStreamSettings());
				}
			}
			updateThing(thing);
		}
	}

	public void updateThing(Thing thing) {
		synchronized (thingList) {
			// Hidden things are dropped, even when an older visible copy is in the list; the home's alarm,
			// hidden from the list, still reaches the arming switch.
			if (thing.getHidden()) {
				if ("Home alarm".equals(thing.getGenericType())) {
					setAlarmThing(thing);
				}
				// Hidden device will not be added to a list or updated
				return;
			}
			// Replaces the first entry whose id matches case-sensitively, unlike getThingById;
			// null entries and entries with null ids are skipped.
			boolean added = false;
			for (int i = 0; i < thingList.size(); i++) {
				if (thingList.get(i) != null && thingList.get(i).getId() != null) {
					Thing thingToUpdate = thingList.get(i);
					if (thingToUpdate.getId().equals(thing.getId())) {
						// A null state or stream settings in the incoming thing are taken from the
						// entry it replaces, so partial updates keep the old values.
						if (thing.getThingState() == null) {
							thing.setThingState(thingToUpdate.getThingState());
						}
						if (thing.getStreamSettings() == null) {
							thing.setStreamSettings(thingToUpdate.getStreamSettings());
						}
						added = true;
						thingList.set(i, thing);
						// trigger update
						if ( "Home alarm".equals(thing.getGenericType())) {
							setAlarmThing(thing);
						} else if ("hub".equalsIgnoreCase(thing.getGenericType())) {
							setHubThing(thing);
							// save thing id
							this.setSavedHubId(thing);
						}

						// Each replacement is emitted after any alarm or hub emission.
						thingUpdateObservable.onNext(thing);
						break;
					}
				}
			}
			// A visible thing that matched nothing is appended through addThing, which also emits.
			if (!added) {
				addThing(thing);
			}
		}
	}

	/**
	 * Appends without checking for duplicate ids; use updateThing for replace-or-add.
	 */
	void addThing(Thing thing) {
		synchronized (thingList) {
			thingList.add(thing);
			// trigger update
			if ("Home alarm".equals(thing.getGenericType())) {
				setAlarmThing(thing);
			} else if ("hub".equalsIgnoreCase(thing.getGenericType())) {
				setHubThing(thing);
			}

			thingUpdateObservable.onNext(thing);
		}
	}

	/**
	 * Removes only the first case-insensitive match and emits the removed thing on the same
	 * observable used for updates; hubThing is not cleared even if the hub is the one removed.
	 */
	public void removeThingById(String thingId) {
		synchronized (thingList) {
			for (int i = 0; i < thingList.size(); i++) {
				Thing thing = thingList.get(i);
				if (thing.getId().equalsIgnoreCase(thingId)) {
					thingList.remove(i);
					// trigger update
					thingUpdateObservable.onNext(thing);
					break;
				}
			}
		}
	}

	/**
	 * The lock is released on return, so the caller gets the live list without holding it.
	 */
	public List<Thing> getThingList() {
		synchronized (thingList) {
			return thingList;
		}
	}

	/**
	 * Null id gives null; ids are matched case-insensitively.
	 */
	public Thing getThingById(String id) {
		if (id == null) {
			return null;
		}
		synchronized (thingList) {
			for (Thing thing : thingList) {
				if (thing != null && id.equalsIgnoreCase(thing.getId())) {
					return thing;
				}
			}
		}
		return null;
	}

	/**
	 * State is set on the stored object first, then passed through updateThing, which replaces
	 * that entry in place without changing the list's size; a hidden thing keeps the new state but
	 * is not emitted unless it is the alarm.
	 */
	void updateThingsState(ThingState thingState) {
		synchronized (thingList) {
			if (getHomeId() != null) {
				for (Thing thing : thingList) {
					if (thing.getId().equals(thingState.getThingId())) {
						thing.setThingState(thingState);
						updateThing(thing);
					}
				}
			}
		}
	}

	/**
	 * False when no stored thing has that id, matched case-insensitively.
	 */
	boolean isNetatmoCameraType(String thingId) {
		boolean isNetatmoCamera = false;
		synchronized (thingList) {
			for (Thing thing : thingList) {
				if (thing.getId() != null && thing.getId().equalsIgnoreCase(thingId)) {
					isNetatmoCamera = CameraDataHelper.isNetatmoCamera(thing);
					break;
				}
			}
		}
		return isNetatmoCamera;
	}

	public PublishSubject<Event> getAddEventObservable() {
		return addEventObservable;
	}

	public PublishSubject<Thing> getThingUpdateObservable() {
		return thingUpdateObservable;
	}

    public PublishSubject<List<Incident>> getActiveIncidentObservable() { return activeIncidentObservable; }

	/**
	 * Never null; reads through the database on each call and queries it twice when a list exists.
	 */
	public List<Home> getHomesList() {
		if (dataBaseManager.getHomesList() == null) {
			return new ArrayList<>();
		} else {
			return dataBaseManager.getHomesList();
		}
	}

	/**
	 * Updates the last selected home, then the first database home with that id, which can be the
	 * same home; homeId must not be null.
	 */
	public void updateMembership(String homeId, HomeMembership homeMembership) {
		if (homeId.equalsIgnoreCase(getLastSelectedHome().getId())) {
			updateMembershipForHome(getLastSelectedHome(), homeMembership);
		}

		for (Home home : dataBaseManager.getHomesList()) {
			if (homeId.equalsIgnoreCase(home.getId())) {
				updateMembershipForHome(home, homeMembership);
				return;
			}
		}
	}

	/**
	 * Copies only the nickname, onto every membership whose id matches case-insensitively.
	 */
	private void updateMembershipForHome(Home home, HomeMembership homeMembership) {
		for (HomeMembership membership : home.getHomeMemberships()) {
			if (membership.getId().equalsIgnoreCase(homeMembership.getId())) {
				membership.setNickname(homeMembership.getNickname());
			}
		}
	}

	public void setInsuranceList(List<Insurance> insuranceList) {
		this.insuranceList = insuranceList;
	}

	/**
	 * Resets the in-memory data and the saved home id. featuresFlags, cameraSettingsInfo,
	 * insuranceList and the subjects are left as they are, and nothing is emitted.
	 */
	void clearAll() {
		thingList.clear();
		hubThing = null;
		selectedHome = null;
		eventsList.clear();
		activeIncidents = null;
		invitationsList = null;
		trusteeList = null;
		saveHomeId("");
		// Reset to false until a hub reports that it is connected.
		isHubConnected = false;
	}

}
