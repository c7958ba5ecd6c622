/*
 * Handles geofence events queued by GeofenceReceiver in a background job. Each event first stores
 * a last state of IN, OUT or UNKNOWN for every triggering home in GeoFenceData; then, for enter
 * and exit only, each triggering home id is matched to a stored geofence id and one
 * GoeFenceUpdateStateWorker is enqueued per match, to run once a network is connected. Dwell and
 * other transitions still update the stored state but send no request. The component field is
 * rebuilt at the start of each handled intent and read by every helper.
 */
package uk.co.elnero.android.feature_geofence.geofence;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.gson.Gson;

import io.belvadex.shipbooksdk.Log;

import java.util.HashMap;
import java.util.Map;

import uk.co.elnero.android.core_data.backend.models.goe_fence.GeoFence;
import uk.co.elnero.android.core_data.backend.models.goe_fence.GeoFenceStateData;
import uk.co.elnero.android.core_data.backend.models.goe_fence.GeoFenceType;
import uk.co.elnero.android.core_injection.helper.CoreInjectHelper;
import uk.co.elnero.android.feature_geofence.di.DaggerGeofenceContentComponent;
import uk.co.elnero.android.feature_geofence.di.GeofenceContentComponent;
import uk.co.elnero.android.feature_geofence.modules.GeofenceModule;

public class GeofenceTransitionsJobIntentService extends JobIntentService {

    private static final String TAG = "GoeFence";
    /**
     * JobIntentService requires the same job id for every enqueue of this class.
     */
    public static final int JOB_ID = 12345;
    private GeofenceContentComponent component;


    public static void enqueueWork(Context context, Intent intent) {
        JobIntentService.enqueueWork(context, GeofenceTransitionsJobIntentService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Must come first: every helper below reads component.
        component = DaggerGeofenceContentComponent.builder()
                .coreComponent(CoreInjectHelper.INSTANCE.provideCoreComponent(getApplicationContext()))
                .geofenceModule(new GeofenceModule(getApplicationContext()))
                .build();

        // An event with an error may carry no triggering geofences; updateLastTransitionState
        // checks for that.
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);

        //update last state for geofence data
        updateLastTransitionState(event);

        //build geo state data object
        GeoFenceStateData geoFenceStateData = getTransitionData(event.getGeofenceTransition());

        if(component.homeRepository().isFeatureEnabled("belvadex_logs")) {
            Log.d(TAG, "GeofenceTransitionsJobIntentService: onHandleWork" +
                    ", event.errorCode: " + event.getErrorCode() +
                    ", event.hasError: " + event.hasError() +
                    ", event.triggeringLocation: " + String.valueOf(event.getTriggeringLocation()) +
                    ", event.geofenceTransition" +  event.getGeofenceTransition() +
                    ", geoFenceStateData.transition: " + (geoFenceStateData != null ? geoFenceStateData.getTransition() : "null"));
        }

        // Null for dwell and any unknown transition, so those send no request.
        if(geoFenceStateData != null) {
            //enqueue work for sending the state change request
            sendStatusChangeRequest(event, geoFenceStateData);
        }
    }

    /**
     * Maps the transition to state data: ENTER gives ENTERED, EXIT gives EXITED, and DWELL or
     * anything else gives null.
     */
    private GeoFenceStateData getTransitionData(int geofenceTransition) {
        switch (geofenceTransition) {
            case Geofence.GEOFENCE_TRANSITION_DWELL:
                //not handled currently
                return null;
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                return new GeoFenceStateData(GeoFenceType.ENTERED);
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                return new GeoFenceStateData(GeoFenceType.EXITED);
            default:
                return null;
        }
    }

    /**
     * All triggering fences in one event share its single transition, so each gets the same state;
     * each setLastStatus call rewrites the state pref and emits once, e.g. two fences on EXIT mean
     * two writes of OUT.
     */
    private void updateLastTransitionState(GeofencingEvent event) {
        int geoFenceTransition = event.getGeofenceTransition();
        if(event.getTriggeringGeofences() == null) {
            if(component.homeRepository().isFeatureEnabled("belvadex_logs")) {
                Log.e(TAG, "GeofenceTransitionsJobIntentService: updateLastTransitionState, event.getTriggeringGeofences() is null");
            }
            return;
        }
        for(int i=0; i<event.getTriggeringGeofences().size(); i++) {
            switch (geoFenceTransition) {
                case Geofence.GEOFENCE_TRANSITION_ENTER:
                    component.geofenceData().setLastStatus(getHomeId(event, i), GeoFenceState.IN);
                    break;
                case Geofence.GEOFENCE_TRANSITION_EXIT:
                    component.geofenceData().setLastStatus(getHomeId(event, i), GeoFenceState.OUT);
                    break;
                default:
                    component.geofenceData().setLastStatus(getHomeId(event, i), GeoFenceState.UNKNOWN);
                    break;
            }
        }
    }

    /**
     * Returns the request id, which is the home id, of the i-th triggering fence, or an empty
     * string when there are none; i must be below the list size.
     */
    private String getHomeId(GeofencingEvent event, int i) {
        String homeId = "";
        if(event != null && event.getTriggeringGeofences() != null && event.getTriggeringGeofences().size() > 0) {
            homeId = event.getTriggeringGeofences().get(i).getRequestId();
        }
        return homeId;
    }

    /**
     * Maps home id to geofence id: for each triggering home the stored fences are scanned
     * case-insensitively and the last match wins, as the loop does not stop early; homes with no
     * stored fence, or whose fence id is empty, are left out, and a home triggering twice keeps
     * one entry. E.g. trigger "h1" with stored (h1, g7) gives {h1: g7}.
     */
    private HashMap<String, String> getGeoFenceIds(GeofencingEvent event) {
        HashMap<String, String> geoFenceIds = new HashMap<>();
        for(int i=0; i<event.getTriggeringGeofences().size(); i++) {
            String homeId = getHomeId(event, i);
            String geoFenceId = "";
            for(GeoFence geoFence : component.geofenceData().getGeoFences()) {
                if(homeId.equalsIgnoreCase(String.valueOf(geoFence.getHomeId()))) {
                    geoFenceId = geoFence.getId();
                }
            }

            if(!geoFenceId.isEmpty()) {
                geoFenceIds.put(homeId, geoFenceId);
            }
        }

        return geoFenceIds;
    }

    private void sendStatusChangeRequest(GeofencingEvent event,
                                         GeoFenceStateData geoFenceStateData) {
        HashMap<String, String> geoFenceIds = getGeoFenceIds(event);

        if(component.homeRepository().isFeatureEnabled("belvadex_logs")) {
            Log.d(TAG, "GeofenceTransitionsJobIntentService: sendStatusChangeRequest start, for geoFenceIds: " + geoFenceIds.toString());
        }

        // Shared by every request: work waits until any network connection is available.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        for(Map.Entry<String, String> entry : geoFenceIds.entrySet()) {
            String homeId = entry.getKey();
            String geoFenceId = entry.getValue();
            // The analytics label is the transition type followed by the geofence id.
            String state = geoFenceStateData.getTransition().getType().toString() + " " + geoFenceId;
            String geoFenceDataString = new Gson().toJson(geoFenceStateData);

            component.analyticsManager().sendEvent("[Android] GeoFence detected", "State", state);
            if(component.homeRepository().isFeatureEnabled("belvadex_logs")) {
                Log.d(TAG, "GeofenceTransitionsJobIntentService: [Android] GeoFence detected State " + state);
                Log.d(TAG, "GeofenceTransitionsJobIntentService: [Android] GeoFence WorkRequest for homeId " + homeId + ", geoFenceId = " + geoFenceId + ", data = " + geoFenceDataString);
            }

            // The worker receives its input under these three keys; renaming one here changes what
            // it gets.
            Data workerData = new Data.Builder()
                    .putString("geo_fence_id", geoFenceId)
                    .putString("home_id", homeId)
                    .putString("geo_fence_state_data", geoFenceDataString)
                    .build();

            WorkRequest workRequest = new OneTimeWorkRequest
                    .Builder(GoeFenceUpdateStateWorker.class)
                    .setInputData(workerData)
                    .setConstraints(constraints)
                    .build();

            // Plain enqueue with no unique name, so repeated events for the same home each add
            // their own request.
            WorkManager.getInstance(getApplicationContext()).enqueue(workRequest);
        }
    }
}
