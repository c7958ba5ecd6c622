/*
 * Dims a TextView to half opacity and disables it, or restores and enables it.
 */
package uk.co.elnero.android.feature_inapp_shop.extensions

import android.widget.TextView

fun TextView.toggleState(enabled: Boolean) {
    alpha = if (enabled) 1f else 0.5f
    isEnabled = enabled
}

@JvmName("toggleViewState")
fun toggleState(view: TextView, enabled: Boolean) = view.toggleState(enabled)
