/*
 * Keeps the in-app shop cart in step between the backend and local observers. Cart, catalogue,
 * order and payment calls go through apiClient, and successful cart changes update two LiveData
 * holders: one holds per-device basket entries and the other holds their summed quantity. The cart
 * id is restored from shared preferences at construction, stored from the first cart response that
 * arrives while none is known, and removed by clearData. getAllDevicesList merges three
 * catalogues, fills counters from the saved cart when one exists, then seeds the basket LiveData.
 * createOrder needs a cart id and must run before updateDeliveryAddress can send an order id.
 */
package uk.co.elnero.android.core_injection.modules.repositories.repositories.shop

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.HttpException
import uk.co.elnero.android.core_data.backend.models.basket.BasketItemModel
import uk.co.elnero.android.core_data.backend.models.inapp_shop.BackendError
import uk.co.elnero.android.core_data.backend.models.inapp_shop.BatteryModel
import uk.co.elnero.android.core_data.backend.models.inapp_shop.CartItemUpdateBody
import uk.co.elnero.android.core_data.backend.models.inapp_shop.CartResponse
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ProductModel
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopDeviceType
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel
import uk.co.elnero.android.core_data.backend.models.inapp_shop.order.OrderResponse
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface

class ShopRepository(
    private val apiClient: NeosApiClientInterface,
    private val sharedPreferencesInterface: SharedPreferencesInterface
) : ShopRepositoryInterface {

    /**
     * Stays null until a cart exists; it is passed as the cart id to updateCartItem, so the first
     * add is sent with null and the id from the response is kept.
     */
    private var currentCartId: String? = null
    /**
     * Set only through setOrderResponse; none of the network calls here fill it.
     */
    private var orderData: OrderResponse? = null
    /**
     * Set by createOrder from its response, sent by updateDeliveryAddress and cleared by
     * clearData.
     */
    private var orderId: String? = null
    private val CART_ID_SHARED_PREFERENCES_KEY = "CART_ID"
    /**
     * Written on every updateItemsQuantity call but never read in this class.
     */
    private val CART_QUANTITY_PREFERENCES_KEY = "CART_QUANTITY"

    /**
     * Returns the holder itself, so callers observe the same instance that updateItemsQuantity
     * posts to.
     */
    override fun getItemCounterLiveData(): MutableLiveData<Int> = itemsQuantity

    private val itemsQuantity: MutableLiveData<Int> =
        MutableLiveData<Int>(0)

    /**
     * Starts as an empty list, so updateLocalData and removeAllDevices find a non-null value
     * before the catalogue has loaded.
     */
    private val items: MutableLiveData<List<BasketItemModel>> =
        MutableLiveData<List<BasketItemModel>>(emptyList())
    /**
     * Sent as the tag with every cart update request.
     */
    private val eCommerceTag = "inapp_shop"

    init {
        // Restore the persisted cart id; an empty value means there is no cart
        sharedPreferencesInterface.getString(CART_ID_SHARED_PREFERENCES_KEY)?.let {
            // An empty stored string counts as no cart, so a blank id is never sent to the
            // backend.
            currentCartId = if (it.isEmpty()) null else it
        }
    }

    //region cart
    override suspend fun addOrUpdateItem(model: BasketItemModel): CartResponse? {
        // Each call sends a one-element JSON array, e.g. device "p1" with amount 3 becomes a
        // single entry for p1 with 3.
        val cartItem = CartItemUpdateBody(model.deviceId, model.deviceAmount)

        val body = listOf(cartItem)

        val json = Gson().toJson(body).toString()

        val addOrUpdateItem =
            apiClient.updateCartItem(json, currentCartId, eCommerceTag)

        addOrUpdateItem?.run {
            if (isSuccessful) {
                // On success the body goes to processCartResponse, which records the cart id and
                // merges model into the local basket.
                return processCartResponse(body(), model)
            } else {
                // Uses the errors text from the backend error body as the message, or an empty
                // string when that field is null.
                throw Throwable(
                    Gson().fromJson(
                        errorBody()?.charStream(),
                        BackendError::class.java
                    ).errors ?: ""
                )
            }
        }
        return null
    }

    override suspend fun getBasketData(): CartResponse? {
        currentCartId?.let {
            // Without a cart id no request is made and null is returned.
            val res = apiClient.getCart(it)
            res?.run {
                if (isSuccessful) {
                    return body()
                }
                throw HttpException(this)
            }
        }
        return null
    }

    private fun processCartResponse(
        cartResponse: CartResponse?,
        model: BasketItemModel
    ): CartResponse? {
        cartResponse?.run {
            // Only the first response sets the id; later responses leave the stored id in place.
            if (currentCartId == null) {
                sharedPreferencesInterface.putString(CART_ID_SHARED_PREFERENCES_KEY, id)
                currentCartId = id
            }
            // The local basket changes only when the response body is non-null.
            updateLocalData(model)
        }
        return cartResponse
    }

    private fun updateLocalData(model: BasketItemModel) {
        getItemsLiveData().value?.run {
            val localItems = this.toMutableList()
            // Entries are matched by deviceId and replaced, not added to, so model must carry the
            // new total. Example: basket [A:2, B:1] with model A:5 gives [A:5, B:1] and a quantity
            // of 6.
            val index = this.indexOfFirst { it.deviceId == model.deviceId }
            if (index == -1) {
                localItems.add(model)
            } else {
                localItems[index] = model
            }
            // postValue delivers asynchronously on the main thread, so reading value straight
            // afterwards may still return the old list.
            getItemsLiveData().postValue(localItems.toList())
            updateItemsQuantity(localItems.sumOf { it.deviceAmount })
        }
    }

    override fun getItemsLiveData(): MutableLiveData<List<BasketItemModel>> = items

    //endregion

    //region check out
    override fun getOrderId(): String? = orderId

    override fun getOrderData(): OrderResponse? = orderData

    override fun setOrderResponse(order: OrderResponse?) {
        orderData = order
    }


    //endregion

    override suspend fun addCard(body: String?): ResponseBody? {
        apiClient.addCard(body)?.run {
            if (isSuccessful) {
                return body()
            } else {
                // The errors text is passed as it is here, without the empty-string fallback used
                // in addOrUpdateItem.
                throw Throwable(
                    Gson().fromJson(
                        errorBody()?.charStream(),
                        BackendError::class.java
                    ).errors
                )
            }
        }

        return null
    }

    override suspend fun createPayment(cardId: String?, orderId: String?): OrderResponse? {
        apiClient.createPayment(
            cardId,
            orderId
        )?.run {
            if (isSuccessful) {
                return body()
            } else {
                throw Throwable(
                    Gson().fromJson(
                        errorBody()?.charStream(),
                        BackendError::class.java
                    ).errors
                )
            }
        }
        return null
    }

    override suspend fun createOrder() {
        // Throws a bare Throwable when no cart exists, before any request is made.
        currentCartId ?: throw Throwable()
        currentCartId?.let {
            val res = apiClient.createOrder(it)

            res?.run {
                if (isSuccessful) {
                    // orderId becomes null if the body is null or has no order id.
                    orderId = body()?.orderId
                } else {
                    throw HttpException(this)
                }
            }
        }
    }

    /**
     * Sets basket amounts to zero but keeps the entries, resets the count, forgets the cart and
     * order ids and deletes the stored cart id; orderData is left unchanged.
     */
    override fun clearData() {
        clearDevicesLocalData()
        updateItemsQuantity(0)
        currentCartId = null
        orderId = null
        sharedPreferencesInterface.removeData(CART_ID_SHARED_PREFERENCES_KEY)
    }

    //region products
    override suspend fun removeAllDevices(): CartResponse? {
        val body = JSONArray()

        // Builds one zero-quantity entry per basket item, e.g. [A:2, B:1] becomes plan A quantity
        // 0 and plan B quantity 0. A null basket returns null without a request, while an empty
        // basket still sends an empty array.
        getItemsLiveData().value?.forEach {
            with(JSONObject()) {
                put("plan_id", it.deviceId)
                put("quantity", 0)
                body.put(this)
            }
        } ?: return null

        apiClient.updateCartItem(
            cart = body.toString(),
            cartId = currentCartId,
            tag = eCommerceTag
        )?.run {
            if (isSuccessful) {
                // Local amounts are reset only after the backend has accepted the update.
                clearDevicesLocalData()
                updateItemsQuantity(0)
                return body()
            }
            throw HttpException(this)
        }
        return null
    }

    override suspend fun getAllDevicesList(): List<ShopItemModel>? {
        // All three requests finish before any status is checked. The checks then run in the order
        // products, packages, batteries, and the first failure found is thrown.
        val products = apiClient.getProducts()
        val packages = apiClient.getPackages()
        val batteries = apiClient.getBatteries()

        products?.run {
            if (!isSuccessful) {
                throw HttpException(products)
            }
        }
        packages?.run {
            if (!isSuccessful) {
                throw HttpException(packages)
            }
        }

        batteries?.run {
            if (!isSuccessful) {
                throw HttpException(batteries)
            }
        }

        // The body is cast to a list; if any of the three bodies is null, the whole method returns
        // null.
        val productItems = (products?.body() as List<ProductModel>?)?.map {
            ShopItemModel(
                id = it.id,
                itemName = it.name,
                deviceType = ShopDeviceType.NORMAL,
                imageUrl = it.imageUrl,
                price = it.price.toString(),
                description = it.description,
                techSpec = it.techSpec
            )
        } ?: return null

        val packageItems = (packages?.body() as List<ProductModel>?)?.map {
            ShopItemModel(
                id = it.id,
                itemName = it.name,
                deviceType = ShopDeviceType.BASE_PACKAGE,
                imageUrl = it.imageUrl,
                price = it.price.toString(),
                description = it.description,
                techSpec = it.techSpec
            )
        } ?: return null

        // Battery entries carry no id or price, only a title, image, description and store link.
        val batteryItems = (batteries?.body() as List<BatteryModel>?)?.map {
            ShopItemModel(
                itemName = it.title,
                deviceType = ShopDeviceType.BATTERY,
                imageUrl = it.image,
                description = it.description,
                storeLink = it.storeLink
            )
        } ?: return null

        (listOf(
            productItems,
            packageItems,
            batteryItems
        ).flatten()).toMutableList().run {
            // Counters are filled from the saved cart before initLocalData runs, so the basket
            // LiveData starts with the server quantities.
            return updateItemsQuantityIfNecessary(this).also {
                initLocalData(it)
            }
        }
    }
    //endregion

    override suspend fun updateDeliveryAddress(
        name: String?,
        address: String?,
        city: String?,
        state: String?,
        zipCode: String?,
        phone: String?
    ): OrderResponse? {
        // orderId comes from createOrder and is null if no order has been created yet.
        apiClient.updateDeliveryAddress(
            orderId = orderId,
            name = name,
            address = address,
            city = city,
            state = state,
            zipCode = zipCode,
            phone = phone
        )?.run {
            if (!isSuccessful) {
                throw HttpException(this)
            }
            return body()
        }
        return null
    }

    override suspend fun getPastOrders(): List<OrderResponse>? {
        apiClient.getOrders()?.run {
            if (!isSuccessful) {
                throw HttpException(this)
            }
            return body()
        }

        return null
    }

    /**
     * Batteries are left out of the basket, and every other item becomes an entry whose amount is
     * its counter, so the summed quantity covers only products and packages.
     */
    private fun initLocalData(itemList: MutableList<ShopItemModel>) {
        itemList.map {
            when (it.deviceType) {
                ShopDeviceType.BATTERY -> null
                else -> BasketItemModel(
                    deviceId = it.id,
                    deviceAmount = it.counter
                )
            }
        }
            .filterNotNull()
            .let {
                getItemsLiveData().postValue(it)
                updateItemsQuantity(it.sumOf { it.deviceAmount })
            }
    }

    suspend fun updateItemsQuantityIfNecessary(
        itemList: MutableList<ShopItemModel>
    ): MutableList<ShopItemModel> {
        // Without a cart id the catalogue is returned unchanged and no request is made.
        currentCartId ?: return itemList


        // getBasketData can throw HttpException, which propagates out of getAllDevicesList.
        val cartData = getBasketData()
        return itemList.map { shopItem ->
            cartData?.cartItems?.find { cartItem ->
                cartItem.planId == shopItem.id
            }?.run {
                // A cart item whose planId equals the shop item id sets its counter, with a null
                // quantity treated as 0. Items missing from the cart keep their counter. Because
                // the same objects are mutated, the input list changes as well.
                shopItem.counter = quantity ?: 0
            }
            shopItem
        }.toMutableList()
    }

    private fun clearDevicesLocalData() {
        getItemsLiveData().value?.let { currentData ->
            currentData.forEach { it.deviceAmount = 0 }
            items.postValue(currentData)
        }
    }

    private fun updateItemsQuantity(value: Int) {
        // The quantity is stored as a string before the LiveData is updated.
        sharedPreferencesInterface.putString(CART_QUANTITY_PREFERENCES_KEY, value.toString())
        getItemCounterLiveData().postValue(value)
    }
}
