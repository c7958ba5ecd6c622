/*
 * Carries a retail-app user's details, with each SerializedName mapping a Kotlin property to the
 * snake_case JSON key Gson reads and writes.
 */
package uk.co.elnero.android.core_data.backend.models.retailapp

import com.google.gson.annotations.SerializedName

data class RetailAppUserModel(
    @SerializedName("email")
    val email: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("tel")
    val tel: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("password_confirmation")
    val confirmationPassword: String,
    @SerializedName("marketing_consent")
    val marketingConsent: Boolean
)
