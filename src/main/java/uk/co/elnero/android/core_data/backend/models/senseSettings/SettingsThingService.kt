package uk.co.elnero.android.core_data.backend.models.senseSettings

import com.google.gson.annotations.SerializedName

/**
 * This data represents a wrapper around the humidity and temperature data
 * classes under the state data class from the thing data class.
 */
data class SettingsThingService (
    @SerializedName("humidity"    ) val humidity    : SettingsThingHumidity,
    @SerializedName("temperature" ) val temperature : SettingsThingTemperature
    )
