/*
 * A started service that turns an integer action code from each start intent into Play services
 * geofence registration or removal. Building the service creates a dependency component and a
 * GoogleApiClient. Each start command records its action in lastAction and then connects or
 * reconnects the client, and onConnected dispatches on whatever lastAction holds when the
 * connection arrives. If a second intent comes in before that, only the later action is acted on.
 * Registration and removal go through one lazily created GeoFenceClient, using the fence list and
 * the allowed flag from component.geofenceData(). Every success and failure listener disconnects
 * the client, so each connection serves one request.
 */
package uk.co.elnero.android.feature_geofence.geofence;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import uk.co.elnero.android.core_injection.helper.CoreInjectHelper;
import uk.co.elnero.android.feature_geofence.di.DaggerGeofenceContentComponent;
import uk.co.elnero.android.feature_geofence.di.GeofenceContentComponent;
import uk.co.elnero.android.feature_geofence.modules.GeofenceModule;

public class GeolocationService extends Service
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Intent extra key for one of the three action codes below. If the extra is missing,
     * getIntExtra yields -1, which matches none of them, so nothing happens.
     */
    public static final String GEO_FENCE_ACTION_DATA_KEY = "geolocation_service_action_data_key";
    public static final int GEO_FENCE_ACTION_START = 1;
    public static final int GEO_FENCE_ACTION_STOP = 2;
    public static final int GEO_FENCE_ACTION_UPDATE = 3;

    /**
     * Built once in onCreate and connected again for each start command. The listeners attached to
     * each geofence request disconnect it.
     */
    protected GoogleApiClient googleApiClient;
    private GeofenceContentComponent component;
    private GeoFenceClient geoFenceClient;
    /**
     * Set to true as soon as a register request has been sent, without waiting for its result. Set
     * to false as soon as an unregister request has been sent.
     */
    private boolean isRegister;
    private boolean hasRegisteredGeoFencesOnce;
    /**
     * Carries the intent's action across the asynchronous connect, because onConnected receives
     * only a Bundle and not the intent.
     */
    private int lastAction;

    @Override
    public void onCreate() {
        super.onCreate();
        // The component's geofenceData() supplies both the isGeoFenceAllowed check and the fence
        // list used by register and unregister.
        component = DaggerGeofenceContentComponent.builder()
                .coreComponent(CoreInjectHelper.INSTANCE.provideCoreComponent(getApplicationContext()))
                .geofenceModule(new GeofenceModule(getApplicationContext()))
                .build();
        // Must run before any start command, because connectGoogleLocationService does nothing
        // while googleApiClient is null.
        buildGoogleApiClient();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started with intents, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            int actionId = intent.getIntExtra(GEO_FENCE_ACTION_DATA_KEY, -1);
            // Stored before connecting, because the action is read only later, in onConnected.
            lastAction = actionId;
            // A stop always connects: the fences may have been registered by an earlier process.
            if (actionId == GEO_FENCE_ACTION_START
                    || actionId == GEO_FENCE_ACTION_STOP
                    || actionId == GEO_FENCE_ACTION_UPDATE) {
                connectGoogleLocationService();
            }
        }
        // The restart behaviour is left to the default Service implementation.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onConnected(Bundle bundle) {
        // There is no default branch, so any other code leaves both the fences and the connection
        // untouched.
        switch (lastAction) {
            case GEO_FENCE_ACTION_START:
                registerGeoFence();
                break;
            case GEO_FENCE_ACTION_STOP:
                unregisterGeoFence();
                break;
            case GEO_FENCE_ACTION_UPDATE:
                // Removal runs first and sets isRegister to false, so registerGeoFence then skips
                // its own unregister step and sends only the register request.
                unregisterGeoFence();
                registerGeoFence();
                break;
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    protected synchronized void buildGoogleApiClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);
        googleApiClient = builder.build();
    }

    private void connectGoogleLocationService() {
        if (googleApiClient != null) {
            // An already connected client is reconnected so that onConnected runs again for the
            // new lastAction.
            if (googleApiClient.isConnected()) {
                googleApiClient.reconnect();
            } else {
                googleApiClient.connect();
            }
        }
    }

    private void disconnectGoogleLocationService() {
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }

    /**
     * Creates the client on first use and hands back the same instance afterwards.
     */
    private GeoFenceClient getGeoFenceClient() {
        if (geoFenceClient == null) {
            geoFenceClient = new GeoFenceClient(this);
        }
        return geoFenceClient;
    }

    private void registerGeoFence() {
        // Removes the previously registered fences before adding them again, so the same fences
        // are not requested twice.
        if (isRegister) {
            unregisterGeoFence();
        }
        // When fences are not allowed, no request is sent and isRegister stays false. No listener
        // is attached, so nothing disconnects the client on this path.
        if (component.geofenceData().isGeoFenceAllowed()) {
            geoFenceClient = getGeoFenceClient();
            geoFenceClient.registerGeoFence(
                    component.geofenceData().getGeoFences(),
                    registerGeoFenceSuccessCallback(),
                    changeGeoFenceFailCallback());
            isRegister = true;
        }
    }

    private void unregisterGeoFence() {
        geoFenceClient = getGeoFenceClient();
        geoFenceClient.unregisterGeoFence(
                component.geofenceData().getGeoFences(),
                unregisterGeoFenceSuccessCallback(),
                changeGeoFenceFailCallback());
        isRegister = false;
    }

    /**
     * The flag is set when the listener is built, before the result arrives.
     */
    private OnSuccessListener<? super Void> registerGeoFenceSuccessCallback() {
        hasRegisteredGeoFencesOnce = true;
        // Disconnects once the register request reports success, which ends the connection opened
        // by onStartCommand.
        return aVoid -> disconnectGoogleLocationService();
    }

    private OnSuccessListener<? super Void> unregisterGeoFenceSuccessCallback() {
        return aVoid -> disconnectGoogleLocationService();
    }

    private OnFailureListener changeGeoFenceFailCallback() {
        // The same failure listener is used for both register and unregister. It disconnects on
        // any error, just as the success listeners do.
        return e -> disconnectGoogleLocationService();
    }
}
