/*
 * Draws a horizontal line through the view's vertical center in three parts: edge color from 0 to
 * start, middle color from start to end, and edge color again from end to the measured width.
 * setBoundaries moves the two inner points and redraws.
 */
package uk.co.elnero.android.core_android.ui.rangeseekbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import uk.co.elnero.android.core_android.R
import kotlin.math.roundToInt

class MultiColorLine @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var start = 30f
    var end = 200f
    var colorEdge = context.resources.getColor(R.color.colorPrimary)
    var colorMid = context.resources.getColor(R.color.colorAccent)
    var barWidth = 1
        set(value) {
            // The density is rounded before multiplying, so 2 on a 2.75 density screen gives 6
            // pixels.
            field = value * context.resources.displayMetrics.density.roundToInt()
        }

    fun setBoundaries(start: Float, end: Float){
        this.start = start
        this.end = end
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val edgePaint = Paint().apply {
            color = colorEdge
            strokeWidth = barWidth.toFloat()
        }
        val midPaint = Paint().apply {
            color = colorMid
            strokeWidth = barWidth.toFloat()
        }

        // An end of zero is replaced by the full width and kept, so the middle part reaches the
        // right edge.
        if (end == 0f)
            end = measuredWidth.toFloat()

        val y = measuredHeight / 2f
        canvas?.drawLine(0f, y, start, y, edgePaint)
        canvas?.drawLine(start, y, end, y, midPaint)
        canvas?.drawLine(end, y, measuredWidth.toFloat(), y, edgePaint)

    }
}
