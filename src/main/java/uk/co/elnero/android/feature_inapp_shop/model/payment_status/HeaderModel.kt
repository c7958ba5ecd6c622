/*
 * Holds the text for one header in the payment status content.
 */
package uk.co.elnero.android.feature_inapp_shop.model.payment_status

data class HeaderModel(
    val headerText: String
)
