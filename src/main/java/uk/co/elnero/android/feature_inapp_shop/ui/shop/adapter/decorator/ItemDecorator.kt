/*
 * Insets every row of a RecyclerView by one fixed DirectionsValue, ignoring position and state.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every row of a list the same spacing on each side.
 */
class ItemDecorator(private val directionValue: DirectionsValue) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Neighbouring rows each add their own side, so top 8 and bottom 8 leave 16 pixels between
        // two rows.
        outRect.top = directionValue.top
        outRect.left = directionValue.left
        outRect.right = directionValue.right
        outRect.bottom = directionValue.bottom
    }
}
