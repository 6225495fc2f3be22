/*
 * Describes one gift order (title, images, country, count, pricing, code and timing) and flattens
 * it to a Parcel and back. writeToParcel emits the fields in a fixed order, and CREATOR's
 * createFromParcel must read them in exactly that order because Parcels carry no field names.
 */
package com.sky.apps.data.localDataModel

import android.os.Parcel
import android.os.Parcelable

data class GiftOrderModel(
	val id: String = "",
	var giftTitle: String? = "",
	var giftImage: String? = "",
	var flagImage: String? = "",
	var countryName: String? = "",
	var count: Int? = 1,
	var amount: String? = "",
	var discount: String? = "",
	var date: String? = "",
	var time: String? = "",
	var code: String? = "",
	var pricingTitle: String? = "",
	var usageIn: String? = "",
	var expiryTime: String? = ""
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(id)
		out.writeString(giftTitle)
		out.writeString(giftImage)
		out.writeString(flagImage)
		out.writeString(countryName)
		// Presence marker (1) precedes the value; a null count is written as a single 0
		val count = this.count
		if (count == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(count)
		}
		out.writeString(amount)
		out.writeString(discount)
		out.writeString(date)
		out.writeString(time)
		out.writeString(code)
		out.writeString(pricingTitle)
		out.writeString(usageIn)
		out.writeString(expiryTime)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GiftOrderModel> = object : Parcelable.Creator<GiftOrderModel> {

			override fun createFromParcel(`in`: Parcel): GiftOrderModel {
				// Reads mirror the write order. For count, a marker int is read first and the
				// value is read only when the marker is nonzero, so 1 then 3 gives 3 while a lone
				// 0 gives null. The id read uses !!, which holds because id is non-null when
				// written.
				return GiftOrderModel(
					`in`.readString()!!,
					`in`.readString(),
					`in`.readString(),
					`in`.readString(),
					`in`.readString(),
					if (`in`.readInt() == 0) null else `in`.readInt(),
					`in`.readString(),
					`in`.readString(),
					`in`.readString(),
					`in`.readString(),
					`in`.readString(),
					`in`.readString(),
					`in`.readString(),
					`in`.readString()
				)
			}

			override fun newArray(size: Int): Array<GiftOrderModel?> {
				return arrayOfNulls(size)
			}
		}
	}
}
