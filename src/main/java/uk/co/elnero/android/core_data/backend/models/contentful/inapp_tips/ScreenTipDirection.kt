/*
 * Gives the four fixed direction values that a TipModel may hold in its optional tipDirection
 * field.
 */
package uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips

enum class ScreenTipDirection {
    TOP, BOTTOM, LEFT_TOP, RIGHT_TOP
}
