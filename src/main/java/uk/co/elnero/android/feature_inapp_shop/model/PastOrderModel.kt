/*
 * Pairs an order date string with its backend order response, both nullable.
 */
package uk.co.elnero.android.feature_inapp_shop.model

import uk.co.elnero.android.core_data.backend.models.inapp_shop.order.OrderResponse

data class PastOrderModel(
    val orderDate: String?,
    val orderDetails: OrderResponse?
)
