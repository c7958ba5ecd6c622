/*
 * Holds the customer email of a shop order for Gson and carries it through a Parcel as one
 * nullable string. The companion object is the CREATOR that rebuilds a User from that string.
 * newArray returns an array of nulls.
 */
package uk.co.elnero.android.core_data.backend.models.inapp_shop.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The customer of an order.
 */
data class User(
    @SerializedName("email") val email: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel.readString())
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
