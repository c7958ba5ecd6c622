package uk.co.elnero.android.core_data.backend.models

import com.google.gson.annotations.SerializedName

/**
 * Body for creating or updating a home. Fields left null are not sent, so the server keeps them.
 */
data class RetailAppHomeModel(
    @SerializedName("addressline1")
    var addressline1: String? = null,
    @SerializedName("addressline2")
    var addressline2: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("postcode")
    var postcode: String? = null,
    @SerializedName("latitude")
    var latitude: Float? = null,
    @SerializedName("longitude")
    var longitude: Float? = null
)
