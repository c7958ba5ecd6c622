/*
 * Holds a thing's temperature settings, read through Gson from the JSON keys min, max,
 * notification and unit.
 */
package uk.co.elnero.android.core_data.backend.models.senseSettings

import com.google.gson.annotations.SerializedName

data class SettingsThingTemperature(
        @SerializedName("min") val min: Double,
        @SerializedName("max") val max: Double,
        @SerializedName("notification") val notification: Boolean,
        @SerializedName("unit") val unit: String
)
