/*
 * Extension functions that open or close a view by changing its layout height on every animation
 * frame, plus a rotation helper. Open and close durations are tied to the view's height in
 * density-independent pixels.
 */
package com.brimelio.homeinsurance.activities.device_settings.animations

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout

fun View.expandAnimation() {
    // Measures at the parent's inner width with unbounded height to get the full content height,
    // even while the view is hidden. The parent must be a View, or the cast throws.
    measure(
        View.MeasureSpec.makeMeasureSpec((parent as View).run { width - paddingLeft - paddingRight }, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val actualHeight = measuredHeight
    layoutParams.height = 0
    visibility = View.VISIBLE
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            // On the last frame the height goes back to WRAP_CONTENT, so later content changes
            // still resize the view.
            layoutParams.height = if (interpolatedTime == 1f) {
                LinearLayout.LayoutParams.WRAP_CONTENT
            } else {
                (actualHeight * interpolatedTime).toInt()
            }
            requestLayout()
        }
    }

    // Duration in milliseconds equals the height in dp. For example, 300 px at density 2 gives 150
    // ms.
    animation.duration = (actualHeight / context.resources.displayMetrics.density).toLong()
    startAnimation(animation)
}

fun View.collapseAnimation() {
    // Uses the last measured height, so the view needs to have been laid out before collapsing.
    val actualHeight = measuredHeight
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                layoutParams.height = actualHeight - (actualHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }
    }

    animation.duration = (actualHeight / context.resources.displayMetrics.density).toLong()
    startAnimation(animation)
}

fun View.rotateAnimation(r: Float) {
    // The rotation is an absolute angle in degrees, not added to the current one.
    animate().rotation(r).start()
}
