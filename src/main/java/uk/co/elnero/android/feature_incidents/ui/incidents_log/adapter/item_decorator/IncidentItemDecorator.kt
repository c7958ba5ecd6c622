/*
 * Draws a divider drawable under each visible RecyclerView row whose adapter view type matches
 * itemViewType, except the adapter's final item. The drawable is loaded once at construction, and
 * its intrinsic height sets the divider thickness. During onDraw, each qualifying child gets the
 * divider placed just below its bottom edge, inset by the child's start and end padding.
 */
package uk.co.elnero.android.feature_incidents.ui.incidents_log.adapter.item_decorator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.feature_incidents.R

class IncidentItemDecorator(private val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Only rows whose adapter view type equals this value get a divider.
     */
    private var itemViewType: Int = 1
    private lateinit var dividerDrawable: Drawable
    private var dividerHeight = 0

    init {
        ContextCompat.getDrawable(context, R.drawable.incidents_divider)?.let {
            dividerDrawable = it
            dividerHeight = dividerDrawable.intrinsicHeight
            dividerDrawable.intrinsicWidth
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.adapter?.apply {
            parent.children.forEach { view ->
                val position = parent.getChildAdapterPosition(view)

                if (getItemViewType(position) != itemViewType) return@forEach

                // With itemCount 10, position 9 is last and is skipped, so no divider is drawn
                // after the list ends.
                val isLast = position == itemCount - 1
                if (isLast) return@forEach

                // Example: left 0, width 300, paddingStart 16, paddingEnd 16 gives a divider
                // spanning x 16 to 284, dividerHeight pixels tall.
                val left = view.left + view.paddingStart
                val top = view.top + view.height
                val right = view.left + view.width - view.paddingEnd
                val bottom = top + dividerHeight
                val rect = Rect(left, top, right, bottom)
                dividerDrawable.bounds = rect
                dividerDrawable.draw(c)
            }
        }
    }
}
