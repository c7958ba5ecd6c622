/*
 * Maps integer geofence state codes to enum values, and fromId returns UNKNOWN for any code other
 * than 0 or 1.
 */
package uk.co.elnero.android.feature_geofence.geofence

enum class GeoFenceState(val value: Int) {
    UNKNOWN(-1),
    OUT(0),
    IN(1);

    companion object {
        fun fromId(id: Int): GeoFenceState {
            for (e in values()) {
                if (e.value == id) return e
            }
            return UNKNOWN
        }
    }
}
