/*
 * Declares the shop contract that callers use. Synchronous getters expose the basket count, the
 * basket items and a held order. Suspend functions create orders and payments, change or clear the
 * cart, fetch devices and past orders, and set delivery details. Every result is nullable, so
 * callers must handle a missing response.
 */
package uk.co.elnero.android.core_injection.modules.repositories.repositories.shop

import androidx.lifecycle.MutableLiveData

import okhttp3.ResponseBody

import uk.co.elnero.android.core_data.backend.models.basket.BasketItemModel
import uk.co.elnero.android.core_data.backend.models.inapp_shop.CartResponse
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel
import uk.co.elnero.android.core_data.backend.models.inapp_shop.order.OrderResponse

interface ShopRepositoryInterface {
    /**
     * Returns a mutable holder, so any caller can post a new count, not only the repository.
     */
    fun getItemCounterLiveData(): MutableLiveData<Int>
    fun getItemsLiveData(): MutableLiveData<List<BasketItemModel>>
    /**
     * This is the read side of the order stored through setOrderResponse, and it is null while no
     * order is held.
     */
    fun getOrderData(): OrderResponse?
    fun getOrderId(): String?

    fun clearData()

    suspend fun addCard(paymentMethod: String?): ResponseBody?

    suspend fun createOrder()

    suspend fun getPastOrders(): List<OrderResponse>?

    suspend fun createPayment(
            orderId: String?,
            paymentMethodId: String?
    ): OrderResponse?

    suspend fun addOrUpdateItem(model: BasketItemModel):
            CartResponse?

    suspend fun removeAllDevices(): CartResponse?

    suspend fun getAllDevicesList(): List<ShopItemModel>?

    suspend fun updateDeliveryAddress(
            name: String?,
            address: String?,
            city: String?,
            state: String?,
            zipCode: String?,
            phone: String?
    ): OrderResponse?

    suspend fun getBasketData(): CartResponse?
    fun setOrderResponse(orderResponse: OrderResponse?)
}
