/*
 * Gson-mapped payload holding cart item updates under "cart" and a nullable "cart_id".
 */
package uk.co.elnero.android.core_data.backend.models.inapp_shop

import com.google.gson.annotations.SerializedName

data class CartUpdateBody(
  @SerializedName("cart") val cart: List<CartItemUpdateBody>,
  @SerializedName("cart_id") val cartId: String?
)
