/*
 * Tells RecyclerView's DiffUtil how two cart snapshots differ, so only changed rows are animated
 * or rebound.
 */
package uk.co.elnero.android.feature_inapp_shop.diffUtils

import androidx.recyclerview.widget.DiffUtil
import uk.co.elnero.android.core_data.backend.models.inapp_shop.CartItem

class CartItemDiffUtilCallback(
    private val oldList: List<CartItem>,
    private val newList: List<CartItem>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size

    /**
     * Identity is planId, so a row whose plan stays the same is treated as one moved or updated
     * item, not as a removal plus an insert.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].planId == newList[newItemPosition].planId

    /**
     * Amount and image are not compared, so a change in only those keeps the old row as drawn.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].name == newList[newItemPosition].name &&
                oldList[oldItemPosition].quantity == newList[newItemPosition].quantity

}
