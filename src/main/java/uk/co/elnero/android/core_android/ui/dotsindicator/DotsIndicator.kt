/*
 * Shows one dot image per slide in a horizontal row and marks the current slide by opacity.
 * setNumberOfSlides rebuilds the row with only the first dot fully opaque, and updateDotsState
 * dims every child to 0.6 before making the dot at the given index opaque.
 */
package uk.co.elnero.android.core_android.ui.dotsindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import uk.co.elnero.android.core_android.R

class DotsIndicator(context: Context, set: AttributeSet?): LinearLayout(context, set) {

    private val dotsList = arrayListOf<ImageView>()

    private fun initView(numberOfSlides: Int){
        this.orientation = HORIZONTAL
        this.removeAllViews()
        for (i in 0 until numberOfSlides){
            val imageView = ImageView(context)
            imageView.setImageResource(R.drawable.dot_viewpager_indicator)
            imageView.setPadding(10,10,10,10)
            imageView.alpha = if(i==0) 1f else 0.6f
            dotsList.add(imageView)
            addView(imageView)
        }
    }

    fun updateDotsState(currentSlide: Int?){
        if (currentSlide != null) {
            this.children.iterator().forEach { view ->
                (view as ImageView).alpha = 0.6f
            }
            // An index outside the children gives null from getChildAt, so every dot stays dimmed;
            // a null slide leaves the dots unchanged.
            this.getChildAt(currentSlide)?.alpha = 1f
        }
    }

    fun setNumberOfSlides(numberOfSlides: Int){
        initView(numberOfSlides)
    }

}
