package uk.co.elnero.android.core_android.ui.rangeseekbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt
import uk.co.elnero.android.core_android.R

/**
 * Horizontal range seek bar with a low and a high thumb.
 * Handles: without gap (cannot overlap), with a minimal distance between themselves.
 */
@SuppressLint("ClickableViewAccessibility")
class RangeSeekBar(context: Context,
                   attrs: AttributeSet? = null,
                   defStyleAttr: Int = 0,
                   defStyleRes: Int = 0,
                   var listener: RangeSeekBarListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0, null)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0, null)

    // The absolute min & max values the range thumbs can be positioned at
    var min: Int = 0
    var max: Int = 100

    // Step is the increments to use for the range thumbs i.e. 1 = no steps at all
    var step: Int = 0

    // This is the total range used in the calculation
    var range: Int = 100

    // The thumb values for the range, clamped to min & max
    var rangeStart: Int = 0
        set(value) {
            // Only the lower bound is enforced here; a value above rangeEnd or max is kept as
            // given.
            field = kotlin.math.max(min, value)
        }
    var rangeEnd: Int = 100
        set(value) {
            // Only the upper bound is enforced; a value below min or rangeStart is kept as given.
            field = kotlin.math.min(max, value)
        }

    /** The step size in pixels */
    private var stepInPixels: Float = 0F
    /** The value offset either side of the bar */
    private var margin: Float = 0F

    var thumbLowDrawable: Drawable? = AppCompatResources.getDrawable(context, R.drawable.diamond)
        set(value) {
            field = value
            thumbLow.setImageDrawable(field)
        }

    var thumbHighDrawable: Drawable? = AppCompatResources.getDrawable(context, R.drawable.diamond)
        set(value) {
            field = value
            thumbHigh.setImageDrawable(field)
        }

    /** The thickness of the bar, set in dp and stored in pixels */
    var barWidth: Int = 1
        set(value) {
            // The density is rounded before multiplying, so at 2.625 density a value of 4 gives 4
            // * 3 = 12 px, not 10.5.
            field = value * context.resources.displayMetrics.density.roundToInt()
            // The bar and thumb views exist only after init inflates the layout; the attribute
            // read in init reaches this setter after that.
            bar.layoutParams.height = field
            bar.requestLayout()
        }

    private var view: ConstraintLayout
    private var bar: MultiColorLine
    private var thumbLow: ImageView
    private var thumbHigh: ImageView

    var barInRangeBackgroundResource: Int = 0
    var barOutOfRangeBackgroundResource: Int = 0 // the background when out of range
    private lateinit var thumbLowDragListener: HorizontalDragListener
    private lateinit var thumbHighDragListener: HorizontalDragListener

    // The allowed pixel positions of the thumbs
    private var lowMaxAllowed = 0f // The maximum allowed position of the low thumb
    private var highMinAllowed = 0f // The minimum allowed position of the high thumb
    private var lowMinAllowed = 0f // The minimum allowed position of the low thumb
    private var highMaxAllowed = 0f // The maximum allowed position of the high thumb

    init {
        val layoutInflater = LayoutInflater.from(context)
        // Inflation must come before reading attributes, because the drawable and bar-width
        // setters touch bar and the thumbs.
        view = layoutInflater.inflate(R.layout.range_seekbar_layout, this, true) as ConstraintLayout
        bar = view.findViewById(R.id.bar) as MultiColorLine
        thumbLow = view.findViewById(R.id.thumbLow) as ImageView
        thumbHigh = view.findViewById(R.id.thumbHigh) as ImageView
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar, 0, 0)
            try {
                if(typedArray.hasValue(R.styleable.RangeSeekBar_progress_min)) {
                    min = typedArray.getInt(R.styleable.RangeSeekBar_progress_min, min)
                }
                if(typedArray.hasValue(R.styleable.RangeSeekBar_progress_max)) {
                    max = typedArray.getInt(R.styleable.RangeSeekBar_progress_max, max)
                }
                if(typedArray.hasValue(R.styleable.RangeSeekBar_progress_low_thumb)) {
                    // the setter clamps the value to min
                    rangeStart = typedArray.getInt(R.styleable.RangeSeekBar_progress_low_thumb, min)
                }
                if(typedArray.hasValue(R.styleable.RangeSeekBar_progress_high_thumb)) {
                    rangeEnd = typedArray.getInt(R.styleable.RangeSeekBar_progress_high_thumb, max)
                }
                if(typedArray.hasValue(R.styleable.RangeSeekBar_progress_range)) {
                    // Without this attribute range stays 100 even when min and max differ, and
                    // margin then shifts every position.
                    range = typedArray.getInt(R.styleable.RangeSeekBar_progress_range, max)
                }
                if(typedArray.hasValue(R.styleable.RangeSeekBar_progress_step)) {
                    step = typedArray.getInt(R.styleable.RangeSeekBar_progress_step, 0)
                }
                if(typedArray.hasValue(R.styleable.RangeSeekBar_width_bar)) {
                    this.barWidth = typedArray.getInt(R.styleable.RangeSeekBar_width_bar, 1)
                }
                if(typedArray.hasValue(R.styleable.RangeSeekBar_drawable_thumb_low)) {
                    val resource = typedArray.getResourceId(R.styleable.RangeSeekBar_drawable_thumb_low, -1)
                    // A missing or invalid reference returns -1, so only a positive id replaces
                    // the default diamond.
                    if(resource > 0) {
                        thumbLowDrawable = AppCompatResources.getDrawable(context, resource)
                    }
                }
                if(typedArray.hasValue(R.styleable.RangeSeekBar_drawable_thumb_high)) {
                    val resource = typedArray.getResourceId(R.styleable.RangeSeekBar_drawable_thumb_high, -1)
                    if(resource > 0) {
                        thumbHighDrawable = AppCompatResources.getDrawable(context, resource)
                    }
                }

                // the backgrounds of the bar
                if (typedArray.hasValue(R.styleable.RangeSeekBar_color_in_range_bar)) {
                    this.barInRangeBackgroundResource = typedArray.getResourceId(R.styleable.RangeSeekBar_color_in_range_bar, -1)
                }
                if (typedArray.hasValue(R.styleable.RangeSeekBar_color_out_of_range_bar)) {
                    this.barOutOfRangeBackgroundResource = typedArray.getResourceId(R.styleable.RangeSeekBar_color_out_of_range_bar, -1)
                }

            } finally {
                typedArray.recycle()
            }
        }
    }

    /**
     * super.setEnabled is not called, so only the thumbs change state and the container itself
     * keeps its old state.
     */
    override fun setEnabled(enabled: Boolean) {
        thumbLow.isEnabled = enabled
        thumbHigh.isEnabled = enabled
        if (enabled) {
            thumbLowDrawable?.clearColorFilter()
            thumbHighDrawable?.clearColorFilter()
            bar.setBoundaries(toPixels(rangeStart.toFloat()), toPixels(rangeEnd.toFloat()))
        } else if(!enabled) {
            thumbLowDrawable?.setColorFilter(context.resources.getColor(R.color.greyLight), PorterDuff.Mode.SRC_IN)
            thumbHighDrawable?.setColorFilter(context.resources.getColor(R.color.greyLight), PorterDuff.Mode.SRC_IN)
            // When disabled, the in-range colour spans the whole bar width, whatever the thumb
            // values are.
            bar.setBoundaries(0F,bar.width.toFloat())
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        // Every focus change rebuilds the drag listeners from the current rangeStart and rangeEnd,
        // which also resets any listener limits changed during a drag.
        initializeView(rangeStart, rangeEnd)
    }

    /**
     * Set the start & end positions for the bar
     */
    fun setBoundaries(start: Int, end: Int) {
        rangeStart = start
        rangeEnd = end

        bar.barWidth = this.barWidth
        bar.setBoundaries(toPixels(rangeStart.toFloat()), toPixels(rangeEnd.toFloat()))
        bar.invalidate()
        // The thumb's left edge is offset by half the width of thumbHigh, so the centre of
        // thumbHigh lands on the value. Both thumbs use this width.
        thumbLow.x = (view.width * (rangeStart - margin) / range) - (thumbHigh.width / 2)
        thumbHigh.x = (view.width * (rangeEnd - margin) / range) - (thumbHigh.width / 2)
        // Integer arithmetic: with width 500, step 5 and range 100, 500*5/100/10 gives 2 before
        // the result becomes a Float.
        stepInPixels = (view.width * step / range / 10).toFloat()
    }

    // Called when the window focus changes
    fun initializeView(initRangeStart: Int?, initRangeEnd: Int?) {
        // Integer division: min 0, max 100, range 100 gives 0; min 10, max 110, range 100 gives
        // 10, so the value 10 maps to pixel 0.
        margin = ((min + max - range) / 2).toFloat() // The gap either side of bar
        // A null value keeps the current one
        initRangeStart?.let { this.rangeStart = it }
        initRangeEnd?.let { this.rangeEnd = it }
        // A resource id of 0 or -1 from a missing attribute makes getColor throw, so both colour
        // attributes must be set.
        bar.colorEdge = context.resources.getColor(barOutOfRangeBackgroundResource)
        bar.colorMid = context.resources.getColor(barInRangeBackgroundResource)
        bar.barWidth = this.barWidth

        // Initially render the bars
        bar.setBoundaries(toPixels(rangeStart.toFloat()), toPixels(rangeEnd.toFloat()))
        bar.invalidate()

        // Position the thumbs at the range start & end values
        thumbLow.x = (view.width * (rangeStart - margin) / range) - (thumbHigh.width / 2)
        thumbHigh.x = (view.width * (rangeEnd - margin) / range) - (thumbHigh.width / 2)

        // The increment size in pixels
        stepInPixels = (view.width * step / range / 10).toFloat()

        lowMinAllowed = calcLowMinAllowed()  // This needs to be the absolute min x value based on min
        lowMaxAllowed = calcLowMaxAllowed()

        highMinAllowed = calcHighMinAllowed()  // This needs to be the position of the other thumb
        highMaxAllowed = calcHighMaxAllowed()

        logValues()

        // Add behaviours to the lower thumb start
        thumbLowDragListener = HorizontalDragListener(lowMinAllowed, lowMaxAllowed, stepInPixels, thumbLow.x, object : RangeDragListener {
            override fun onStarted() {
                listener?.onRangeSeekBarDragStarted()
            }

            override fun onChange(value: Float) {
                // The high thumb's lower limit follows the low thumb only after a drag ends, not
                // while dragging.
                thumbHighDragListener.minAllowed = calcHighMinAllowed()
                bar.setBoundaries(toPixels(rangeStart.toFloat()), toPixels(rangeEnd.toFloat()))
                logValues()
                listener?.onRangeSeekBarChanged(rangeStart, rangeEnd, range)
            }

            override fun onDragged(position: Float) {
                // Position the bars
                bar.setBoundaries(position, toPixels(rangeEnd.toFloat()))
                // rangeStart is recomputed from the thumb's stored x, which may trail the drag
                // position passed in.
                rangeStart = calcRangeStart()
                listener?.onRangeSeekBarDragged(rangeStart, rangeEnd)
            }
        })

        // Handler for the higher start
        thumbHighDragListener = HorizontalDragListener(highMinAllowed, highMaxAllowed, stepInPixels, thumbHigh.x, object : RangeDragListener {
            override fun onStarted() {
                listener?.onRangeSeekBarDragStarted()
            }

            override fun onChange(value: Float) {
                thumbLowDragListener.maxAllowed = calcLowMaxAllowed()
                bar.setBoundaries(toPixels(rangeStart.toFloat()), toPixels(rangeEnd.toFloat()))
                logValues()
                listener?.onRangeSeekBarChanged(rangeStart, rangeEnd, range)
            }

            override fun onDragged(position: Float) {
                // Position the bars
                bar.setBoundaries(toPixels(rangeStart.toFloat()), position)
                rangeEnd = calcRangeEnd()
                listener?.onRangeSeekBarDragged(rangeStart, rangeEnd)
            }
        })

        // Assign the drag
        thumbLow.setOnTouchListener(thumbLowDragListener)
        thumbHigh.setOnTouchListener(thumbHighDragListener)
    }

    /**
     * Converts to pixels in the view
     */
    private fun toPixels(value: Float): Float {
        val valueWithoutMargin = value - margin
        val valueInPixels = view.width * valueWithoutMargin / range
        return valueInPixels
    }

    private fun calcLowMinAllowed(): Float {
        val lowMinAllowedValue: Float
        val minThumbPosition = min
        // Example: min 0, width 500, range 100, thumb width 40 gives (0-0)*500/100 - 20 = -20, so
        // the thumb centre can reach pixel 0.
        lowMinAllowedValue = (minThumbPosition - margin) * view.width / range - thumbHigh.width / 2 // For thumb center
        return lowMinAllowedValue
    }

    private fun calcHighMaxAllowed(): Float {
        val highMaxAllowedValue: Float
        val maxThumbPosition = max
        highMaxAllowedValue = (maxThumbPosition - margin) * view.width / range - thumbHigh.width / 2 // For thumb center
        return highMaxAllowedValue
    }

    /**
     * Given the value of the low thumb return the value of the high thumb
     */
    private fun calcHighMinAllowed() = thumbLow.x + thumbLow.width + (stepInPixels / 2)  // This needs to be the position of the other thumb

    /**
     * Given the value of the high thumb return the value of the low thumb
     */
    private fun calcLowMaxAllowed() = thumbHigh.x - thumbLow.width - (stepInPixels / 2)

    private fun calcRangeStart(): Int {
        // This is the inverse of toPixels, taken at the thumb centre: centre 250, width 500, range
        // 100, margin 0 gives 50.
        val rangeStartPixels = ((thumbLow.x + thumbLow.width / 2) * range / view.width) + margin
        var rangeStart = rangeStartPixels.roundToInt()
        // Apply the step here
        if (step != 0) { // if there are steps
            val remainder = rangeStart % step
            // For odd steps, step / 2 rounds down: with step 5 a remainder of 2 steps down and 3
            // steps up, so 23 becomes 25.
            if (remainder == 0 || remainder < step / 2) {
                rangeStart -= remainder // Step down
            } else {
                // Stepping up can give a value above max, because the result is not clamped here.
                rangeStart += step - remainder // Step up
            }
        }
        return rangeStart
    }

    private fun calcRangeEnd(): Int {
        // Same conversion and step rounding as calcRangeStart, but applied to the high thumb's
        // centre.
        var rangeEnd = ((thumbHigh.x + thumbHigh.width / 2) * range / view.width + margin).roundToInt()
        // Apply the step here
        if (step != 0) {
            val remainder = rangeEnd % step
            if (remainder == 0 || remainder < step / 2) {
                rangeEnd -= remainder
            } else {
                rangeEnd += step - remainder
            }
        }
        return rangeEnd
    }

    private fun logValues() {
    }
}
