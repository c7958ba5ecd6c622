/*
 * Converts temperatures between scales, rounding Celsius to whole degrees and Fahrenheit to a
 * chosen number of decimal places.
 */
package uk.co.elnero.android.core_android.extension

import kotlin.math.roundToInt

fun celsiusToFahrenheit(celsius: Double, decimalPlaces: Int): Double {
    val fahrenheit = (celsius * 1.8) + 32
    return round(fahrenheit, decimalPlaces)
}

fun fahrenheitToCelsius(fahrenheit: Int): Int {
    val celsius = (fahrenheit - 32) * 0.5555555555555556
    return celsius.roundToInt()
}

fun round(value: Double, decimalPlaces: Int): Double {
    var multiplier = 1.0
    // For example, 2 places gives a multiplier of 100, so 98.646 becomes round(9864.6) / 100 =
    // 98.65.
    repeat(decimalPlaces) { multiplier *= 10 }
    return kotlin.math.round(value * multiplier) / multiplier
}

/**
 * Drops a trailing ".0", so 37.0 prints "37".
 */
fun Double.toRoundString() = if (this.toString().endsWith(".0")) {
    this.toString().substring(0, this.toString().length - 2)
} else {
    this.toString()
}
