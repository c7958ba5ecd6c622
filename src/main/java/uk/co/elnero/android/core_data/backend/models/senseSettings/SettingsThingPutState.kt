package uk.co.elnero.android.core_data.backend.models.senseSettings

import com.google.gson.annotations.SerializedName

/**
 * This data class represents a generic thing and it has a field for
 * the state.
 */
data class SettingsThingPutState (
    @SerializedName("state"    ) val state    : SettingsThingServiceWrapper
)
