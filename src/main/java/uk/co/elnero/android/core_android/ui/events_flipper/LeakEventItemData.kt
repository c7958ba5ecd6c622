/*
 * Holds the drawable and styled description shown by one flipper entry.
 */
package uk.co.elnero.android.core_android.ui.events_flipper

import android.graphics.drawable.Drawable
import android.text.Spannable

data class LeakEventItemData(val eventResourceDrawable: Drawable, val eventDescription: Spannable)
