/*
 * Parcelable incident reference whose type and id are written and read as two strings in the same
 * order.
 */
package uk.co.elnero.android.core_data.backend.models

import android.os.Parcel
import android.os.Parcelable

data class IncidentState(
	val type: String,
	val id: String
) : Parcelable{
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, i: Int) {
		parcel.writeString(type)
		parcel.writeString(id)
	}

	class Creator : Parcelable.Creator<IncidentState> {
		override fun createFromParcel(`in`: Parcel): IncidentState {
			// Reads in the order writeToParcel writes; the !! throws if either string was null.
			return IncidentState(`in`.readString()!!, `in`.readString()!!)
		}

		override fun newArray(i: Int): Array<IncidentState?> {
			return arrayOfNulls(i)
		}

	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<IncidentState> = Creator()
	}
}
