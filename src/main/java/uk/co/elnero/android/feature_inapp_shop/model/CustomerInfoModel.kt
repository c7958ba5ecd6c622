/*
 * Holds a customer's contact details as nullable strings and makes them Parcelable so they can be
 * passed in a Bundle or Intent. writeToParcel and the private Parcel constructor must handle the
 * fields in the same order.
 */
package uk.co.elnero.android.feature_inapp_shop.model

import android.os.Parcel
import android.os.Parcelable

data class CustomerInfoModel(
    val name: String?,
    val address: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val phone: String?,
) : Parcelable {

    val formattedAddress: String
        get() {
            // Joins only city, state and zip code with spaces; a null part prints as "null", so
            // "A", null, "B1" gives "A null B1".
            return "$city $state $zipCode"
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerInfoModel> =
            object : Parcelable.Creator<CustomerInfoModel> {
                override fun createFromParcel(parcel: Parcel): CustomerInfoModel {
                    return CustomerInfoModel(parcel)
                }

                override fun newArray(size: Int): Array<CustomerInfoModel?> {
                    return arrayOfNulls<CustomerInfoModel?>(size)
                }
            }
    }

    private constructor(parcel: Parcel) : this(
        name = parcel.readString(),
        address = parcel.readString(),
        city = parcel.readString(),
        state = parcel.readString(),
        zipCode = parcel.readString(),
        phone = parcel.readString(),
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the six fields in declaration order, which the Parcel constructor reads back
     * unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zipCode)
        parcel.writeString(phone)
    }

}
