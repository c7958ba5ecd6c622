/*
 * Holds a card's id, brand, last digits and expiry, with Gson filling lastDigits from the JSON key
 * last_4_digits. It moves through a Parcel as four strings in declaration order.
 */
package uk.co.elnero.android.core_data.backend.models.inapp_shop.card

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Card(
    val id: String?,
    val brand: String?,
    @SerializedName("last_4_digits") val lastDigits: String?,
    val expires: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            dest.writeString(id)
            dest.writeString(brand)
            dest.writeString(lastDigits)
            dest.writeString(expires)
        }
    }

    companion object CREATOR : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            // Arguments are read in order of position, so this order must match writeToParcel. Any
            // of the four may come back null.
            return Card(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }
}
