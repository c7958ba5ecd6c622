/*
 * Nests a user model under a top-level "user" key in Gson JSON.
 */
package uk.co.elnero.android.core_data.backend.models.retailapp

import com.google.gson.annotations.SerializedName

data class RetailAppUserWrapperModel(
    @SerializedName("user")
    val user: RetailAppUserModel
)
