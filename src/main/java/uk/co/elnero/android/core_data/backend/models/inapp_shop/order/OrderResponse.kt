/*
 * Models an order whose fields Gson maps from JSON keys such as line_items and order_ref, and
 * makes it parcelable. Its delivery address, cart items and user are written into the same stream
 * as its own fields. writeToParcel and createFromParcel must walk the fields in the same order,
 * because each nested creator reads from the parcel's current position. Moving or adding a field
 * on only one side shifts every later read.
 */
package uk.co.elnero.android.core_data.backend.models.inapp_shop.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import uk.co.elnero.android.core_data.backend.models.inapp_shop.CartItem

data class OrderResponse(
    @SerializedName("id") val orderId: String,
    @SerializedName("one_off_total") val oneOffTotal: Double,
    @SerializedName("delivery_address") val deliveryAddress: DeliveryAddress,
    @SerializedName("line_items") val items: List<CartItem>,
    @SerializedName("user") val user: User,
    @SerializedName("order_ref") val orderRef: Int,
    @SerializedName("purchased_at") val purchasedAt: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(orderId)
            writeDouble(oneOffTotal)
            // Nested objects are written inline rather than through writeParcelable, so no class
            // name is stored and the reader must call the matching CREATOR directly.
            deliveryAddress.writeToParcel(dest, 0)
            // An empty list writes just 0, and the reader then reads no items.
            dest.writeInt(items.size)
            items.forEach {
                it.writeToParcel(dest, 0)
            }
            user.writeToParcel(dest, 0)
            writeInt(orderRef)
            writeString(purchasedAt)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderResponse> {
        override fun createFromParcel(parcel: Parcel): OrderResponse {
            // orderId is non-null in the constructor, so !! throws if a null string is read at
            // this position.
            val orderId = parcel.readString()!!
            val oneOffTotal = parcel.readDouble()
            val deliveryAddress = DeliveryAddress.CREATOR.createFromParcel(parcel)
            // Items are written as a count followed by each item
            val count = parcel.readInt()
            // Sizing the list to count avoids regrowth. For example, a count of 3 gives three
            // createFromParcel calls, each reading one item.
            val items = ArrayList<CartItem>(count)
            repeat(count) {
                items.add(CartItem.CREATOR.createFromParcel(parcel))
            }
            // User comes after the items, matching its place in writeToParcel.
            val user = User.CREATOR.createFromParcel(parcel)
            val orderRef = parcel.readInt()
            val purchasedAt = parcel.readString()
            return OrderResponse(orderId, oneOffTotal, deliveryAddress, items, user, orderRef, purchasedAt)
        }

        override fun newArray(size: Int): Array<OrderResponse?> {
            return arrayOfNulls(size)
        }
    }
}
