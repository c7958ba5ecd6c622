/*
 * Holds a delivery address: an integer id and six nullable text fields. It flattens into a Parcel
 * and back, either on its own or nested inside an OrderResponse parcel. No length or marker is
 * stored, so the write and read sides work only because they use the same field order.
 */
package uk.co.elnero.android.core_data.backend.models.inapp_shop.order

import android.os.Parcel
import android.os.Parcelable

data class DeliveryAddress(
    val id: Int,
    val zipcode: String?,
    val address: String?,
    val city: String?,
    val state: String?,
    val name: String?,
    val telephone: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The id goes first as a plain int, which cannot be null, so it is the first value
            // createFromParcel reads.
            dest.writeInt(id)
            dest.writeString(zipcode)
            dest.writeString(address)
            dest.writeString(city)
            dest.writeString(state)
            dest.writeString(name)
            dest.writeString(telephone)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryAddress> {
        override fun createFromParcel(parcel: Parcel): DeliveryAddress {
            // Reading starts at the parcel's current position, which lets OrderResponse call this
            // partway through its own stream.
            return DeliveryAddress(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeliveryAddress?> {
            return arrayOfNulls(size)
        }
    }
}
