package uk.co.elnero.android.core_data.backend.models.senseSettings

import com.google.gson.annotations.SerializedName

/**
 * This data class represents a summary data class within the thing data class.
 */
data class SettingsThingSummary (
    @SerializedName("human"                ) val human               : String,
    @SerializedName("status"               ) val status              : String,
    @SerializedName("key_attribute"        ) val keyAttributeAttribute       : String,
    @SerializedName("icon"                 ) val icon                : String,
    @SerializedName("dead"                 ) val dead                : Boolean,
    @SerializedName("display_to_end_users" ) val displayToEndUsers   : Boolean
)
