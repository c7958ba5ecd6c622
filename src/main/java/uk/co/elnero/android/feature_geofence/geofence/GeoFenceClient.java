/*
 * Registers home geofences with the Play services geofencing client and removes them again. Each
 * GeoFence becomes a circular region with no expiry that fires on enter and exit, with the home id
 * as its request id; removal maps fences back to those same home ids. Transitions arrive as
 * broadcasts to GeofenceReceiver through one PendingIntent that is created lazily and then reused.
 */
package uk.co.elnero.android.feature_geofence.geofence;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.core_data.backend.models.goe_fence.GeoFence;

public class GeoFenceClient {

    private GeofencingClient geoFencingClient;
    private Context context;
    private PendingIntent pendingIntent;

    public GeoFenceClient(Context context) {
        this.context = context;
        registerGeoFencingClient();
    }

    /**
     * Returns without calling either listener when the list is empty or fine location permission
     * is not granted, so callers get no callback in those cases.
     */
    public void registerGeoFence(List<GeoFence> points, OnSuccessListener<? super Void> onSuccessListener, OnFailureListener onFailureListener) {

        //if no geofence to add, return
        if(points == null || points.size() <= 0) {
            return;
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        geoFencingClient.addGeofences(getGeoFenceRequest(points), getGeoFencePendingIntentReceiver())
                .addOnSuccessListener(onSuccessListener)
                .addOnFailureListener(onFailureListener);
    }

    /**
     * onSuccessListener must be non-null, since an empty or null list reports success through it
     * directly with a null result.
     */
    public void unregisterGeoFence(List<GeoFence> ids, OnSuccessListener<? super Void> onSuccessListener, OnFailureListener onFailureListener) {
        if(ids == null || ids.size() <= 0) {
            //nothing to remove, report success
            onSuccessListener.onSuccess(null);
            return;
        }
        geoFencingClient.removeGeofences(prepareGeoFenceIdsList(ids))
                .addOnSuccessListener(onSuccessListener)
                .addOnFailureListener(onFailureListener);
    }

    /**
     * Removal is by home id because prepareLocation registers each fence with its home id as the
     * request id.
     */
    private List<String> prepareGeoFenceIdsList(List<GeoFence> ids) {
        List<String> idsList = new ArrayList<>();
        for(GeoFence id : ids) {
            idsList.add(id.getHomeId());
        }
        return idsList;
    }

    private void registerGeoFencingClient() {
        geoFencingClient = LocationServices.getGeofencingClient(context);
    }

    private GeofencingRequest getGeoFenceRequest(List<GeoFence> points) {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        //triggers right away if the device is already inside or outside a geoFence when it is added
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER | GeofencingRequest.INITIAL_TRIGGER_EXIT);
        builder.addGeofences(prepareGeoLocations(points));
        return builder.build();
    }

    private PendingIntent getGeoFencePendingIntentReceiver() {
        // Reusing one PendingIntent keeps every add call pointing at the same receiver intent,
        // with request code 0.
        if(pendingIntent != null) {
            return pendingIntent;
        }
        pendingIntent = PendingIntent.getBroadcast(context,0, new Intent(context, GeofenceReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    private List<Geofence> prepareGeoLocations(List<GeoFence> currentHomeGeoFences) {
        List<Geofence> geofenceList = new ArrayList<>();
        for(GeoFence currentHomeGeoFence : currentHomeGeoFences) {
            geofenceList.add(prepareLocation(currentHomeGeoFence));
        }
        return geofenceList;
    }

    private Geofence prepareLocation(GeoFence geoFence) {
        Geofence.Builder locationBuilder = new Geofence.Builder();
        // GeofenceTransitionsJobIntentService reads this request id back as the home id.
        locationBuilder.setRequestId(String.valueOf(geoFence.getHomeId()));
        // Radius is in metres for the geofencing API.
        locationBuilder.setCircularRegion(geoFence.getLatitude(), geoFence.getLongitude(), geoFence.getRadiusFloat());
        locationBuilder.setLoiteringDelay(1000);
        locationBuilder.setExpirationDuration(Geofence.NEVER_EXPIRE);
        locationBuilder.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT);

        return locationBuilder.build();
    }
}
