/*
 * Callbacks for a drag's start, each move and its release position.
 */
package uk.co.elnero.android.core_android.ui.rangeseekbar

interface RangeDragListener{
    fun onStarted()
    fun onChange(x: Float)
    fun onDragged(x: Float)
}
