/*
 * Receives geofence transition broadcasts, optionally logs their extras, and passes the intent to
 * GeofenceTransitionsJobIntentService for the real work.
 */
package uk.co.elnero.android.feature_geofence.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.belvadex.shipbooksdk.Log;

import uk.co.elnero.android.core_injection.helper.CoreInjectHelper;
import uk.co.elnero.android.feature_geofence.di.DaggerGeofenceContentComponent;
import uk.co.elnero.android.feature_geofence.di.GeofenceContentComponent;
import uk.co.elnero.android.feature_geofence.modules.GeofenceModule;

public class GeofenceReceiver extends BroadcastReceiver {
    private static final String TAG = "GoeFence";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A new component is built on every broadcast, from the application context rather than
        // the receiver's context.
        GeofenceContentComponent component = DaggerGeofenceContentComponent.builder()
                .coreComponent(CoreInjectHelper.INSTANCE.provideCoreComponent(context.getApplicationContext()))
                .geofenceModule(new GeofenceModule(context.getApplicationContext()))
                .build();

        // Every extra is logged as "key : value, " pairs only when the "belvadex_logs" feature is
        // enabled.
        if(component.homeRepository().isFeatureEnabled("belvadex_logs")) {
            String intentString = "";
            if (intent.getExtras() != null) {
                for (String key : intent.getExtras().keySet()) {
                    intentString += key + " : " + intent.getExtras().get(key) + ", ";
                }
            }
            Log.d(TAG, "GeofenceReceiver: onReceive enqueuing job with bundleContent: " + intentString);
        }
        // Handing off keeps onReceive short, since a broadcast receiver is expected to return
        // quickly.
        GeofenceTransitionsJobIntentService.enqueueWork(context, intent);
    }
}
