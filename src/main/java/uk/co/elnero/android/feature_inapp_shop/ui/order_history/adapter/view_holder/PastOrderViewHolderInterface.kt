/*
 * Declares the single bind step by which an order history row view holder displays one
 * PastOrderModel.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.order_history.adapter.view_holder

import uk.co.elnero.android.feature_inapp_shop.model.PastOrderModel

interface PastOrderViewHolderInterface {
    fun bind(model: PastOrderModel)
}
