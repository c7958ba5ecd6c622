/*
 * Adds spacing around order-history rows. Every row gets the configured top, left and right
 * offsets. A bottom offset is added only when the row and the row after it are both view type 1,
 * so rows just before a header and the last row get no bottom gap.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.order_history.orders_list.item_decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter.decorator.DirectionsValue

class PastOrderItemDecorator(private val directionValue: DirectionsValue) : RecyclerView.ItemDecoration() {

    private val normalItemType = 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemPosition = parent.getChildAdapterPosition(view)

        val itemViewType = parent.adapter?.getItemViewType(itemPosition)
        outRect.top = directionValue.top
        outRect.left = directionValue.left
        outRect.right = directionValue.right
        // Bottom spacing only between two consecutive normal items.
        outRect.bottom =
        try {
            // With OrderHistoryAdapter, a normal row at position 3 followed by a header at
            // position 4 gets 0. Two normal rows in a row give the first one
            // directionValue.bottom.
            if (itemViewType == null || itemViewType != normalItemType || parent.adapter?.getItemViewType(itemPosition + 1) != normalItemType) {
                0
            } else {
                directionValue.bottom
            }
        } catch (e: IndexOutOfBoundsException) {
            // For the last row, asking OrderHistoryAdapter for the type one position past the end
            // indexes past its list and throws, so that row gets 0.
            0
        }
    }
}
