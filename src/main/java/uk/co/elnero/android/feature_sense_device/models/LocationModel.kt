package uk.co.elnero.android.feature_sense_device.models

/**
 * isChecked is mutable, so the selected room can change without copying the model.
 */
data class LocationModel(val roomName: String, var isChecked: Boolean)
