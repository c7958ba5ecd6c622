/*
 * Callback for a tip's two buttons; next also reports whether this is the last tip.
 */
package uk.co.elnero.android.feature_inapp_hints.ui.ui_views

interface ScreenTipInterface {
    fun nextButtonOnPressed(isTheLastTip: Boolean)
    fun closeButtonOnPressed()
}
