/*
 * Toolbar that puts the header Regular.ttf typeface on its child with id title, applying it at
 * construction and again whenever a child view is added.
 */
package uk.co.elnero.android.core_android.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import uk.co.elnero.android.core_android.R

class CustomToolBar(
    context: Context,
    attrs: AttributeSet
) : Toolbar(context, attrs) {

    init {
        setDefaultFont()
    }

    /**
     * Re-applied here so a title view added after construction still gets the font.
     */
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        setDefaultFont()
    }

    private fun setDefaultFont() {
        TextFont.NORMAL.withType(TextFont.HEADER).let {
            setLabelFont(it.asTypeface(context))
        }
    }

    private fun setLabelFont(typeface: Typeface) {
        getHeaderText()?.typeface = typeface
    }

    private fun getHeaderText(): TextView? = findViewById(R.id.title)
}
