package uk.co.elnero.android.feature_inapp_shop.extensions

import uk.co.elnero.android.core_android.extension.round
import uk.co.elnero.android.core_data.backend.models.inapp_shop.CartItem
import uk.co.elnero.android.core_data.backend.models.inapp_shop.CartResponse
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel
import uk.co.elnero.android.core_data.backend.models.inapp_shop.order.OrderResponse
import uk.co.elnero.android.feature_inapp_shop.model.ShippingInfoModel

/**
 * Maps each cart line to a shop item. A missing quantity becomes 0, and the amount is carried as a
 * string.
 */
fun CartResponse.getCartItems() = arrayListOf<ShopItemModel>().apply {
    cartItems.forEach {
        add(ShopItemModel(
            it.planId,
            it.name,
            null,
            it.imageUrl,
            it.amount.toString(),
            null,
            it.techSpec,
            it.quantity ?: 0
        ))
    }
}

/**
 * The shipping line is the first item whose name contains "shipping", in any case. Returns null
 * when there is none. Amounts are divided by the tenant currency divisor. subtotal holds the total
 * minus shipping, rounded to 2 places, and shipping holds the shipping amount. For example, 1250
 * and 250 with divisor 100 give 10.0 and 2.5.
 */
fun CartResponse.getShippingInfo(tenantCurrency: Int): ShippingInfoModel? {
    val shippingItem = getCartItems().firstOrNull { it.itemName?.lowercase()?.contains("shipping") == true }
    val shipping = shippingItem?.price?.toDouble()?.formatCurrency(tenantCurrency)
    val total = this.oneOffTotal.formatCurrency(tenantCurrency)
    return shipping?.let {
        ShippingInfoModel(subtotal = round(total - it, 2), shipping = it, total = total)
    }
}

/**
 * Removes only the first matching shipping item, mutates the receiver, and returns it for
 * chaining.
 */
fun ArrayList<ShopItemModel>.removeShippingElement(): ArrayList<ShopItemModel> {
    val shippingItemIndex = indexOfFirst { it.itemName?.lowercase()?.contains("shipping") == true }
    if(shippingItemIndex != -1) {
        removeAt(shippingItemIndex)
    }
    return this
}

@JvmName("removeShippingElementOf")
fun removeShippingElement(items: ArrayList<ShopItemModel>) = items.removeShippingElement()

/**
 * Same rule as the cart version, using the item subtotal as the shipping amount.
 */
fun OrderResponse.getShippingInfo(tenantCurrency: Int): ShippingInfoModel? {
    val shippingItem = items.firstOrNull { it.name?.lowercase()?.contains("shipping") == true }
    val shipping = shippingItem?.subtotal?.toDouble()?.formatCurrency(tenantCurrency)
    val total = this.oneOffTotal.formatCurrency(tenantCurrency)
    return shipping?.let {
        ShippingInfoModel(subtotal = round(total - it, 2), shipping = it, total = total)
    }
}

/**
 * Returns a copy of the order items without the first shipping item; the order itself is left
 * unchanged.
 */
fun OrderResponse.getItemsWithoutShippingInfo(): ArrayList<CartItem> {
    val list = ArrayList(items)
    val shippingItemIndex = list.indexOfFirst { it.name?.lowercase()?.contains("shipping") == true }
    if(shippingItemIndex != -1) {
        list.removeAt(shippingItemIndex)
    }
    return list
}

@JvmName("getItemsWithoutShippingInfoOf")
fun getItemsWithoutShippingInfo(order: OrderResponse) = order.getItemsWithoutShippingInfo()
