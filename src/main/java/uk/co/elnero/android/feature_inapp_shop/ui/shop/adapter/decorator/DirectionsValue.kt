package uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter.decorator

/**
 * Spacing around a list row, in pixels; a side left out gets none.
 */
data class DirectionsValue(
    val top: Int = 0,
    val left: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0
)
