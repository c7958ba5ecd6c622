/*
 * Four nullable fields; Gson maps the store_link key onto storeLink, others by name.
 */
package uk.co.elnero.android.core_data.backend.models.inapp_shop

import com.google.gson.annotations.SerializedName

data class BatteryModel(
    @SerializedName("store_link") val storeLink: String?,
    val image: String?,
    val description: String?,
    val title: String?
)
