package uk.co.elnero.android.feature_add_device.model

/**
 * Room name with a var checked flag, so selection toggles in place.
 */
data class LocationModel(val roomName: String, var isChecked: Boolean)
