/*
 * Lists the kinds of notification. NotificationData parcels these by ordinal, so reordering or
 * inserting constants changes how values that were already written read back.
 */
package uk.co.elnero.android.core_data.backend.models;

/**
 * Kind of a push notification, taken from its category field.
 */
public enum NotificationCategory {
    Default,
    Other,
    Incident,
    DeadDevice,
    MotionEvent,
    GeneralEvent,
    GEO_FENCE,
    SMART_CAM,
    LEAKBOT
}
