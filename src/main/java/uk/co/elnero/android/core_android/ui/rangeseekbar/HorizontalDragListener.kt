/*
 * Moves the touched view along x as the finger drags, keeps it between minAllowed and maxAllowed,
 * and snaps it to multiples of stepInPixels when the step is non-zero. ACTION_DOWN starts a drag.
 * Each ACTION_MOVE reports the new position through onDragged, ACTION_UP stores lastX and calls
 * onChange, and ACTION_CANCEL puts the view back at lastX.
 */
package uk.co.elnero.android.core_android.ui.rangeseekbar

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

class HorizontalDragListener(var minAllowed: Float, var maxAllowed: Float, private val stepInPixels: Float, private var lastX: Float, private val listener: RangeDragListener?): View.OnTouchListener {

    private var isDragging = false
    /**
     * Touch x inside the view at ACTION_DOWN; subtracting it during ACTION_MOVE keeps the grabbed
     * point under the finger.
     */
    private var deltaX = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when(event.action){
            MotionEvent.ACTION_DOWN -> {
                if (!isDragging){
                    listener?.onStarted()
                    isDragging = true
                    deltaX = event.x
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isDragging){
                    isDragging = false
                    lastX = view.x
                    listener?.onChange(view.x)
                    return true
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (isDragging){
                    view.x = lastX
                    isDragging = false
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (isDragging){
                    val newX = view.x + event.x - deltaX
                    // A position past either limit is ignored rather than clamped, so the view
                    // stays put while the event is still consumed.
                    if (newX < minAllowed || newX > maxAllowed)
                        return true
                    if (stepInPixels == 0f)
                        view.x = newX
                    else{
                        // snap to the nearest step
                        val modulo = newX % stepInPixels
                        // With a 40 px step, 95 leaves remainder 15 and snaps down to 80, while
                        // 105 leaves 25 and snaps up to 120; checkLimits then clamps the result.
                        if (modulo < stepInPixels/2)
                            view.x = checkLimits(newX - modulo)
                        else
                            view.x = checkLimits(newX - modulo + stepInPixels)
                    }
                    listener?.onDragged(view.x)

                    return true
                }
            }
        }
        return false
    }

    private fun checkLimits(idealX: Float): Float{
        return when {
            idealX < minAllowed -> minAllowed
            idealX > maxAllowed -> maxAllowed
            else -> idealX
        }
    }

}
