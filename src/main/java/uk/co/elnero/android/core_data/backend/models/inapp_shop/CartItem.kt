/*
 * Describes one cart line, mapping snake_case keys through Gson and implementing Parcelable so it
 * can be passed in an Android Parcel. writeToParcel and the Parcel constructor must handle the
 * same ten fields in the same order, with each nullable number guarded by its flag. Android
 * rebuilds instances through CREATOR, which delegates to the nested Creator and from there to the
 * Parcel constructor.
 */
package uk.co.elnero.android.core_data.backend.models.inapp_shop

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CartItem(
    @SerializedName("plan_id")
    val planId: Int?,
    @SerializedName("image_url")

    val imageUrl: String?,
    @SerializedName("tech_spec")
    val techSpec: String?,
    val name: String?,
    val type: String?,
    val interval: String?,
    val quantity: Int?,
    val amount: Double?,
    val subtotal: Double?,
    val description: String?
) : Parcelable {
    // Nullable numbers are preceded by a presence flag (1 = value follows, 0 = null)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString()
    ) {
    }

    /**
     * Order here is the wire format: planId, five strings, quantity, amount, subtotal,
     * description; changing it without matching the constructor misreads every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Example: planId 7 writes 1 then 7, while null writes only 0, so the reader skips the
        // value.
        if (planId != null) {
            parcel.writeInt(1)
            parcel.writeInt(planId)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null and readString returns it, so nullable strings need no flag.
        parcel.writeString(imageUrl)
        parcel.writeString(techSpec)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(interval)

        if (quantity != null) {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        } else {
            parcel.writeInt(0)
        }

        if (amount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        } else {
            parcel.writeInt(0)
        }

        if (subtotal != null) {
            parcel.writeInt(1)
            parcel.writeDouble(subtotal)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(description)
    }

    /**
     * Zero means no special objects such as file descriptors are flattened.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CartItem> {
        override fun createFromParcel(parcel: Parcel): CartItem {
            return CartItem(parcel)
        }

        override fun newArray(size: Int): Array<CartItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartItem> = Creator()
    }
}
