package uk.co.elnero.android.core_data.backend.models.senseSettings

import com.google.gson.annotations.SerializedName

/**
 * This data class represents an attribute entry from the thing data class.
 */
data class SettingsThingAttributes(
    @SerializedName("id"           ) val id          : String,
    @SerializedName("name"         ) val name        : String,
    @SerializedName("type"         ) val type        : String,
    @SerializedName("value"        ) val value       : String,
    @SerializedName("status"       ) val status      : String,
    @SerializedName("human"        ) val human       : String,
    @SerializedName("icon"         ) val icon        : String,
    @SerializedName("timestamp"    ) val timestamp   : String,
)
