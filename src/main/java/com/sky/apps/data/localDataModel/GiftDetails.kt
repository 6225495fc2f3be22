/*
 * Carries gift credit details as five nullable strings and implements Parcelable so they can pass
 * through Android Parcels.
 */
package com.sky.apps.data.localDataModel

import android.os.Parcel
import android.os.Parcelable

data class GiftDetails(
	var creditValue: String? = "",
	var creditDiscount: String? = "",
	var creditUsage: String? = "",
	var creditExpiry: String? = "",
	var providerCountry: String? = ""
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}
	/**
	 * Writes fields in declaration order, and createFromParcel reads them back in that same order,
	 * so reordering either side scrambles the values.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(creditValue)
		out.writeString(creditDiscount)
		out.writeString(creditUsage)
		out.writeString(creditExpiry)
		out.writeString(providerCountry)
	}


	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GiftDetails> = object : Parcelable.Creator<GiftDetails> {
			override fun createFromParcel(`in`: Parcel): GiftDetails {
				return GiftDetails(`in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString())
			}

			override fun newArray(size: Int): Array<GiftDetails?> {
				return arrayOfNulls(size)
			}
		}
	}
}
