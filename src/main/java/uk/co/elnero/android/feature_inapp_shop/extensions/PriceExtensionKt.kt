/*
 * Price helpers: format doubles to two decimals and scale amounts by a tenant divisor.
 */
package uk.co.elnero.android.feature_inapp_shop.extensions

import java.text.DecimalFormat

/**
 * With "#.00", 2.5 gives "2.50" and 0.5 gives ".50"; a comma decimal separator becomes a dot.
 */
fun Double.formatToPrice() = DecimalFormat("#.00").format(this).replace(",", ".")

@JvmName("formatValueToPrice")
fun formatToPrice(value: Double) = value.formatToPrice()

/**
 * Double division, so a divisor of 0 gives Infinity or NaN instead of throwing.
 */
fun Double.formatCurrency(tenantCurrency: Int) =
    this.div(tenantCurrency)
