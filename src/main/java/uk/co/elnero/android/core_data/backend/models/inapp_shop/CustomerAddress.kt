/*
 * Holds a customer's postal address and phone number for Gson; only addressLine2, read from
 * "address_line_2", may be null.
 */
package uk.co.elnero.android.core_data.backend.models.inapp_shop

import com.google.gson.annotations.SerializedName

data class CustomerAddress(
  val address: String,
  @SerializedName("address_line_2") val addressLine2: String?,
  val city: String,
  val state: String,
  val zipcode: String,
  val name: String,
  val telephone: String
)
