/*
 * Room name paired with a mutable checked flag. Changing isChecked changes equals and hashCode.
 */
package uk.co.elnero.android.feature_camera_settings.models

data class LocationModel(
	val roomName: String,
	var isChecked: Boolean,
)
