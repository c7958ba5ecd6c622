/*
 * Computes a view's on-screen position, shifted up by the status bar height, as a plain function
 * with an extension wrapper that calls it.
 */
package uk.co.elnero.android.core_android.extension

import android.content.Context
import android.view.View

/**
 * Returns [x, y] of the view's top-left corner on screen, with y measured below the status bar.
 */
fun getPosition(view: View, context: Context?): IntArray {
    val position = IntArray(2)
    view.getLocationOnScreen(position)
    // With a null context the raw screen position is returned, with no status bar correction.
    val resources = context?.resources ?: return position
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when the dimension is not found, and then y is left unchanged.
    if (resourceId > 0) {
        // For example, a screen y of 300 with a 63 px status bar becomes 237.
        position[1] -= resources.getDimensionPixelSize(resourceId)
    }
    return position
}

/**
 * The extension and the plain function would share the same JVM signature, getPosition(View,
 * Context), so this one gets a different JVM name.
 */
@JvmName("getViewPosition")
fun View.getPosition(context: Context?): IntArray = getPosition(this, context)
