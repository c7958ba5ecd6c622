package uk.co.elnero.android.core_data.backend.models.senseSettings

import com.google.gson.annotations.SerializedName

/**
 * This data class represents the humidity data class within
 * the service data class from the thing data class.
 */
data class SettingsThingHumidity (
    @SerializedName("min"            ) val min           : Double,
    @SerializedName("max"            ) val max           : Double,
    @SerializedName("notification"   ) val notification  : Boolean
)
