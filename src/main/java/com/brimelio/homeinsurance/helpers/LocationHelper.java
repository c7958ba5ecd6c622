/*
 * Reads the system location mode and opens the location settings screen.
 */
package com.brimelio.homeinsurance.helpers;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class LocationHelper {

    public static boolean isLocationEnabled(Context context) {
        if (context == null)
            return false;
        // A missing setting reads as 0, which equals LOCATION_MODE_OFF, so it counts as disabled.
        int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, 0);
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    public static void openGPSSettings(Context context) {
        Intent myIntent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(myIntent);
    }
}
