/*
 * Carries one onboarding slide's texts, image link, display order and tenant, and lets Android
 * pass it between components by flattening it into a Parcel and rebuilding it through CREATOR.
 */
package uk.co.elnero.android.core_data.backend.models.contentful.onboarding

import android.os.Parcel
import android.os.Parcelable

data class OnboardingSlideModel(
        val title: String?,
        val imageUrl: String?,
        val textPart1: String?,
        val textPart2: String?,
        val buttonText: String?,
        val displayOrder: Int,
        val tenant: String
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them; a null tenant throws here.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(textPart1)
        parcel.writeString(textPart2)
        parcel.writeString(buttonText)
        parcel.writeInt(displayOrder)
        parcel.writeString(tenant)
    }

    /**
     * Zero means the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingSlideModel> {
        override fun createFromParcel(parcel: Parcel): OnboardingSlideModel {
            return OnboardingSlideModel(parcel)
        }

        /**
         * Returns size empty slots for the Parcel machinery to fill.
         */
        override fun newArray(size: Int): Array<OnboardingSlideModel?> {
            return arrayOfNulls(size)
        }
    }
}
