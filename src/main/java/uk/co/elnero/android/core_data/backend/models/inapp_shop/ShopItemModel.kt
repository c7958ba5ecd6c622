/*
 * Holds a shop item for display and passes it between Android components as a Parcelable.
 * writeToParcel writes fields in a fixed order and Creator.createFromParcel reads them back in
 * that same order, so both must change together. The nullable id and deviceType get an int
 * presence flag first, while strings go straight through because Parcel writes and reads null
 * strings itself.
 */
package uk.co.elnero.android.core_data.backend.models.inapp_shop

import android.os.Parcel
import android.os.Parcelable

data class ShopItemModel(
  val id: Int? = null,
  val itemName: String? = null,
  val deviceType: ShopDeviceType? = null,
  val imageUrl: String? = null,
  val price: String? = null,
  val description: String? = null,
  val techSpec: String? = null,
  var counter: Int = 0,
  val storeLink: String? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {

    // Nullable fields are preceded by a presence flag (1 = present, 0 = null)
    if (this.id != null) {
      parcel.writeInt(1)
      parcel.writeInt(this.id)
    } else {
      parcel.writeInt(0)
    }

    parcel.writeString(itemName)

    if (this.deviceType != null) {
      parcel.writeInt(1)
      // Stored by enum name, so renaming a constant makes valueOf throw when reading values
      // written under the old name.
      parcel.writeString(this.deviceType.name)
    } else {
      parcel.writeInt(0)
    }

    parcel.writeString(imageUrl)
    parcel.writeString(price)
    parcel.writeString(description)
    parcel.writeString(techSpec)
    parcel.writeInt(counter)
    parcel.writeString(storeLink)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<ShopItemModel> {
    override fun createFromParcel(parcel: Parcel): ShopItemModel {
      // Kotlin evaluates these arguments left to right, matching the write order; for example, a
      // leading 0 flag skips the id read and yields null.
      return ShopItemModel(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) ShopDeviceType.valueOf(parcel.readString()!!) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<ShopItemModel?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ShopItemModel> = Creator()
  }
}
