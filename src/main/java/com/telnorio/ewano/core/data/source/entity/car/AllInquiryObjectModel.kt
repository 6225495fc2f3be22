/*
 * Pairs a PlateItem with an amount so both travel as one Parcelable.
 */
package com.telnorio.ewano.core.data.source.entity.car

import android.os.Parcel
import android.os.Parcelable

data class AllInquiryObjectModel(
    val pLateItem: PlateItem,
    val amount: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // PlateItem writes its own fields first, and the amount is appended after them. The reader
        // must consume them in that order.
        pLateItem.writeToParcel(parcel, flags)
        parcel.writeString(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllInquiryObjectModel> {
        override fun createFromParcel(parcel: Parcel): AllInquiryObjectModel {
            // Reuses PlateItem.CREATOR on the same parcel, which reads the plate's fields before
            // the amount string.
            return AllInquiryObjectModel(
                PlateItem.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AllInquiryObjectModel?> {
            return arrayOfNulls(size)
        }
    }
}
