package uk.co.elnero.android.core_data.backend.models.senseSettings

import com.google.gson.annotations.SerializedName

/**
 * This data represents a wrapper around the Thing service data
 * class under the state data class from the thing data class.
 */
data class SettingsThingServiceWrapper (
    @SerializedName("services"    ) val services    : SettingsThingService
    )
