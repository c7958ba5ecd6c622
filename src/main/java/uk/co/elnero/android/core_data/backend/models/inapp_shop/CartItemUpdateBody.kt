/*
 * Gson body pairing a nullable plan_id with a required quantity.
 */
package uk.co.elnero.android.core_data.backend.models.inapp_shop

import com.google.gson.annotations.SerializedName

data class CartItemUpdateBody(
    @SerializedName("plan_id")
    val planId: Int?,
    @SerializedName("quantity")
    val quantity: Int
)
