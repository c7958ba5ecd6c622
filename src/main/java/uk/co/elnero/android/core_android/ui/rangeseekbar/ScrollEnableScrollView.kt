package uk.co.elnero.android.core_android.ui.rangeseekbar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class ScrollEnableScrollView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ScrollView(context, attrs, defStyleAttr) {

        constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

        /**
         * Set this to false while a child view, such as a seek bar thumb, is being dragged, so the
         * vertical scroll does not take over the gesture.
         */
        var scrollingEnabled = true // true by default

        override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
            // Before handling touch events in our views, decide if we should consume them or scroll the container
            return if (scrollingEnabled) super.onInterceptTouchEvent(ev) else false
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(ev: MotionEvent?): Boolean {
            // The scroll container only consumes touches while scrolling is enabled
            return if (scrollingEnabled) super.onTouchEvent(ev) else false
        }
    }
