package uk.co.elnero.android.core_data.backend.models.senseSettings

import com.google.gson.annotations.SerializedName

/**
 * This data class represents a generic thing and it has a field for
 * the thing id, home id, received time stamp, summary and attribute list.
 */
data class SettingsThingState(
    @SerializedName("thing_id"    ) val thingId   : Int,
    @SerializedName("home_id"     ) val homeId    : Int,
    @SerializedName("received_at" ) val receivedAt : String,
    @SerializedName("summary"     ) val summary      : SettingsThingSummary,
    @SerializedName("attributes") val attributes : List<SettingsThingAttributes>
)
