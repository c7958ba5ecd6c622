/*
 * Wraps a list of tips in one Parcelable, so the whole list can go into an Android Bundle or
 * Intent.
 */
package uk.co.elnero.android.core_data.backend.models.contentful.inapp_tips

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IntentTipModel(var tipsToDisplay: List<TipModel>) : Parcelable
