/*
 * Holds an order's subtotal, shipping cost and total as Double amounts.
 */
package uk.co.elnero.android.feature_inapp_shop.model

data class ShippingInfoModel(
    val subtotal: Double,
    val shipping: Double,
    val total: Double,
)
