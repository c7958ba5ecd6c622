/*
 * Describes one in-app tip as a mutable Parcelable record. Its placement fields start as null and
 * are filled in later through setTipDisplayData.
 */
package uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TipModel(
    var title: String,
    var image: String?,
    var text: String,
    var nextButton: String,
    var closeButton: String?,
    var displayOrder: Int,
    var tipId: String,
    var tenant: String,
    var positionX: Float? = null,
    var positionY: Float? = null,
    var tipDirection: ScreenTipDirection? = null
) : Parcelable {
    /**
     * Overwrites both coordinates together, so passing null clears them; tipDirection is left
     * unchanged.
     */
    fun setTipDisplayData(positionX: Float?, positionY: Float?) {
        this.positionX = positionX
        this.positionY = positionY
    }
}
