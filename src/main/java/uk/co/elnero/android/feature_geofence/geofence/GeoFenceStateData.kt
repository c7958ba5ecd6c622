package uk.co.elnero.android.feature_geofence.geofence

/**
 * state holds a raw GeoFenceState value, defaulting to OUT (0).
 */
class GeoFenceStateData(
    var homeId: String? = null,
    var state: Int = GeoFenceState.OUT.value //default out of geofence
)
