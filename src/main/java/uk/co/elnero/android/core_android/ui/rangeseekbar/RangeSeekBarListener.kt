/*
 * Callbacks a RangeSeekBar sends when either thumb starts dragging, moves, and settles.
 */
package uk.co.elnero.android.core_android.ui.rangeseekbar

interface RangeSeekBarListener {
    fun onRangeSeekBarDragStarted()
    fun onRangeSeekBarDragged(from: Int, to: Int)
    /**
     * The range argument is the bar's total span, not end minus start.
     */
    fun onRangeSeekBarChanged(from: Int, to: Int, range: Int)
}
