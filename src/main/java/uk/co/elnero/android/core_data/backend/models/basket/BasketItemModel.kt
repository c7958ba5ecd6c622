/*
 * Pairs an optional device id with a mutable amount for one basket entry.
 */
package uk.co.elnero.android.core_data.backend.models.basket

data class BasketItemModel(
    val deviceId: Int?,
    var deviceAmount: Int
)
