/*
 * Cart id, order id, monthly and one-off totals, and the CartItem list, each mapped from a
 * snake_case key by Gson.
 */
package uk.co.elnero.android.core_data.backend.models.inapp_shop

import com.google.gson.annotations.SerializedName

data class CartResponse(
    val id: String,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("total_per_month")
    val totalPerMonth: Double,
    @SerializedName("one_off_total")
    val oneOffTotal: Double,
    @SerializedName("cart_items")
    val cartItems: List<CartItem>
)
