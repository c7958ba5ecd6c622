/*
 * Classifies a Thing by comparing its thing type, ignoring case, with fixed type strings. A null
 * thing matches none of them, and isRoostDevice is true when any of the three checks is.
 */
package com.brimelio.homeinsurance.helpers;

import uk.co.elnero.android.core_data.backend.models.thing.Thing;

public class RoostDeviceHelper {

    public static boolean isRoostDevice(Thing thing) {
        return isFloodSensor(thing) || isSmartBattery(thing) || isGarageSensor(thing);
    }

    public static boolean isFloodSensor(Thing thing) {
        return thing != null && "roost.water".equalsIgnoreCase(thing.getThingType());
    }

    public static boolean isSmartBattery(Thing thing) {
        return thing != null && "roost.battery.smoke".equalsIgnoreCase(thing.getThingType());
    }

    public static boolean isGarageSensor(Thing thing) {
        return thing != null && "roost.garage".equalsIgnoreCase(thing.getThingType());
    }

}
