/*
 * Keeps the geofence list and each home's last geofence state in preferences as Gson JSON, and
 * steers GeolocationService by starting it with an integer action extra. The geofence list is
 * decoded afresh on each getGeoFences call and replaced whole by setGeoFences, so updateGeofence
 * changes it by reading, editing and writing the full list. Last states sit in a separate list
 * that setLastStatus merges one home at a time. Three PublishSubjects emit settings, list and
 * last-state changes to whoever is subscribed at that moment.
 */
package uk.co.elnero.android.feature_geofence;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

import uk.co.elnero.android.core_data.backend.models.goe_fence.GeoFence;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;
import uk.co.elnero.android.feature_geofence.geofence.GeoFenceState;
import uk.co.elnero.android.feature_geofence.geofence.GeoFenceStateData;
import uk.co.elnero.android.feature_geofence.geofence.GeolocationService;

public class GeoFenceData {

    /**
     * Fallback list returned by getGeoFences only while context is null; setGeoFences assigns it
     * in every case.
     */
    private List<GeoFence> geoFences = new ArrayList<>();
    private Context context;
    private Gson gson = new Gson();
    private final HomeRepository homeRepository;

    private PublishSubject<Boolean> geoFenceSettingsStateChangeObservable = PublishSubject.create();
    private PublishSubject<List<GeoFence>> geoFenceLocationChangeObservable = PublishSubject.create();
    private PublishSubject<GeoFenceState> geoFenceLastStatusChangeObservable = PublishSubject.create();

    public GeoFenceData(Context context, HomeRepository homeRepository) {
        this.context = context;
        this.homeRepository = homeRepository;
    }

    /**
     * Reads the encrypted pref on each call, so the caller gets a new list it may change freely;
     * an empty pref or JSON that fails to parse both yield an empty list.
     */
    public List<GeoFence> getGeoFences() {
        if(context != null) {
            String geoPoints = new PrefsHelper(context).getDecryptedString("GEO_POINTS_PREF", "");
            if(!geoPoints.isEmpty()) {
                try {
                    return gson.fromJson(geoPoints, new TypeToken<List<GeoFence>>() {
                    }.getType());
                }catch (JsonSyntaxException e) {
                    return new ArrayList<>();
                }
            } else {
                return new ArrayList<>();
            }
        } else {
            return geoFences;
        }
    }

    public GeoFence getGeoFenceForHome(String homeId) {
        if(homeId != null) {
            for(GeoFence geoFence : getGeoFences()) {
                // Null entries are skipped and home ids match case-insensitively, so "H1" finds a
                // fence stored for "h1"; the first match wins.
                if(geoFence != null && geoFence.getHomeId().equalsIgnoreCase(homeId)) {
                    return geoFence;
                }
            }
        }
        return null;
    }

    public void setGeoFences(List<GeoFence> geoFences) {
        this.geoFences = geoFences;

        // Without a context nothing is persisted and no change is emitted.
        if(context != null) {
            new PrefsHelper(context).setEncryptedString("GEO_POINTS_PREF", gson.toJson(geoFences));
            geoFenceLocationChangeObservable.onNext(geoFences);
        }
    }

    /**
     * Upserts by fence id: the first entry whose id matches case-insensitively is removed and the
     * new one is appended, so updating B in [A, B, C] gives [A, C, B'].
     */
    public void updateGeofence(GeoFence geoFence) {
        if(geoFence == null) {
            return;
        }
        List<GeoFence> goeFencesList = getGeoFences();
        GeoFence current;
        for(int i = 0; i < goeFencesList.size(); i++) {
            current = goeFencesList.get(i);
            if(current != null && current.getId() != null && current.getId().equalsIgnoreCase(geoFence.getId())) {
                goeFencesList.remove(i);
                break;
            }
        }
        goeFencesList.add(geoFence);
        setGeoFences(goeFencesList);
        // Action 3 is sent whether or not geofencing is currently allowed.
        updateGeoFenceState(3);
    }

    public void setGeoFenceMessageDisplayed(boolean isDisplayed) {
        new PrefsHelper(context).setBoolean("MESSAGE_STATE_PREF", isDisplayed);
    }

    /**
     * The action sent to the service comes from the current home's auto-arming flag, not from the
     * argument; statuses are cleared first, so subscribers see UNKNOWN before the settings change.
     */
    public void setGeoFenceAllowed(boolean isGeoFenceAllowed) {
        if(!isGeoFenceAllowed) {
            clearGeoFenceStatuses();
        }
        updateGeoFenceState();

        geoFenceSettingsStateChangeObservable.onNext(isGeoFenceAllowed);
    }

    public boolean isGeoFenceAllowed() {
        // No current home counts as not allowed; otherwise the home's auto-arming flag decides.
        return homeRepository.getCurrentHome() == null ? false : homeRepository.getCurrentHome().getAutoArming();
    }

    public void setLastStatus(String homeId, GeoFenceState geoFenceState) {
        List<GeoFenceStateData> dataList = updateValue(homeId, geoFenceState);
        // Unlike the geofence list, the state list is stored unencrypted.
        new PrefsHelper(context).setString("GEO_LAST_STATE_LIST_PREF",gson.toJson(dataList));
        geoFenceLastStatusChangeObservable.onNext(geoFenceState);
    }

    public void updateGeoFenceState() {
        int geoFenceServiceAction = isGeoFenceAllowed() ? 1 : 2;
        updateGeoFenceState(geoFenceServiceAction);
    }

    public void updateGeoFenceState(int geoFenceStateAction) {
        try {
            Intent startServiceIntent = new Intent(context, GeolocationService.class);
            startServiceIntent.putExtra("geolocation_service_action_data_key", geoFenceStateAction);
            context.startService(startServiceIntent);
        } catch (IllegalStateException iex) {
            //service could not be started, ignore
        }

    }

    /**
     * setGeoFenceAllowed(false) already clears statuses, so the last call clears them again and
     * emits UNKNOWN a second time.
     */
    public void clearAll() {
        setGeoFenceMessageDisplayed(false);
        setGeoFenceAllowed(false);
        clearGeoFenceStatuses();
    }

    private List<GeoFenceStateData> getGeoFenceStateCachedData() {
        String cachedDataString = new PrefsHelper(context).getString("GEO_LAST_STATE_LIST_PREF", "");
        // Only an empty pref means no data; a non-empty value that is not valid JSON lets
        // JsonSyntaxException propagate to setLastStatus.
        if(cachedDataString.length() > 0) {
            Type listType = new TypeToken<List<GeoFenceStateData>>() {}.getType();
            return gson.fromJson(cachedDataString, listType);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Overwrites the state of the first entry whose home id matches case-insensitively, else
     * appends one; e.g. [(h1, IN)] with (h2, OUT) becomes [(h1, IN), (h2, OUT)], and with (H1,
     * OUT) becomes [(h1, OUT)]. homeId must be non-null.
     */
    private List<GeoFenceStateData> updateValue(String homeId, GeoFenceState geoFenceState) {
        List<GeoFenceStateData> dataList = getGeoFenceStateCachedData();

        for (GeoFenceStateData data : dataList) {
            if(homeId.equalsIgnoreCase(data.getHomeId())) {
                data.setState(geoFenceState.getValue());
                return dataList;
            }
        }
        dataList.add(new GeoFenceStateData(homeId, geoFenceState.getValue()));

        return dataList;
    }

    private void clearGeoFenceStatuses() {
        // An empty string is what getGeoFenceStateCachedData reads as an empty list.
        new PrefsHelper(context).setString("GEO_LAST_STATE_LIST_PREF","");
        geoFenceLastStatusChangeObservable.onNext(GeoFenceState.UNKNOWN);
    }
}
